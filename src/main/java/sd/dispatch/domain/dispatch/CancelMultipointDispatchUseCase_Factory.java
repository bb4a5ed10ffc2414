package sd.dispatch.domain.dispatch;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Makes CancelMultipointDispatchUseCase available to Dagger using a stored provider of
 * DispatchRepository; create wraps that provider, and newInstance builds straight from a given
 * repository.
 */
public final class CancelMultipointDispatchUseCase_Factory implements Factory<CancelMultipointDispatchUseCase> {
  private final Provider<DispatchRepository> repositoryProvider;

  public CancelMultipointDispatchUseCase_Factory(Provider<DispatchRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CancelMultipointDispatchUseCase get() {
    // Every call fetches a repository from the provider and creates a new use case, so instances
    // are never shared between callers.
    return new CancelMultipointDispatchUseCase(repositoryProvider.get());
  }

  public static CancelMultipointDispatchUseCase_Factory create(
      Provider<DispatchRepository> repositoryProvider) {
    return new CancelMultipointDispatchUseCase_Factory(repositoryProvider);
  }

  public static CancelMultipointDispatchUseCase newInstance(DispatchRepository repository) {
    return new CancelMultipointDispatchUseCase(repository);
  }
}
