/*
 * Dagger factory for PickedupDispatchUseCase. Each get call asks the stored provider for a
 * DispatchRepository and wraps it in a new use case, so this class never reuses an instance.
 */
package sd.dispatch.domain.dispatch;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PickedupDispatchUseCase_Factory implements Factory<PickedupDispatchUseCase> {
  private final Provider<DispatchRepository> repositoryProvider;

  public PickedupDispatchUseCase_Factory(Provider<DispatchRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PickedupDispatchUseCase get() {
    return new PickedupDispatchUseCase(repositoryProvider.get());
  }

  public static PickedupDispatchUseCase_Factory create(
      Provider<DispatchRepository> repositoryProvider) {
    return new PickedupDispatchUseCase_Factory(repositoryProvider);
  }

  /**
   * Skips the provider and wraps a repository the caller already holds, with no lookup.
   */
  public static PickedupDispatchUseCase newInstance(DispatchRepository repository) {
    return new PickedupDispatchUseCase(repository);
  }
}
