/*
 * Adapts LocationSyncServiceModule.getAllDispatchesLocationsUseCase into a Factory. Each get reads
 * a repository from the stored provider and calls the module method, throwing NullPointerException
 * if it returns null. It keeps no cache itself; the component wraps it in DoubleCheck to reuse one
 * instance.
 */
package sd.dispatch.locationsync.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.dispatch.domain.dispatchlocation.DispatchLocationOfflineRepository;
import sd.dispatch.domain.dispatchlocation.GetAllDispatchesLocationsUseCase;

public final class LocationSyncServiceModule_GetAllDispatchesLocationsUseCaseFactory
    implements Factory<GetAllDispatchesLocationsUseCase> {
  private final LocationSyncServiceModule module;

  private final Provider<DispatchLocationOfflineRepository> repositoryProvider;

  public LocationSyncServiceModule_GetAllDispatchesLocationsUseCaseFactory(
      LocationSyncServiceModule module,
      Provider<DispatchLocationOfflineRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetAllDispatchesLocationsUseCase get() {
    // Every call runs the module method again, so each unwrapped call yields a new use case.
    return Preconditions.checkNotNull(
        module.getAllDispatchesLocationsUseCase(repositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LocationSyncServiceModule_GetAllDispatchesLocationsUseCaseFactory create(
      LocationSyncServiceModule module,
      Provider<DispatchLocationOfflineRepository> repositoryProvider) {
    return new LocationSyncServiceModule_GetAllDispatchesLocationsUseCaseFactory(module,
        repositoryProvider);
  }

  /**
   * Static variant for callers that already hold a repository, with the same null check.
   */
  public static GetAllDispatchesLocationsUseCase getAllDispatchesLocationsUseCase(
      LocationSyncServiceModule instance, DispatchLocationOfflineRepository repository) {
    return Preconditions.checkNotNull(instance.getAllDispatchesLocationsUseCase(repository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
