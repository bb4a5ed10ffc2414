/*
 * Supplies PostDispatchLocationsUseCase objects to Dagger, wrapping a network-side
 * DispatchLocationRepository rather than the offline one. Static create and newInstance build it
 * from a provider or from a repository.
 */
package sd.dispatch.domain.dispatchlocation;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostDispatchLocationsUseCase_Factory implements Factory<PostDispatchLocationsUseCase> {
  private final Provider<DispatchLocationRepository> mRepositoryProvider;

  public PostDispatchLocationsUseCase_Factory(Provider<DispatchLocationRepository> mRepositoryProvider) {
    this.mRepositoryProvider = mRepositoryProvider;
  }

  @Override
  public PostDispatchLocationsUseCase get() {
    // Each call builds a new use case around whatever repository the provider returns at that
    // moment.
    return new PostDispatchLocationsUseCase(mRepositoryProvider.get());
  }

  public static PostDispatchLocationsUseCase_Factory create(Provider<DispatchLocationRepository> mRepositoryProvider) {
    return new PostDispatchLocationsUseCase_Factory(mRepositoryProvider);
  }

  /**
   * Skips the provider and wraps the given repository directly.
   */
  public static PostDispatchLocationsUseCase newInstance(DispatchLocationRepository repository) {
    return new PostDispatchLocationsUseCase(repository);
  }
}
