/*
 * Produces a ClientNotShowUseCase: each get() asks the repository provider for a
 * DispatchRepository, passes it with the held module to the static provideClientNotShowUseCase,
 * and returns the module's result only after a non-null check.
 */
package sd.dispatch.dispatches.details.multipointdispatch.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.dispatch.domain.dispatch.ClientNotShowUseCase;
import sd.dispatch.domain.dispatch.DispatchRepository;

public final class MultiPointDispatchDetailsModule_ProvideClientNotShowUseCaseFactory
        implements Factory<ClientNotShowUseCase> {
  private final MultiPointDispatchDetailsModule module;

  private final Provider<DispatchRepository> repositoryProvider;

  /**
   * Stores both arguments without checking them; a null module or provider only fails later, when
   * get() dereferences it.
   */
  public MultiPointDispatchDetailsModule_ProvideClientNotShowUseCaseFactory(
      MultiPointDispatchDetailsModule module, Provider<DispatchRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ClientNotShowUseCase get() {
    return provideClientNotShowUseCase(module, repositoryProvider.get());
  }

  public static MultiPointDispatchDetailsModule_ProvideClientNotShowUseCaseFactory create(
      MultiPointDispatchDetailsModule module, Provider<DispatchRepository> repositoryProvider) {
    return new MultiPointDispatchDetailsModule_ProvideClientNotShowUseCaseFactory(
        module, repositoryProvider);
  }

  /**
   * Being static, it lets callers that already hold a module and a repository obtain the use case
   * without creating this factory; the same null check applies.
   */
  public static ClientNotShowUseCase provideClientNotShowUseCase(
      MultiPointDispatchDetailsModule module, DispatchRepository repository) {
    return Preconditions.checkNotNull(
        module.provideClientNotShowUseCase(repository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
