/*
 * Supplies AcceptDispatchUseCase to Dagger from a stored provider of DispatchRepository; create
 * wraps a provider, and newInstance builds from a repository already in hand.
 */
package sd.dispatch.domain.dispatch;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AcceptDispatchUseCase_Factory implements Factory<AcceptDispatchUseCase> {
  private final Provider<DispatchRepository> repositoryProvider;

  public AcceptDispatchUseCase_Factory(Provider<DispatchRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AcceptDispatchUseCase get() {
    // Asks the provider again on each call and builds a new use case every time, so whether the
    // repository is shared depends on that provider.
    return new AcceptDispatchUseCase(repositoryProvider.get());
  }

  public static AcceptDispatchUseCase_Factory create(
      Provider<DispatchRepository> repositoryProvider) {
    return new AcceptDispatchUseCase_Factory(repositoryProvider);
  }

  public static AcceptDispatchUseCase newInstance(DispatchRepository repository) {
    return new AcceptDispatchUseCase(repository);
  }
}
