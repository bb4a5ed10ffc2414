package sd.dispatch.domain.dispatch;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Provides GetOpenTripFareUseCase to Dagger through a stored DispatchRepository provider; create
 * wraps a provider and newInstance builds from a given repository.
 */
public final class GetOpenTripFareUseCase_Factory implements Factory<GetOpenTripFareUseCase> {
  private final Provider<DispatchRepository> repositoryProvider;

  public GetOpenTripFareUseCase_Factory(Provider<DispatchRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetOpenTripFareUseCase get() {
    // On every call the provider is asked for a repository and a new use case is built around it,
    // so none is cached here.
    return new GetOpenTripFareUseCase(repositoryProvider.get());
  }

  public static GetOpenTripFareUseCase_Factory create(
      Provider<DispatchRepository> repositoryProvider) {
    return new GetOpenTripFareUseCase_Factory(repositoryProvider);
  }

  public static GetOpenTripFareUseCase newInstance(DispatchRepository repository) {
    return new GetOpenTripFareUseCase(repository);
  }
}
