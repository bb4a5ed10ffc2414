/*
 * Supplies an ArrivedPointUseCase by taking a DispatchRepository from its provider and handing it
 * to the module's provideArrivedPointUseCase method, then rejecting a null result. The repository
 * is fetched again on every get(), so whether instances are shared depends on how that provider is
 * set up.
 */
package sd.dispatch.dispatches.details.multipointdispatch.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.dispatch.domain.dispatch.ArrivedPointUseCase;
import sd.dispatch.domain.dispatch.DispatchRepository;

public final class MultiPointDispatchDetailsModule_ProvideArrivedPointUseCaseFactory
        implements Factory<ArrivedPointUseCase> {
  private final MultiPointDispatchDetailsModule module;

  private final Provider<DispatchRepository> repositoryProvider;

  public MultiPointDispatchDetailsModule_ProvideArrivedPointUseCaseFactory(
      MultiPointDispatchDetailsModule module, Provider<DispatchRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ArrivedPointUseCase get() {
    return provideArrivedPointUseCase(module, repositoryProvider.get());
  }

  /**
   * Builds the same object as the constructor from the same two arguments.
   */
  public static MultiPointDispatchDetailsModule_ProvideArrivedPointUseCaseFactory create(
      MultiPointDispatchDetailsModule module, Provider<DispatchRepository> repositoryProvider) {
    return new MultiPointDispatchDetailsModule_ProvideArrivedPointUseCaseFactory(
        module, repositoryProvider);
  }

  public static ArrivedPointUseCase provideArrivedPointUseCase(
      MultiPointDispatchDetailsModule module, DispatchRepository repository) {
    // A null from the module becomes a NullPointerException carrying this message, so callers
    // never receive null.
    return Preconditions.checkNotNull(
        module.provideArrivedPointUseCase(repository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
