/*
 * Supplies a PickupClientUseCase by reading a DispatchRepository from the held provider on every
 * get() and passing it to the module's providePickupClientUseCase; a null result becomes a
 * NullPointerException. Instances fit wherever a Provider of PickupClientUseCase is needed, as in
 * the presenter factory's constructor.
 */
package sd.dispatch.dispatches.details.multipointdispatch.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.dispatch.domain.dispatch.DispatchRepository;
import sd.dispatch.domain.dispatch.PickupClientUseCase;

public final class MultiPointDispatchDetailsModule_ProvidePickupClientUseCaseFactory
        implements Factory<PickupClientUseCase> {
  private final MultiPointDispatchDetailsModule module;

  private final Provider<DispatchRepository> repositoryProvider;

  public MultiPointDispatchDetailsModule_ProvidePickupClientUseCaseFactory(
      MultiPointDispatchDetailsModule module, Provider<DispatchRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PickupClientUseCase get() {
    // The repository is resolved before the module is consulted, so a failure in the repository
    // provider stops the call before the module runs.
    return providePickupClientUseCase(module, repositoryProvider.get());
  }

  public static MultiPointDispatchDetailsModule_ProvidePickupClientUseCaseFactory create(
      MultiPointDispatchDetailsModule module, Provider<DispatchRepository> repositoryProvider) {
    return new MultiPointDispatchDetailsModule_ProvidePickupClientUseCaseFactory(
        module, repositoryProvider);
  }

  public static PickupClientUseCase providePickupClientUseCase(
      MultiPointDispatchDetailsModule module, DispatchRepository repository) {
    return Preconditions.checkNotNull(
        module.providePickupClientUseCase(repository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
