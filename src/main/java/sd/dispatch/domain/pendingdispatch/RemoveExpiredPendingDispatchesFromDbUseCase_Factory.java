/*
 * Supplies RemoveExpiredPendingDispatchesFromDbUseCase through Dagger's Factory interface; the
 * repository Provider is stored once, and create and the constructor are interchangeable ways to
 * obtain this factory.
 */
package sd.dispatch.domain.pendingdispatch;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoveExpiredPendingDispatchesFromDbUseCase_Factory
    implements Factory<RemoveExpiredPendingDispatchesFromDbUseCase> {
  private final Provider<PendingDispatchLocalRepository> mRepositoryProvider;

  public RemoveExpiredPendingDispatchesFromDbUseCase_Factory(
      Provider<PendingDispatchLocalRepository> mRepositoryProvider) {
    this.mRepositoryProvider = mRepositoryProvider;
  }

  /**
   * The provider is consulted on every call, so repeated calls yield separate use case objects;
   * they share a repository only if the provider returns the same one.
   */
  @Override
  public RemoveExpiredPendingDispatchesFromDbUseCase get() {
    return new RemoveExpiredPendingDispatchesFromDbUseCase(mRepositoryProvider.get());
  }

  public static RemoveExpiredPendingDispatchesFromDbUseCase_Factory create(
      Provider<PendingDispatchLocalRepository> mRepositoryProvider) {
    return new RemoveExpiredPendingDispatchesFromDbUseCase_Factory(mRepositoryProvider);
  }

  /**
   * Builds the use case directly from an existing repository, without a provider.
   */
  public static RemoveExpiredPendingDispatchesFromDbUseCase newInstance(
      PendingDispatchLocalRepository mRepository) {
    return new RemoveExpiredPendingDispatchesFromDbUseCase(mRepository);
  }
}
