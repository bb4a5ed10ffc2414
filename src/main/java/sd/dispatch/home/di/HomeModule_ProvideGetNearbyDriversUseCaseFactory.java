/*
 * Creates GetNearbyDriversUseCase instances on request: a DriversRepository taken from the
 * injected provider goes into HomeModule.provideGetNearbyDriversUseCase, and the result is checked
 * for null before it is returned.
 */
package sd.dispatch.home.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.dispatch.domain.drivers.DriversRepository;
import sd.dispatch.domain.drivers.GetNearbyDriversUseCase;

public final class HomeModule_ProvideGetNearbyDriversUseCaseFactory implements Factory<GetNearbyDriversUseCase> {
  private final HomeModule module;

  private final Provider<DriversRepository> repositoryProvider;

  public HomeModule_ProvideGetNearbyDriversUseCaseFactory(
      HomeModule module,
      Provider<DriversRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Nothing is kept between calls, so every call yields whatever new or shared object the module
   * returns for the repository the provider gives at that moment.
   */
  @Override public GetNearbyDriversUseCase get() {
    return Preconditions.checkNotNull(
        module.provideGetNearbyDriversUseCase(repositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static HomeModule_ProvideGetNearbyDriversUseCaseFactory create(
      HomeModule module,
      Provider<DriversRepository> repositoryProvider) {
    return new HomeModule_ProvideGetNearbyDriversUseCaseFactory(module, repositoryProvider);
  }

  /**
   * Direct form taking the repository as an argument; a null from the module still throws.
   */
  public static GetNearbyDriversUseCase provideGetNearbyDriversUseCase(
      HomeModule instance, DriversRepository repository) {
    return Preconditions.checkNotNull(
        instance.provideGetNearbyDriversUseCase(repository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
