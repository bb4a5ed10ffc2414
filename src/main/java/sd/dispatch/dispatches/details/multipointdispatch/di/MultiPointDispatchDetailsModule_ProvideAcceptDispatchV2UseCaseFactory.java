/*
 * Adapts the module's provideAcceptDispatchV2UseCase method to Dagger's Provider interface. get
 * pulls a repository from the given provider and hands it, with the module, to the static helper,
 * which calls the module and rejects a null result. In the component this factory is wrapped in
 * DoubleCheck, so there the use case is built once per component.
 */
package sd.dispatch.dispatches.details.multipointdispatch.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.dispatch.domain.dispatch.AcceptDispatchV2UseCase;
import sd.dispatch.domain.dispatch.DispatchRepository;

/**
 * Dagger factory for AcceptDispatchV2UseCase. It has no caching of its own, so each get() call
 * yields the module's result for the repository currently supplied by the provider.
 */
public final class MultiPointDispatchDetailsModule_ProvideAcceptDispatchV2UseCaseFactory
        implements Factory<AcceptDispatchV2UseCase> {
  private final MultiPointDispatchDetailsModule module;

  private final Provider<DispatchRepository> repositoryProvider;

  public MultiPointDispatchDetailsModule_ProvideAcceptDispatchV2UseCaseFactory(
      MultiPointDispatchDetailsModule module, Provider<DispatchRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AcceptDispatchV2UseCase get() {
    return provideAcceptDispatchV2UseCase(module, repositoryProvider.get());
  }

  /**
   * Only stores the two arguments; nothing is resolved until get() runs.
   */
  public static MultiPointDispatchDetailsModule_ProvideAcceptDispatchV2UseCaseFactory create(
      MultiPointDispatchDetailsModule module, Provider<DispatchRepository> repositoryProvider) {
    return new MultiPointDispatchDetailsModule_ProvideAcceptDispatchV2UseCaseFactory(
        module, repositoryProvider);
  }

  /**
   * Static so that code already holding a repository can build the use case without a factory. A
   * null result from the module throws a NullPointerException with this message.
   */
  public static AcceptDispatchV2UseCase provideAcceptDispatchV2UseCase(
      MultiPointDispatchDetailsModule module, DispatchRepository repository) {
    return Preconditions.checkNotNull(
        module.provideAcceptDispatchV2UseCase(repository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
