package sd.dispatch.domain.dispatch;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Hands Dagger GetPendingDispatchesUseCase objects backed by a stored DispatchRepository provider;
 * create wraps a provider, while newInstance builds one from a repository supplied directly.
 */
public final class GetPendingDispatchesUseCase_Factory implements Factory<GetPendingDispatchesUseCase> {
  private final Provider<DispatchRepository> repositoryProvider;

  public GetPendingDispatchesUseCase_Factory(Provider<DispatchRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetPendingDispatchesUseCase get() {
    // Requests a repository from the provider on each call and returns a fresh use case, so
    // separate calls never share one instance.
    return new GetPendingDispatchesUseCase(repositoryProvider.get());
  }

  public static GetPendingDispatchesUseCase_Factory create(
      Provider<DispatchRepository> repositoryProvider) {
    return new GetPendingDispatchesUseCase_Factory(repositoryProvider);
  }

  public static GetPendingDispatchesUseCase newInstance(DispatchRepository repository) {
    return new GetPendingDispatchesUseCase(repository);
  }
}
