package sd.dispatch.domain.dispatch;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies CompletedDispatchUseCase to Dagger from a stored DispatchRepository provider; create
 * wraps a provider and newInstance accepts a repository directly.
 */
public final class CompletedDispatchUseCase_Factory implements Factory<CompletedDispatchUseCase> {
  private final Provider<DispatchRepository> repositoryProvider;

  public CompletedDispatchUseCase_Factory(Provider<DispatchRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CompletedDispatchUseCase get() {
    // Asks the provider for a repository each time and builds a new use case, so every call yields
    // a separate instance.
    return new CompletedDispatchUseCase(repositoryProvider.get());
  }

  public static CompletedDispatchUseCase_Factory create(
      Provider<DispatchRepository> repositoryProvider) {
    return new CompletedDispatchUseCase_Factory(repositoryProvider);
  }

  public static CompletedDispatchUseCase newInstance(DispatchRepository repository) {
    return new CompletedDispatchUseCase(repository);
  }
}
