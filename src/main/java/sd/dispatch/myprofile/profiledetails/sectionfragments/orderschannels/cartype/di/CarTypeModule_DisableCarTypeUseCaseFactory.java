/*
 * Supplies DisableCarTypeUseCase objects. On each get(), it reads a repository from its provider
 * and calls CarTypeModule.disableCarTypeUseCase with it. This goes through a static helper that
 * throws a NullPointerException when the module returns null.
 */
package sd.dispatch.myprofile.profiledetails.sectionfragments.orderschannels.cartype.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.dispatch.domain.cartypes.CarTypesRepository;
import sd.dispatch.domain.cartypes.DisableCarTypeUseCase;

public final class CarTypeModule_DisableCarTypeUseCaseFactory implements Factory<DisableCarTypeUseCase> {
  private final CarTypeModule module;

  private final Provider<CarTypesRepository> carTypesRepositoryProvider;

  public CarTypeModule_DisableCarTypeUseCaseFactory(
      CarTypeModule module, Provider<CarTypesRepository> carTypesRepositoryProvider) {
    this.module = module;
    this.carTypesRepositoryProvider = carTypesRepositoryProvider;
  }

  @Override
  public DisableCarTypeUseCase get() {
    // The repository is fetched on every call. If that provider caches its value, every use case
    // made here wraps the same repository.
    return disableCarTypeUseCase(module, carTypesRepositoryProvider.get());
  }

  public static CarTypeModule_DisableCarTypeUseCaseFactory create(
      CarTypeModule module, Provider<CarTypesRepository> carTypesRepositoryProvider) {
    return new CarTypeModule_DisableCarTypeUseCaseFactory(module, carTypesRepositoryProvider);
  }

  public static DisableCarTypeUseCase disableCarTypeUseCase(CarTypeModule instance,
      CarTypesRepository repository) {
    // A null from the module becomes an immediate failure with a fixed message.
    return Preconditions.checkNotNull(
        instance.disableCarTypeUseCase(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
