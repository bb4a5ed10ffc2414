/*
 * Supplies DeleteLocationsFromDbByDispatchIdUseCase objects to the Dagger graph. get() pulls a
 * repository from the stored provider and wraps it in a fresh use case. The static create and
 * newInstance methods give entry points with or without a provider.
 */
package sd.dispatch.domain.dispatchlocation;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteLocationsFromDbByDispatchIdUseCase_Factory implements Factory<DeleteLocationsFromDbByDispatchIdUseCase> {
  private final Provider<DispatchLocationOfflineRepository> repositoryProvider;

  public DeleteLocationsFromDbByDispatchIdUseCase_Factory(Provider<DispatchLocationOfflineRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DeleteLocationsFromDbByDispatchIdUseCase get() {
    // A new use case is made on every call; whether repositories are shared between them depends
    // on the provider's scoping.
    return new DeleteLocationsFromDbByDispatchIdUseCase(repositoryProvider.get());
  }

  public static DeleteLocationsFromDbByDispatchIdUseCase_Factory create(Provider<DispatchLocationOfflineRepository> repositoryProvider) {
    return new DeleteLocationsFromDbByDispatchIdUseCase_Factory(repositoryProvider);
  }

  /**
   * Bypasses any provider and wraps the given repository directly, for callers that already hold
   * one.
   */
  public static DeleteLocationsFromDbByDispatchIdUseCase newInstance(DispatchLocationOfflineRepository repository) {
    return new DeleteLocationsFromDbByDispatchIdUseCase(repository);
  }
}
