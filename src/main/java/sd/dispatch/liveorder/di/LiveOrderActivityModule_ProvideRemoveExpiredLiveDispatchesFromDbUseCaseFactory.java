/*
 * Provides RemoveExpiredPendingDispatchesFromDbUseCase by passing a
 * PendingDispatchLocalRepository, taken from its provider, to
 * LiveOrderActivityModule.provideRemoveExpiredLiveDispatchesFromDbUseCase. The factory keeps only
 * the module and the provider, so each get() yields whatever the module returns for a freshly
 * obtained repository.
 */
package sd.dispatch.liveorder.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.dispatch.domain.pendingdispatch.PendingDispatchLocalRepository;
import sd.dispatch.domain.pendingdispatch.RemoveExpiredPendingDispatchesFromDbUseCase;

public final class LiveOrderActivityModule_ProvideRemoveExpiredLiveDispatchesFromDbUseCaseFactory
    implements Factory<RemoveExpiredPendingDispatchesFromDbUseCase> {
  private final LiveOrderActivityModule module;

  private final Provider<PendingDispatchLocalRepository> repositoryProvider;

  public LiveOrderActivityModule_ProvideRemoveExpiredLiveDispatchesFromDbUseCaseFactory(
      LiveOrderActivityModule module, 
      Provider<PendingDispatchLocalRepository> repositoryProvider) {  
    this.module = module;  
    this.repositoryProvider = repositoryProvider;
  }

  @Override  
  public RemoveExpiredPendingDispatchesFromDbUseCase get() {  
    // The repository is requested on every call rather than stored, so its lifetime follows the
    // provider's own scoping.
    return provideRemoveExpiredLiveDispatchesFromDbUseCase(module, repositoryProvider.get());
  }

  public static LiveOrderActivityModule_ProvideRemoveExpiredLiveDispatchesFromDbUseCaseFactory create(
      LiveOrderActivityModule module, 
      Provider<PendingDispatchLocalRepository> repositoryProvider) {  
    return new LiveOrderActivityModule_ProvideRemoveExpiredLiveDispatchesFromDbUseCaseFactory(
            module, repositoryProvider);
  }

  /**
   * Static, so the use case can be built from a repository already at hand without a factory
   * instance. A null result fails with NullPointerException.
   */
  public static RemoveExpiredPendingDispatchesFromDbUseCase provideRemoveExpiredLiveDispatchesFromDbUseCase(
      LiveOrderActivityModule instance, PendingDispatchLocalRepository repository) {
    return Preconditions.checkNotNull(
        instance.provideRemoveExpiredLiveDispatchesFromDbUseCase(repository), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
