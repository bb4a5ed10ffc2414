/*
 * Builds a CancelTargetDestinationUseCase by passing a TargetDestinationsRepository to
 * HomeModule.provideCancelTargetDestinationUseCase. get() takes the repository from its provider,
 * and the static method accepts one directly. This class caches nothing, so whether calls share a
 * repository depends only on how repositoryProvider was built. Both paths throw
 * NullPointerException when the module returns null.
 */
package sd.dispatch.home.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.dispatch.domain.targetdestinations.CancelTargetDestinationUseCase;
import sd.dispatch.domain.targetdestinations.TargetDestinationsRepository;

/**
 * Factory for CancelTargetDestinationUseCase; it resolves the repository anew on every get().
 */
public final class HomeModule_ProvideCancelTargetDestinationUseCaseFactory implements Factory<CancelTargetDestinationUseCase> {
  private final HomeModule module;

  private final Provider<TargetDestinationsRepository> repositoryProvider;

  public HomeModule_ProvideCancelTargetDestinationUseCaseFactory(
      HomeModule module,
      Provider<TargetDestinationsRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Two get() calls through an unscoped chain call the module twice. A caller that needs one
   * shared use case must wrap this factory in a caching provider.
   */
  @Override public CancelTargetDestinationUseCase get() {
    return Preconditions.checkNotNull(
        module.provideCancelTargetDestinationUseCase(repositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static HomeModule_ProvideCancelTargetDestinationUseCaseFactory create(
      HomeModule module,
      Provider<TargetDestinationsRepository> repositoryProvider) {
    return new HomeModule_ProvideCancelTargetDestinationUseCaseFactory(
        module, repositoryProvider);
  }

  public static CancelTargetDestinationUseCase provideCancelTargetDestinationUseCase(
      HomeModule instance, TargetDestinationsRepository repository) {
    return Preconditions.checkNotNull(
        instance.provideCancelTargetDestinationUseCase(repository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
