/*
 * Supplies RemovePendingDispatchFromDbByIdUseCase through Dagger's Factory interface, pulling its
 * PendingDispatchLocalRepository from the Provider that the constructor or create stores.
 */
package sd.dispatch.domain.pendingdispatch;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemovePendingDispatchFromDbByIdUseCase_Factory
    implements Factory<RemovePendingDispatchFromDbByIdUseCase> {
  private final Provider<PendingDispatchLocalRepository> mRepositoryProvider;

  public RemovePendingDispatchFromDbByIdUseCase_Factory(
      Provider<PendingDispatchLocalRepository> mRepositoryProvider) {
    this.mRepositoryProvider = mRepositoryProvider;
  }

  /**
   * Never caches: each call asks the provider again and returns a new use case, so sharing of the
   * repository follows the provider's scope.
   */
  @Override
  public RemovePendingDispatchFromDbByIdUseCase get() {
    return new RemovePendingDispatchFromDbByIdUseCase(mRepositoryProvider.get());
  }

  public static RemovePendingDispatchFromDbByIdUseCase_Factory create(
      Provider<PendingDispatchLocalRepository> mRepositoryProvider) {
    return new RemovePendingDispatchFromDbByIdUseCase_Factory(mRepositoryProvider);
  }

  /**
   * Bypasses the provider and wraps the given repository as is.
   */
  public static RemovePendingDispatchFromDbByIdUseCase newInstance(
      PendingDispatchLocalRepository mRepository) {
    return new RemovePendingDispatchFromDbByIdUseCase(mRepository);
  }
}
