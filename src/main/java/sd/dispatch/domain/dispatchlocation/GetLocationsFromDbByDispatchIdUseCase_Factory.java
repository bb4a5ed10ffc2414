/*
 * Supplies GetLocationsFromDbByDispatchIdUseCase objects to Dagger, building each one from a
 * repository taken from the stored provider. Static create and newInstance offer construction from
 * a provider or from an existing repository.
 */
package sd.dispatch.domain.dispatchlocation;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetLocationsFromDbByDispatchIdUseCase_Factory implements Factory<GetLocationsFromDbByDispatchIdUseCase> {
  private final Provider<DispatchLocationOfflineRepository> repositoryProvider;

  public GetLocationsFromDbByDispatchIdUseCase_Factory(Provider<DispatchLocationOfflineRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetLocationsFromDbByDispatchIdUseCase get() {
    // Every get() builds a new use case and asks the provider for a repository anew.
    return new GetLocationsFromDbByDispatchIdUseCase(repositoryProvider.get());
  }

  public static GetLocationsFromDbByDispatchIdUseCase_Factory create(Provider<DispatchLocationOfflineRepository> repositoryProvider) {
    return new GetLocationsFromDbByDispatchIdUseCase_Factory(repositoryProvider);
  }

  /**
   * Builds the use case around the given repository without a provider.
   */
  public static GetLocationsFromDbByDispatchIdUseCase newInstance(DispatchLocationOfflineRepository repository) {
    return new GetLocationsFromDbByDispatchIdUseCase(repository);
  }
}
