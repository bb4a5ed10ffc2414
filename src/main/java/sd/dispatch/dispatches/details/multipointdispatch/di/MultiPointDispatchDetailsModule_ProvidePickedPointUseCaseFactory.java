/*
 * Hands out a PickedPointUseCase: on each get() it takes a DispatchRepository from its provider
 * and returns what the module's providePickedPointUseCase builds from it, after confirming that
 * result is not null.
 */
package sd.dispatch.dispatches.details.multipointdispatch.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.dispatch.domain.dispatch.DispatchRepository;
import sd.dispatch.domain.dispatch.PickedPointUseCase;

public final class MultiPointDispatchDetailsModule_ProvidePickedPointUseCaseFactory
        implements Factory<PickedPointUseCase> {
  private final MultiPointDispatchDetailsModule module;

  private final Provider<DispatchRepository> repositoryProvider;

  /**
   * References are stored as given; a null here is not noticed until get().
   */
  public MultiPointDispatchDetailsModule_ProvidePickedPointUseCaseFactory(
      MultiPointDispatchDetailsModule module, Provider<DispatchRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PickedPointUseCase get() {
    return providePickedPointUseCase(module, repositoryProvider.get());
  }

  /**
   * Static counterpart of the constructor, with identical arguments.
   */
  public static MultiPointDispatchDetailsModule_ProvidePickedPointUseCaseFactory create(
      MultiPointDispatchDetailsModule module, Provider<DispatchRepository> repositoryProvider) {
    return new MultiPointDispatchDetailsModule_ProvidePickedPointUseCaseFactory(
        module, repositoryProvider);
  }

  /**
   * get() routes through this method, so direct callers get the same null guard.
   */
  public static PickedPointUseCase providePickedPointUseCase(
      MultiPointDispatchDetailsModule module, DispatchRepository repository) {
    return Preconditions.checkNotNull(
        module.providePickedPointUseCase(repository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
