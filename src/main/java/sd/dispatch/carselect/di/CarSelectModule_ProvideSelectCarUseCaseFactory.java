/*
 * Yields a SelectCarUseCase from the module over a CarSelectRepository pulled from its provider
 * each time get runs. In the component, this factory and the GetCarsUseCase factory read the same
 * repository provider, so both use cases work over one repository. A null return from the module
 * becomes a NullPointerException.
 */
package sd.dispatch.carselect.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.dispatch.domain.carselect.CarSelectRepository;
import sd.dispatch.domain.carselect.SelectCarUseCase;

public final class CarSelectModule_ProvideSelectCarUseCaseFactory
    implements Factory<SelectCarUseCase> {
  private final CarSelectModule module;

  private final Provider<CarSelectRepository> repositoryProvider;

  public CarSelectModule_ProvideSelectCarUseCaseFactory(
      CarSelectModule module, Provider<CarSelectRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Not cached here; repeated calls rebuild through the module unless the caller stores the
   * result.
   */
  @Override
  public SelectCarUseCase get() {
    return provideSelectCarUseCase(module, repositoryProvider.get());
  }

  public static CarSelectModule_ProvideSelectCarUseCaseFactory create(
      CarSelectModule module, Provider<CarSelectRepository> repositoryProvider) {
    return new CarSelectModule_ProvideSelectCarUseCaseFactory(module, repositoryProvider);
  }

  public static SelectCarUseCase provideSelectCarUseCase(
      CarSelectModule instance, CarSelectRepository repository) {
    return Preconditions.checkNotNull(
        instance.provideSelectCarUseCase(repository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
