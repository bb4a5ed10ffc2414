/*
 * Gives Dagger GetActiveDispatchesUseCase instances built from a stored DispatchRepository
 * provider; create wraps a provider, while newInstance constructs one from a repository already
 * available.
 */
package sd.dispatch.domain.dispatch;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetActiveDispatchesUseCase_Factory implements Factory<GetActiveDispatchesUseCase> {
  private final Provider<DispatchRepository> repositoryProvider;

  public GetActiveDispatchesUseCase_Factory(Provider<DispatchRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetActiveDispatchesUseCase get() {
    // Pulls a repository from the provider on each call and wraps it in a new use case, so no
    // instance is cached here.
    return new GetActiveDispatchesUseCase(repositoryProvider.get());
  }

  public static GetActiveDispatchesUseCase_Factory create(
      Provider<DispatchRepository> repositoryProvider) {
    return new GetActiveDispatchesUseCase_Factory(repositoryProvider);
  }

  public static GetActiveDispatchesUseCase newInstance(DispatchRepository repository) {
    return new GetActiveDispatchesUseCase(repository);
  }
}
