/*
 * Supplies SetDispatchIdAsCompletedUseCase objects to Dagger, building each one around a
 * repository taken from the stored provider. Static create and newInstance allow construction from
 * a provider or from an existing repository.
 */
package sd.dispatch.domain.dispatchlocation;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetDispatchIdAsCompletedUseCase_Factory implements Factory<SetDispatchIdAsCompletedUseCase> {
  private final Provider<DispatchLocationOfflineRepository> repositoryProvider;

  public SetDispatchIdAsCompletedUseCase_Factory(Provider<DispatchLocationOfflineRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SetDispatchIdAsCompletedUseCase get() {
    // Each get() calls the provider again and builds a new use case.
    return new SetDispatchIdAsCompletedUseCase(repositoryProvider.get());
  }

  public static SetDispatchIdAsCompletedUseCase_Factory create(Provider<DispatchLocationOfflineRepository> repositoryProvider) {
    return new SetDispatchIdAsCompletedUseCase_Factory(repositoryProvider);
  }

  /**
   * Builds the use case around the given repository directly, bypassing any provider.
   */
  public static SetDispatchIdAsCompletedUseCase newInstance(DispatchLocationOfflineRepository repository) {
    return new SetDispatchIdAsCompletedUseCase(repository);
  }
}
