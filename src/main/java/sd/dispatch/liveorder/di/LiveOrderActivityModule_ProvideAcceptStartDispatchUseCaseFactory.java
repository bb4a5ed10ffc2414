/*
 * Builds AcceptStartDispatchUseCase by pulling a DispatchRepository from its provider and passing
 * it to LiveOrderActivityModule, rejecting a null result.
 */
package sd.dispatch.liveorder.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.dispatch.domain.dispatch.AcceptStartDispatchUseCase;
import sd.dispatch.domain.dispatch.DispatchRepository;

public final class LiveOrderActivityModule_ProvideAcceptStartDispatchUseCaseFactory implements Factory<AcceptStartDispatchUseCase> {
  private final LiveOrderActivityModule module;

  /**
   * Queried on every get(), so which repository instance arrives depends on that provider's
   * scoping.
   */
  private final Provider<DispatchRepository> repositoryProvider;

  public LiveOrderActivityModule_ProvideAcceptStartDispatchUseCaseFactory(
      LiveOrderActivityModule module, Provider<DispatchRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AcceptStartDispatchUseCase get() {
    // No caching here: each call builds a new use case through the module.
    return provideAcceptStartDispatchUseCase(module, repositoryProvider.get());
  }

  public static LiveOrderActivityModule_ProvideAcceptStartDispatchUseCaseFactory create(
      LiveOrderActivityModule module, Provider<DispatchRepository> repositoryProvider) {
    return new LiveOrderActivityModule_ProvideAcceptStartDispatchUseCaseFactory(
        module, repositoryProvider);
  }

  /**
   * Static entry for callers that already hold a repository; checkNotNull throws
   * NullPointerException with the given message if the module returns null.
   */
  public static AcceptStartDispatchUseCase provideAcceptStartDispatchUseCase(
      LiveOrderActivityModule module, DispatchRepository repository) {
    return Preconditions.checkNotNull(
        module.provideAcceptStartDispatchUseCase(repository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
