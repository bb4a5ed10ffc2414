/*
 * Builds UpdateDriverLocationUseCase instances for Dagger, asking the held Provider for a
 * TrackerRepository on each get call.
 */
package sd.dispatch.domain.tracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateDriverLocationUseCase_Factory implements Factory<UpdateDriverLocationUseCase> {
  private final Provider<TrackerRepository> repositoryProvider;

  public UpdateDriverLocationUseCase_Factory(Provider<TrackerRepository> repositoryProvider) {  
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UpdateDriverLocationUseCase get() {    
    // Each call makes a new use case; whether they share one repository depends on the Provider's
    // scope.
    return new UpdateDriverLocationUseCase(repositoryProvider.get());  }

  public static UpdateDriverLocationUseCase_Factory create(Provider<TrackerRepository> repositoryProvider) {    
    // Only wraps the provider, so no repository is requested until get runs.
    return new UpdateDriverLocationUseCase_Factory(repositoryProvider);  }

  /** Proxies {@link UpdateDriverLocationUseCase#UpdateDriverLocationUseCase(TrackerRepository)}. */
  public static UpdateDriverLocationUseCase newInstance(TrackerRepository repository) {    return new UpdateDriverLocationUseCase(repository);  }
}
