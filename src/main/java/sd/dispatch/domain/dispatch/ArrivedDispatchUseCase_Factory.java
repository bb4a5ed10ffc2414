/*
 * Hands Dagger ArrivedDispatchUseCase objects built from a stored DispatchRepository provider;
 * create wraps a provider and newInstance takes a repository directly.
 */
package sd.dispatch.domain.dispatch;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ArrivedDispatchUseCase_Factory implements Factory<ArrivedDispatchUseCase> {
  private final Provider<DispatchRepository> repositoryProvider;

  public ArrivedDispatchUseCase_Factory(Provider<DispatchRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ArrivedDispatchUseCase get() {
    // Each call pulls a repository from the provider and constructs a new use case, so no use case
    // instance is reused between calls.
    return new ArrivedDispatchUseCase(repositoryProvider.get());
  }

  public static ArrivedDispatchUseCase_Factory create(
      Provider<DispatchRepository> repositoryProvider) {
    return new ArrivedDispatchUseCase_Factory(repositoryProvider);
  }

  public static ArrivedDispatchUseCase newInstance(DispatchRepository repository) {
    return new ArrivedDispatchUseCase(repository);
  }
}
