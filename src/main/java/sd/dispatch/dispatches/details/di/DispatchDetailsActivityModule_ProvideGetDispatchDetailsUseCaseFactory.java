/*
 * Lets the component obtain a GetDispatchDetailsUseCase. create captures the module and a
 * repository provider, and get resolves the repository at call time before delegating to the
 * module method. The component caches the result through DoubleCheck.
 */
package sd.dispatch.dispatches.details.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.dispatch.domain.dispatch.DispatchRepository;
import sd.dispatch.domain.dispatch.GetDispatchDetailsUseCase;

public final class DispatchDetailsActivityModule_ProvideGetDispatchDetailsUseCaseFactory implements Factory<GetDispatchDetailsUseCase> {
  private final DispatchDetailsActivityModule module;

  /**
   * In the component this is the cached repository provider, so the use case shares its repository
   * with the other dispatch use cases.
   */
  private final Provider<DispatchRepository> dispatchRepositoryProvider;

  public DispatchDetailsActivityModule_ProvideGetDispatchDetailsUseCaseFactory(DispatchDetailsActivityModule module, Provider<DispatchRepository> dispatchRepositoryProvider) {
    this.module = module;
    this.dispatchRepositoryProvider = dispatchRepositoryProvider;
  }

  @Override
  public GetDispatchDetailsUseCase get() {
    return provideGetDispatchDetailsUseCase(module, dispatchRepositoryProvider.get());
  }

  public static DispatchDetailsActivityModule_ProvideGetDispatchDetailsUseCaseFactory create(DispatchDetailsActivityModule module, Provider<DispatchRepository> dispatchRepositoryProvider) {
    return new DispatchDetailsActivityModule_ProvideGetDispatchDetailsUseCaseFactory(module, dispatchRepositoryProvider);
  }

  public static GetDispatchDetailsUseCase provideGetDispatchDetailsUseCase(DispatchDetailsActivityModule instance, DispatchRepository dispatchRepository) {
    // A null use case from the module method throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideGetDispatchDetailsUseCase(dispatchRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
