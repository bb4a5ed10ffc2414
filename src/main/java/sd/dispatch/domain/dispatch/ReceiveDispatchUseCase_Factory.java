/*
 * Dagger factory for ReceiveDispatchUseCase. Each get call draws a DispatchRepository from the
 * provider and builds a new use case around it, so this class reuses no instance.
 */
package sd.dispatch.domain.dispatch;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReceiveDispatchUseCase_Factory implements Factory<ReceiveDispatchUseCase> {
  private final Provider<DispatchRepository> repositoryProvider;

  public ReceiveDispatchUseCase_Factory(Provider<DispatchRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ReceiveDispatchUseCase get() {
    return new ReceiveDispatchUseCase(repositoryProvider.get());
  }

  public static ReceiveDispatchUseCase_Factory create(
      Provider<DispatchRepository> repositoryProvider) {
    return new ReceiveDispatchUseCase_Factory(repositoryProvider);
  }

  /**
   * Builds the use case from a repository passed in directly, with no provider lookup.
   */
  public static ReceiveDispatchUseCase newInstance(DispatchRepository repository) {
    return new ReceiveDispatchUseCase(repository);
  }
}
