/*
 * Produces the CancelMultipointDispatchUseCase binding. It holds the module and a repository
 * provider, and on each get() it asks the provider for a DispatchRepository and forwards it to the
 * module method. The static helper performs that same call and refuses a null result.
 */
package sd.dispatch.dispatches.cancelreasons.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.dispatch.domain.dispatch.CancelMultipointDispatchUseCase;
import sd.dispatch.domain.dispatch.DispatchRepository;

public final class CancelReasonsFragmentModule_ProvideCancelMultipointDispatchUseCaseFactory implements Factory<CancelMultipointDispatchUseCase> {
  private final CancelReasonsFragmentModule module;

  private final Provider<DispatchRepository> repositoryProvider;

  public CancelReasonsFragmentModule_ProvideCancelMultipointDispatchUseCaseFactory(
      CancelReasonsFragmentModule module, Provider<DispatchRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CancelMultipointDispatchUseCase get() {
    // Each call builds a new use case unless a caching wrapper sits around this factory. The
    // @PerActivity scope on the module method relies on such a wrapper.
    return provideCancelMultipointDispatchUseCase(module, repositoryProvider.get());
  }

  public static CancelReasonsFragmentModule_ProvideCancelMultipointDispatchUseCaseFactory create(
      CancelReasonsFragmentModule module, Provider<DispatchRepository> repositoryProvider) {
    return new CancelReasonsFragmentModule_ProvideCancelMultipointDispatchUseCaseFactory(module, repositoryProvider);
  }

  /**
   * Throws NullPointerException with the given message if the module method returns null, so
   * consumers never see a missing use case.
   */
  public static CancelMultipointDispatchUseCase provideCancelMultipointDispatchUseCase(
      CancelReasonsFragmentModule instance, DispatchRepository repository) {
    return Preconditions.checkNotNull(
        instance.provideCancelMultipointDispatchUseCase(repository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
