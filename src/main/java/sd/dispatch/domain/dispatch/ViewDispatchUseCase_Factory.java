/*
 * Dagger factory for ViewDispatchUseCase. Each get call pulls a DispatchRepository from the
 * provider and returns a newly built use case.
 */
package sd.dispatch.domain.dispatch;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewDispatchUseCase_Factory implements Factory<ViewDispatchUseCase> {
  private final Provider<DispatchRepository> repositoryProvider;

  public ViewDispatchUseCase_Factory(Provider<DispatchRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ViewDispatchUseCase get() {
    return new ViewDispatchUseCase(repositoryProvider.get());
  }

  public static ViewDispatchUseCase_Factory create(Provider<DispatchRepository> repositoryProvider) {
    return new ViewDispatchUseCase_Factory(repositoryProvider);
  }

  /**
   * Creates the use case straight from a given repository, skipping the provider.
   */
  public static ViewDispatchUseCase newInstance(DispatchRepository repository) {
    return new ViewDispatchUseCase(repository);
  }
}
