/*
 * Supplies GetNearbyDriversUseCase objects to Dagger, wrapping a DriversRepository taken from the
 * stored provider. Static create and newInstance build it from a provider or from a repository.
 */
package sd.dispatch.domain.drivers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetNearbyDriversUseCase_Factory implements Factory<GetNearbyDriversUseCase> {
  private final Provider<DriversRepository> repositoryProvider;

  public GetNearbyDriversUseCase_Factory(Provider<DriversRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetNearbyDriversUseCase get() {
    // Each call asks the provider anew and builds a new use case.
    return new GetNearbyDriversUseCase(repositoryProvider.get());
  }

  public static GetNearbyDriversUseCase_Factory create(Provider<DriversRepository> repositoryProvider) {
    return new GetNearbyDriversUseCase_Factory(repositoryProvider);
  }

  /**
   * Wraps the given repository directly.
   */
  public static GetNearbyDriversUseCase newInstance(DriversRepository repository) {
    return new GetNearbyDriversUseCase(repository);
  }
}
