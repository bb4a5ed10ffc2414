package sd.dispatch.domain.dispatch;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Provides CancelDispatchUseCase to Dagger through a stored DispatchRepository provider; create
 * wraps a provider, newInstance uses a repository directly.
 */
public final class CancelDispatchUseCase_Factory implements Factory<CancelDispatchUseCase> {
  private final Provider<DispatchRepository> repositoryProvider;

  public CancelDispatchUseCase_Factory(Provider<DispatchRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CancelDispatchUseCase get() {
    // Requests a repository from the provider on each call and returns a brand-new use case built
    // around it.
    return new CancelDispatchUseCase(repositoryProvider.get());
  }

  public static CancelDispatchUseCase_Factory create(
      Provider<DispatchRepository> repositoryProvider) {
    return new CancelDispatchUseCase_Factory(repositoryProvider);
  }

  public static CancelDispatchUseCase newInstance(DispatchRepository repository) {
    return new CancelDispatchUseCase(repository);
  }
}
