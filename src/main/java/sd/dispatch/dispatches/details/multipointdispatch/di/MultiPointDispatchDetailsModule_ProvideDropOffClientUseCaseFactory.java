/*
 * Yields a DropOffClientUseCase by obtaining a DispatchRepository from its provider and calling
 * the module's provideDropOffClientUseCase with it; a null result is turned into an exception.
 */
package sd.dispatch.dispatches.details.multipointdispatch.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.dispatch.domain.dispatch.DispatchRepository;
import sd.dispatch.domain.dispatch.DropOffClientUseCase;

public final class MultiPointDispatchDetailsModule_ProvideDropOffClientUseCaseFactory
        implements Factory<DropOffClientUseCase> {
  private final MultiPointDispatchDetailsModule module;

  private final Provider<DispatchRepository> repositoryProvider;

  /**
   * Keeps references only; no dependency is resolved until get() is called.
   */
  public MultiPointDispatchDetailsModule_ProvideDropOffClientUseCaseFactory(
      MultiPointDispatchDetailsModule module, Provider<DispatchRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DropOffClientUseCase get() {
    return provideDropOffClientUseCase(module, repositoryProvider.get());
  }

  public static MultiPointDispatchDetailsModule_ProvideDropOffClientUseCaseFactory create(
      MultiPointDispatchDetailsModule module, Provider<DispatchRepository> repositoryProvider) {
    return new MultiPointDispatchDetailsModule_ProvideDropOffClientUseCaseFactory(
        module, repositoryProvider);
  }

  /**
   * Usable without a factory instance when both the module and a repository are already at hand.
   */
  public static DropOffClientUseCase provideDropOffClientUseCase(
      MultiPointDispatchDetailsModule module, DispatchRepository repository) {
    // Failing here keeps a null use case from reaching the presenter factory, which takes a
    // DropOffClientUseCase provider.
    return Preconditions.checkNotNull(
        module.provideDropOffClientUseCase(repository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
