/*
 * Yields a GetNearbyAreasUseCase by resolving an AreasRepository from its provider and passing it
 * to HomeModule.provideGetNearbyAreasUseCase, whose result must not be null.
 */
package sd.dispatch.home.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.dispatch.domain.areas.AreasRepository;
import sd.dispatch.domain.areas.GetNearbyAreasUseCase;

public final class HomeModule_ProvideGetNearbyAreasUseCaseFactory implements Factory<GetNearbyAreasUseCase> {
  private final HomeModule module;

  private final Provider<AreasRepository> repositoryProvider;

  /**
   * Only stores its arguments; neither the module nor the provider is touched until get().
   */
  public HomeModule_ProvideGetNearbyAreasUseCaseFactory(
      HomeModule module,
      Provider<AreasRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Each call pulls the repository anew and re-invokes the module; a null result throws
   * NullPointerException.
   */
  @Override public GetNearbyAreasUseCase get() {
    return Preconditions.checkNotNull(
        module.provideGetNearbyAreasUseCase(repositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static HomeModule_ProvideGetNearbyAreasUseCaseFactory create(
      HomeModule module,
      Provider<AreasRepository> repositoryProvider) {
    return new HomeModule_ProvideGetNearbyAreasUseCaseFactory(module, repositoryProvider);
  }

  /**
   * Static equivalent for an already resolved repository, applying the same null check.
   */
  public static GetNearbyAreasUseCase provideGetNearbyAreasUseCase(
      HomeModule instance, AreasRepository repository) {
    return Preconditions.checkNotNull(
        instance.provideGetNearbyAreasUseCase(repository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
