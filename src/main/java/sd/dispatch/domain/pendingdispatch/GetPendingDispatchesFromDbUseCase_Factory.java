/*
 * Supplies GetPendingDispatchesFromDbUseCase through Dagger's Factory interface, with the
 * repository coming from a Provider held in the single field set by the constructor.
 */
package sd.dispatch.domain.pendingdispatch;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPendingDispatchesFromDbUseCase_Factory
    implements Factory<GetPendingDispatchesFromDbUseCase> {
  private final Provider<PendingDispatchLocalRepository> repositoryProvider;

  public GetPendingDispatchesFromDbUseCase_Factory(
      Provider<PendingDispatchLocalRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Each call builds a new use case around whatever repository the provider returns at that
   * moment.
   */
  @Override
  public GetPendingDispatchesFromDbUseCase get() {
    return new GetPendingDispatchesFromDbUseCase(repositoryProvider.get());
  }

  public static GetPendingDispatchesFromDbUseCase_Factory create(
      Provider<PendingDispatchLocalRepository> repositoryProvider) {
    return new GetPendingDispatchesFromDbUseCase_Factory(repositoryProvider);
  }

  /**
   * Skips the provider entirely and wraps the given repository.
   */
  public static GetPendingDispatchesFromDbUseCase newInstance(
      PendingDispatchLocalRepository repository) {
    return new GetPendingDispatchesFromDbUseCase(repository);
  }
}
