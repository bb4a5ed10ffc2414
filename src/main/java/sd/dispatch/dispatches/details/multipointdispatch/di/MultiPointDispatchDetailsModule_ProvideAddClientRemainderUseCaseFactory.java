/*
 * Bridges the module's provideAddClientRemainderUseCase method to Dagger. Each get takes the
 * current repository from its provider and routes it, together with the module, through the static
 * helper, which forwards to the module and refuses a null return. The component caches the result
 * by wrapping this factory in DoubleCheck.
 */
package sd.dispatch.dispatches.details.multipointdispatch.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.dispatch.domain.dispatch.AddClientRemainderUseCase;
import sd.dispatch.domain.dispatch.DispatchRepository;

/**
 * Dagger factory for AddClientRemainderUseCase. It has no caching of its own, so each get() call
 * yields the module's result for the repository currently supplied by the provider.
 */
public final class MultiPointDispatchDetailsModule_ProvideAddClientRemainderUseCaseFactory
        implements Factory<AddClientRemainderUseCase> {
  private final MultiPointDispatchDetailsModule module;

  private final Provider<DispatchRepository> repositoryProvider;

  public MultiPointDispatchDetailsModule_ProvideAddClientRemainderUseCaseFactory(
      MultiPointDispatchDetailsModule module, Provider<DispatchRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AddClientRemainderUseCase get() {
    return provideAddClientRemainderUseCase(module, repositoryProvider.get());
  }

  /**
   * Creation does no work beyond storing the module and provider; the repository is first
   * requested in get().
   */
  public static MultiPointDispatchDetailsModule_ProvideAddClientRemainderUseCaseFactory create(
      MultiPointDispatchDetailsModule module, Provider<DispatchRepository> repositoryProvider) {
    return new MultiPointDispatchDetailsModule_ProvideAddClientRemainderUseCaseFactory(
        module, repositoryProvider);
  }

  /**
   * Callable without a factory instance. If the module returns null, checkNotNull throws a
   * NullPointerException carrying this message instead of passing null on.
   */
  public static AddClientRemainderUseCase provideAddClientRemainderUseCase(
      MultiPointDispatchDetailsModule module, DispatchRepository repository) {
    return Preconditions.checkNotNull(
        module.provideAddClientRemainderUseCase(repository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
