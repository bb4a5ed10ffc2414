/*
 * Produces the GetCancelReasonsUseCase binding. It stores the module and a DispatchRepository
 * provider, then on each get() passes a freshly resolved repository into the module's constructor
 * call. A static create method builds the factory, and a static provide helper wraps the module
 * call in a null check.
 */
package sd.dispatch.dispatches.cancelreasons.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.dispatch.domain.dispatch.DispatchRepository;
import sd.dispatch.domain.dispatch.GetCancelReasonsUseCase;

public final class CancelReasonsFragmentModule_ProvideGetCancelReasonsUseCaseFactory implements Factory<GetCancelReasonsUseCase> {
  private final CancelReasonsFragmentModule module;

  private final Provider<DispatchRepository> repositoryProvider;

  public CancelReasonsFragmentModule_ProvideGetCancelReasonsUseCaseFactory(
      CancelReasonsFragmentModule module, Provider<DispatchRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetCancelReasonsUseCase get() {
    // The repository is requested only here, so creating the factory never triggers repository or
    // Retrofit setup.
    return provideGetCancelReasonsUseCase(module, repositoryProvider.get());
  }

  public static CancelReasonsFragmentModule_ProvideGetCancelReasonsUseCaseFactory create(
      CancelReasonsFragmentModule module, Provider<DispatchRepository> repositoryProvider) {
    return new CancelReasonsFragmentModule_ProvideGetCancelReasonsUseCaseFactory(module, repositoryProvider);
  }

  /**
   * Throws NullPointerException with the stated message if the module method returns null, keeping
   * null out of the presenter's arguments.
   */
  public static GetCancelReasonsUseCase provideGetCancelReasonsUseCase(
      CancelReasonsFragmentModule instance, DispatchRepository repository) {
    return Preconditions.checkNotNull(
        instance.provideGetCancelReasonsUseCase(repository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
