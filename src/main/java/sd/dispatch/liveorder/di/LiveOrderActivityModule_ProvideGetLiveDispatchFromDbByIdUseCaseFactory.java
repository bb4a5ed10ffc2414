/*
 * Makes GetPendingDispatchFromDbByIdUseCase: get() resolves a PendingDispatchLocalRepository from
 * its provider and passes it to the module method provideGetLiveDispatchFromDbByIdUseCase, whose
 * result must not be null.
 */
package sd.dispatch.liveorder.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.dispatch.domain.pendingdispatch.GetPendingDispatchFromDbByIdUseCase;
import sd.dispatch.domain.pendingdispatch.PendingDispatchLocalRepository;

public final class LiveOrderActivityModule_ProvideGetLiveDispatchFromDbByIdUseCaseFactory
    implements Factory<GetPendingDispatchFromDbByIdUseCase> {
  private final LiveOrderActivityModule module;

  /**
   * Resolved on every get(), so the same DAO arrives each time only if that provider is scoped.
   */
  private final Provider<PendingDispatchLocalRepository> repositoryProvider;

  public LiveOrderActivityModule_ProvideGetLiveDispatchFromDbByIdUseCaseFactory(
      LiveOrderActivityModule module,
      Provider<PendingDispatchLocalRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetPendingDispatchFromDbByIdUseCase get() {
    // No memoization in this class; each call runs the module method and yields a new use case.
    return provideGetLiveDispatchFromDbByIdUseCase(module, repositoryProvider.get());
  }

  public static LiveOrderActivityModule_ProvideGetLiveDispatchFromDbByIdUseCaseFactory create(
      LiveOrderActivityModule module,
      Provider<PendingDispatchLocalRepository> repositoryProvider) {
    return new LiveOrderActivityModule_ProvideGetLiveDispatchFromDbByIdUseCaseFactory(
        module, repositoryProvider);
  }

  /**
   * Static form for callers already holding a repository; a null from the module becomes a
   * NullPointerException with the message below.
   */
  public static GetPendingDispatchFromDbByIdUseCase provideGetLiveDispatchFromDbByIdUseCase(
      LiveOrderActivityModule module, PendingDispatchLocalRepository repository) {
    return Preconditions.checkNotNull(
        module.provideGetLiveDispatchFromDbByIdUseCase(repository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
