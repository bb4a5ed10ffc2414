/*
 * Produces a GetActiveDispatchesUseCase from a DispatchRepository. The module and repository
 * provider are bound once through the constructor or create(); each get() then pulls a repository
 * from the provider, hands it to HomeModule.provideGetActiveDispatchesUseCase and rejects a null
 * result.
 */
package sd.dispatch.home.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.dispatch.domain.dispatch.DispatchRepository;
import sd.dispatch.domain.dispatch.GetActiveDispatchesUseCase;

public final class HomeModule_ProvideGetActiveDispatchesUseCaseFactory implements Factory<GetActiveDispatchesUseCase> {
  private final HomeModule module;

  private final Provider<DispatchRepository> repositoryProvider;

  public HomeModule_ProvideGetActiveDispatchesUseCaseFactory(
      HomeModule module,
      Provider<DispatchRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Nothing is cached here, so whether two calls share a repository depends on what
   * repositoryProvider returns.
   */
  @Override public GetActiveDispatchesUseCase get() {
    return Preconditions.checkNotNull(
        module.provideGetActiveDispatchesUseCase(repositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static HomeModule_ProvideGetActiveDispatchesUseCaseFactory create(
      HomeModule module,
      Provider<DispatchRepository> repositoryProvider) {
    return new HomeModule_ProvideGetActiveDispatchesUseCaseFactory(module, repositoryProvider);
  }

  /**
   * Bypasses the provider for callers that already hold a repository, while keeping the same null
   * rule.
   */
  public static GetActiveDispatchesUseCase provideGetActiveDispatchesUseCase(
      HomeModule instance, DispatchRepository repository) {
    return Preconditions.checkNotNull(
        instance.provideGetActiveDispatchesUseCase(repository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
