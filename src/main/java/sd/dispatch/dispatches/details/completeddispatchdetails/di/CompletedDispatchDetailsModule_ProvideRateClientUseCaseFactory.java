/*
 * Turns a DispatchRepository into a RateClientUseCase through the module's
 * provideRateClientUseCase, fetching the repository from its provider on every get. In the
 * component, repositoryProvider is the memoized repository provider, so every use case built here
 * wraps the same repository instance. The whole chain from Retrofit up to the repository is
 * resolved on the first get.
 */
package sd.dispatch.dispatches.details.completeddispatchdetails.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.dispatch.domain.dispatch.DispatchRepository;
import sd.dispatch.domain.dispatch.RateClientUseCase;

public final class CompletedDispatchDetailsModule_ProvideRateClientUseCaseFactory
    implements Factory<RateClientUseCase> {
  private final CompletedDispatchDetailsModule module;

  private final Provider<DispatchRepository> repositoryProvider;

  public CompletedDispatchDetailsModule_ProvideRateClientUseCaseFactory(
      CompletedDispatchDetailsModule module,
      Provider<DispatchRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RateClientUseCase get() {
    return provideRateClientUseCase(module, repositoryProvider.get());
  }

  public static CompletedDispatchDetailsModule_ProvideRateClientUseCaseFactory create(
      CompletedDispatchDetailsModule module,
      Provider<DispatchRepository> repositoryProvider) {
    return new CompletedDispatchDetailsModule_ProvideRateClientUseCaseFactory(module, repositoryProvider);
  }

  public static RateClientUseCase provideRateClientUseCase(CompletedDispatchDetailsModule instance,
      DispatchRepository repository) {
    // A null use case triggers a NullPointerException here rather than inside the presenter that
    // receives it.
    return Preconditions.checkNotNull(instance.provideRateClientUseCase(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
