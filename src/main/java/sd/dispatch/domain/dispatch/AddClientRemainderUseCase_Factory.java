/*
 * Gives Dagger AddClientRemainderUseCase instances backed by a stored DispatchRepository provider;
 * create wraps such a provider, while newInstance builds one from a ready repository.
 */
package sd.dispatch.domain.dispatch;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddClientRemainderUseCase_Factory implements Factory<AddClientRemainderUseCase> {
  private final Provider<DispatchRepository> repositoryProvider;

  public AddClientRemainderUseCase_Factory(Provider<DispatchRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AddClientRemainderUseCase get() {
    // Fetches a repository from the provider on each call and wraps it in a fresh use case, so
    // repeated calls never return the same use case object.
    return new AddClientRemainderUseCase(repositoryProvider.get());
  }

  public static AddClientRemainderUseCase_Factory create(
      Provider<DispatchRepository> repositoryProvider) {
    return new AddClientRemainderUseCase_Factory(repositoryProvider);
  }

  public static AddClientRemainderUseCase newInstance(DispatchRepository repository) {
    return new AddClientRemainderUseCase(repository);
  }
}
