/*
 * Yields a GetCarsUseCase from the module, built over a CarSelectRepository fetched from its
 * provider on each get. A null return from the module raises a NullPointerException with a fixed
 * message rather than being passed on.
 */
package sd.dispatch.carselect.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.dispatch.domain.carselect.CarSelectRepository;
import sd.dispatch.domain.carselect.GetCarsUseCase;

public final class CarSelectModule_ProvideGetCarsUseCaseFactory implements Factory<GetCarsUseCase> {
  private final CarSelectModule module;

  private final Provider<CarSelectRepository> repositoryProvider;

  public CarSelectModule_ProvideGetCarsUseCaseFactory(
      CarSelectModule module, Provider<CarSelectRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Every call builds through the module again; one shared use case per component comes only from
   * a caching wrapper such as the DoubleCheck the component applies.
   */
  @Override
  public GetCarsUseCase get() {
    return provideGetCarsUseCase(module, repositoryProvider.get());
  }

  public static CarSelectModule_ProvideGetCarsUseCaseFactory create(
      CarSelectModule module, Provider<CarSelectRepository> repositoryProvider) {
    return new CarSelectModule_ProvideGetCarsUseCaseFactory(module, repositoryProvider);
  }

  public static GetCarsUseCase provideGetCarsUseCase(
      CarSelectModule instance, CarSelectRepository repository) {
    return Preconditions.checkNotNull(
        instance.provideGetCarsUseCase(repository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
