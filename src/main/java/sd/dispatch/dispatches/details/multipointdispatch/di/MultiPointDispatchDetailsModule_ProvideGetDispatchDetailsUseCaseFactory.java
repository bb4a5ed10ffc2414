/*
 * Provides a GetDispatchDetailsUseCase: get() fetches a DispatchRepository from the injected
 * provider and passes it, together with the stored module, to the static
 * provideGetDispatchDetailsUseCase, which calls the module and throws if it returns null.
 */
package sd.dispatch.dispatches.details.multipointdispatch.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.dispatch.domain.dispatch.DispatchRepository;
import sd.dispatch.domain.dispatch.GetDispatchDetailsUseCase;

public final class MultiPointDispatchDetailsModule_ProvideGetDispatchDetailsUseCaseFactory
        implements Factory<GetDispatchDetailsUseCase> {
  private final MultiPointDispatchDetailsModule module;

  private final Provider<DispatchRepository> repositoryProvider;

  public MultiPointDispatchDetailsModule_ProvideGetDispatchDetailsUseCaseFactory(
      MultiPointDispatchDetailsModule module, Provider<DispatchRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetDispatchDetailsUseCase get() {
    // Every call repeats the lookup and the module call, so the module decides whether the same
    // instance comes back.
    return provideGetDispatchDetailsUseCase(module, repositoryProvider.get());
  }

  /**
   * Gives the same result as the constructor.
   */
  public static MultiPointDispatchDetailsModule_ProvideGetDispatchDetailsUseCaseFactory create(
      MultiPointDispatchDetailsModule module, Provider<DispatchRepository> repositoryProvider) {
    return new MultiPointDispatchDetailsModule_ProvideGetDispatchDetailsUseCaseFactory(
        module, repositoryProvider);
  }

  public static GetDispatchDetailsUseCase provideGetDispatchDetailsUseCase(
      MultiPointDispatchDetailsModule module, DispatchRepository repository) {
    // Throws NullPointerException with the message below when the module returns null.
    return Preconditions.checkNotNull(
        module.provideGetDispatchDetailsUseCase(repository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
