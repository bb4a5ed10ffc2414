/*
 * Supplies StartMultiPointDispatchUseCase instances for dependency injection by passing a
 * repository taken from the injected provider to the module's provider method. The static create
 * builds the factory from the module and provider, and the static helper rejects a null result
 * from the module.
 */
package sd.dispatch.dispatches.details.multipointdispatch.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.dispatch.domain.dispatch.DispatchRepository;
import sd.dispatch.domain.dispatch.StartMultiPointDispatchUseCase;

public final class MultiPointDispatchDetailsModule_ProvideStartPointDispatchUseCaseFactory implements Factory<StartMultiPointDispatchUseCase> {
  private final MultiPointDispatchDetailsModule module;

  private final Provider<DispatchRepository> repositoryProvider;

  public MultiPointDispatchDetailsModule_ProvideStartPointDispatchUseCaseFactory(
      MultiPointDispatchDetailsModule module,
      Provider<DispatchRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public StartMultiPointDispatchUseCase get() {
    // Each call fetches the repository from its provider again and calls the module again; this
    // factory keeps no instance of its own.
    return provideStartPointDispatchUseCase(module, repositoryProvider.get());
  }

  public static MultiPointDispatchDetailsModule_ProvideStartPointDispatchUseCaseFactory create(
      MultiPointDispatchDetailsModule module,
      Provider<DispatchRepository> repositoryProvider) {
    return new MultiPointDispatchDetailsModule_ProvideStartPointDispatchUseCaseFactory(module, repositoryProvider);
  }

  public static StartMultiPointDispatchUseCase provideStartPointDispatchUseCase(
      MultiPointDispatchDetailsModule instance, DispatchRepository repository) {
    // A null from the module throws NullPointerException with the given message instead of being
    // handed to the caller.
    return Preconditions.checkNotNull(instance.provideStartPointDispatchUseCase(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
