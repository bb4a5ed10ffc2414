/*
 * Supplies GetAllDispatchesLocationsUseCase objects to Dagger by wrapping a repository taken from
 * the stored provider. Static create and newInstance let callers build it from a provider or from
 * a ready repository.
 */
package sd.dispatch.domain.dispatchlocation;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAllDispatchesLocationsUseCase_Factory implements Factory<GetAllDispatchesLocationsUseCase> {
  private final Provider<DispatchLocationOfflineRepository> repositoryProvider;

  public GetAllDispatchesLocationsUseCase_Factory(Provider<DispatchLocationOfflineRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetAllDispatchesLocationsUseCase get() {
    // Calls the provider again on each get(), so every use case gets whatever instance the
    // provider hands out at that moment.
    return new GetAllDispatchesLocationsUseCase(repositoryProvider.get());
  }

  public static GetAllDispatchesLocationsUseCase_Factory create(Provider<DispatchLocationOfflineRepository> repositoryProvider) {
    return new GetAllDispatchesLocationsUseCase_Factory(repositoryProvider);
  }

  /**
   * Wraps the given repository without going through a provider.
   */
  public static GetAllDispatchesLocationsUseCase newInstance(DispatchLocationOfflineRepository repository) {
    return new GetAllDispatchesLocationsUseCase(repository);
  }
}
