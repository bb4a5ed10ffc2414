/*
 * Builds GetPendingDispatchFromDbByIdUseCase through Dagger's Factory interface, taking its
 * PendingDispatchLocalRepository from a Provider; create wraps a Provider, while newInstance
 * builds straight from a repository instance.
 */
package sd.dispatch.domain.pendingdispatch;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPendingDispatchFromDbByIdUseCase_Factory
    implements Factory<GetPendingDispatchFromDbByIdUseCase> {
  private final Provider<PendingDispatchLocalRepository> mRepositoryProvider;

  public GetPendingDispatchFromDbByIdUseCase_Factory(
      Provider<PendingDispatchLocalRepository> mRepositoryProvider) {
    this.mRepositoryProvider = mRepositoryProvider;
  }

  /**
   * Asks the provider on every call and returns a new use case each time; whether the repository
   * is shared depends on the provider's scope.
   */
  @Override
  public GetPendingDispatchFromDbByIdUseCase get() {
    return new GetPendingDispatchFromDbByIdUseCase(mRepositoryProvider.get());
  }

  public static GetPendingDispatchFromDbByIdUseCase_Factory create(
      Provider<PendingDispatchLocalRepository> mRepositoryProvider) {
    return new GetPendingDispatchFromDbByIdUseCase_Factory(mRepositoryProvider);
  }

  public static GetPendingDispatchFromDbByIdUseCase newInstance(
      PendingDispatchLocalRepository mRepository) {
    return new GetPendingDispatchFromDbByIdUseCase(mRepository);
  }
}
