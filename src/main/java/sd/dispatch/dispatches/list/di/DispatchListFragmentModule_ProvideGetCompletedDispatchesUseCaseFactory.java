/*
 * Gives Dagger a GetCompletedDispatchesUseCase built by DispatchListFragmentModule from a
 * DispatchRepository. get() takes a repository from repositoryProvider and hands it, with the
 * module, to the static provideGetCompletedDispatchesUseCase. That method makes the module call
 * and the null check, and create is the constructor shortcut used when wiring the graph.
 */
package sd.dispatch.dispatches.list.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.dispatch.domain.dispatch.DispatchRepository;
import sd.dispatch.domain.dispatch.GetCompletedDispatchesUseCase;

/**
 * Builds the unpaid-dispatches use case by delegating to the module each time get() is called. The
 * product is typed GetCompletedDispatchesUseCase, so whatever consumes it receives the same type
 * as completed dispatches.
 */
public final class DispatchListFragmentModule_ProvideGetCompletedDispatchesUseCaseFactory implements Factory<GetCompletedDispatchesUseCase> {
  /**
   * Every use case this factory returns comes from this module's method; the factory stores
   * nothing else.
   */
  private final DispatchListFragmentModule module;

  private final Provider<DispatchRepository> repositoryProvider;

  public DispatchListFragmentModule_ProvideGetCompletedDispatchesUseCaseFactory(
      DispatchListFragmentModule module,
      Provider<DispatchRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetCompletedDispatchesUseCase get() {
    // The repository is pulled fresh from its provider on every call, so any scoping or reuse
    // depends on that provider.
    return provideGetCompletedDispatchesUseCase(module, repositoryProvider.get());
  }

  public static DispatchListFragmentModule_ProvideGetCompletedDispatchesUseCaseFactory create(
      DispatchListFragmentModule module,
      Provider<DispatchRepository> repositoryProvider) {
    return new DispatchListFragmentModule_ProvideGetCompletedDispatchesUseCaseFactory(module, repositoryProvider);
  }

  /**
   * Static, so a caller holding a module and a repository can build the use case without a
   * factory; get() goes through it, so both paths share the same null check.
   */
  public static GetCompletedDispatchesUseCase provideGetCompletedDispatchesUseCase(
      DispatchListFragmentModule module, DispatchRepository repository) {
    // The module method must not return null. A null result fails here with an exception rather
    // than reaching the consumer.
    return Preconditions.checkNotNull(
        module.provideGetCompletedDispatchesUseCase(repository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
