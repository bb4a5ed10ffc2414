/*
 * Supplies SaveLocationToDbUseCase objects to Dagger, each built around an offline repository
 * taken from the stored provider. Static create and newInstance cover construction from a provider
 * or from an existing repository.
 */
package sd.dispatch.domain.dispatchlocation;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaveLocationToDbUseCase_Factory implements Factory<SaveLocationToDbUseCase> {
  private final Provider<DispatchLocationOfflineRepository> repositoryProvider;

  public SaveLocationToDbUseCase_Factory(Provider<DispatchLocationOfflineRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SaveLocationToDbUseCase get() {
    // A new use case is made on each get(), with a fresh call to the provider.
    return new SaveLocationToDbUseCase(repositoryProvider.get());
  }

  public static SaveLocationToDbUseCase_Factory create(Provider<DispatchLocationOfflineRepository> repositoryProvider) {
    return new SaveLocationToDbUseCase_Factory(repositoryProvider);
  }

  /**
   * Wraps the given repository without a provider.
   */
  public static SaveLocationToDbUseCase newInstance(DispatchLocationOfflineRepository repository) {
    return new SaveLocationToDbUseCase(repository);
  }
}
