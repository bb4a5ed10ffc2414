/*
 * Makes GetPendingDispatchesFromDbUseCase: get() takes a PendingDispatchLocalRepository from its
 * provider and hands it to provideGetLiveDispatchesFromDbUseCase on the module, which may not
 * return null.
 */
package sd.dispatch.liveorder.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.dispatch.domain.pendingdispatch.GetPendingDispatchesFromDbUseCase;
import sd.dispatch.domain.pendingdispatch.PendingDispatchLocalRepository;

public final class LiveOrderActivityModule_ProvideGetLiveDispatchesFromDbUseCaseFactory
    implements Factory<GetPendingDispatchesFromDbUseCase> {
  private final LiveOrderActivityModule module;

  /**
   * Looked up on each get(); whether all callers share one repository is set by that provider's
   * scope.
   */
  private final Provider<PendingDispatchLocalRepository> repositoryProvider;

  public LiveOrderActivityModule_ProvideGetLiveDispatchesFromDbUseCaseFactory(
      LiveOrderActivityModule module,
      Provider<PendingDispatchLocalRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetPendingDispatchesFromDbUseCase get() {
    // Each call constructs another use case; this class keeps nothing between calls.
    return provideGetLiveDispatchesFromDbUseCase(module, repositoryProvider.get());
  }

  public static LiveOrderActivityModule_ProvideGetLiveDispatchesFromDbUseCaseFactory create(
      LiveOrderActivityModule module,
      Provider<PendingDispatchLocalRepository> repositoryProvider) {
    return new LiveOrderActivityModule_ProvideGetLiveDispatchesFromDbUseCaseFactory(
        module, repositoryProvider);
  }

  /**
   * Static route for callers that already hold a repository; checkNotNull turns a null module
   * result into a NullPointerException with the message below.
   */
  public static GetPendingDispatchesFromDbUseCase provideGetLiveDispatchesFromDbUseCase(
      LiveOrderActivityModule module, PendingDispatchLocalRepository repository) {
    return Preconditions.checkNotNull(
        module.provideGetLiveDispatchesFromDbUseCase(repository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
