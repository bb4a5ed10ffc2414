/*
 * Supplies EnableCarTypeUseCase objects. Each get() takes a repository from its provider and
 * passes it to CarTypeModule.enableCarTypeUseCase. The static helper performs that call and throws
 * a NullPointerException if the module returns null.
 */
package sd.dispatch.myprofile.profiledetails.sectionfragments.orderschannels.cartype.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.dispatch.domain.cartypes.CarTypesRepository;
import sd.dispatch.domain.cartypes.EnableCarTypeUseCase;

public final class CarTypeModule_EnableCarTypeUseCaseFactory implements Factory<EnableCarTypeUseCase> {
  private final CarTypeModule module;

  private final Provider<CarTypesRepository> carTypesRepositoryProvider;

  public CarTypeModule_EnableCarTypeUseCaseFactory(
      CarTypeModule module, Provider<CarTypesRepository> carTypesRepositoryProvider) {
    this.module = module;
    this.carTypesRepositoryProvider = carTypesRepositoryProvider;
  }

  @Override
  public EnableCarTypeUseCase get() {
    // The repository comes from the provider at each call, so sharing between use cases depends on
    // that provider's caching.
    return enableCarTypeUseCase(module, carTypesRepositoryProvider.get());
  }

  public static CarTypeModule_EnableCarTypeUseCaseFactory create(
      CarTypeModule module, Provider<CarTypesRepository> carTypesRepositoryProvider) {
    return new CarTypeModule_EnableCarTypeUseCaseFactory(module, carTypesRepositoryProvider);
  }

  public static EnableCarTypeUseCase enableCarTypeUseCase(CarTypeModule instance,
      CarTypesRepository repository) {
    // Rejecting null here keeps a missing use case from reaching the presenter unnoticed.
    return Preconditions.checkNotNull(
        instance.enableCarTypeUseCase(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
