/*
 * Builds the CancelReasonsPresenter binding from five providers: view, get-reasons use case,
 * cancel use case, multipoint-cancel use case and Session. On get(), it resolves each provider and
 * passes the results to the module's presenter method. The static create method only bundles the
 * providers and resolves nothing, so construction stays cheap. The static provide helper lets
 * callers supply already-resolved arguments, and it throws NullPointerException if the module
 * returns null.
 */
package sd.dispatch.dispatches.cancelreasons.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.dispatch.application.Session;
import sd.dispatch.dispatches.cancelreasons.CancelReasonsFragmentView;
import sd.dispatch.dispatches.cancelreasons.CancelReasonsPresenter;
import sd.dispatch.domain.dispatch.CancelDispatchUseCase;
import sd.dispatch.domain.dispatch.CancelMultipointDispatchUseCase;
import sd.dispatch.domain.dispatch.GetCancelReasonsUseCase;

public final class CancelReasonsFragmentModule_ProvideCancelReasonsPresenterFactory implements Factory<CancelReasonsPresenter> {
  private final CancelReasonsFragmentModule module;

  /**
   * Resolves to the fragment itself, through the view binding.
   */
  private final Provider<CancelReasonsFragmentView> viewProvider;

  private final Provider<GetCancelReasonsUseCase> getCancelReasonsUseCaseProvider;

  private final Provider<CancelDispatchUseCase> cancelDispatchUseCaseProvider;

  /**
   * Each use-case provider typically resolves to a repository-backed use case. Under a scoped
   * graph, all three share one DispatchRepository.
   */
  private final Provider<CancelMultipointDispatchUseCase> cancelMultipointDispatchUseCaseProvider;

  /**
   * Session is not bound in this module, so this provider must come from the parent AppComponent.
   */
  private final Provider<Session> sessionProvider;

  public CancelReasonsFragmentModule_ProvideCancelReasonsPresenterFactory(
      CancelReasonsFragmentModule module,
      Provider<CancelReasonsFragmentView> viewProvider,
      Provider<GetCancelReasonsUseCase> getCancelReasonsUseCaseProvider,
      Provider<CancelDispatchUseCase> cancelDispatchUseCaseProvider,
      Provider<CancelMultipointDispatchUseCase> cancelMultipointDispatchUseCaseProvider,
      Provider<Session> sessionProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.getCancelReasonsUseCaseProvider = getCancelReasonsUseCaseProvider;
    this.cancelDispatchUseCaseProvider = cancelDispatchUseCaseProvider;
    this.cancelMultipointDispatchUseCaseProvider = cancelMultipointDispatchUseCaseProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public CancelReasonsPresenter get() {
    // Java evaluates arguments left to right, so the providers resolve in the order view,
    // get-reasons, cancel, multipoint-cancel, then Session. For example, if the view provider
    // fails, no use case or Session is created. Without a caching wrapper, each call yields a new
    // presenter, but it receives whatever instances the scoped providers cache.
    return provideCancelReasonsPresenter(module, viewProvider.get(), getCancelReasonsUseCaseProvider.get(), cancelDispatchUseCaseProvider.get(), cancelMultipointDispatchUseCaseProvider.get(), sessionProvider.get());
  }

  public static CancelReasonsFragmentModule_ProvideCancelReasonsPresenterFactory create(
      CancelReasonsFragmentModule module,
      Provider<CancelReasonsFragmentView> viewProvider,
      Provider<GetCancelReasonsUseCase> getCancelReasonsUseCaseProvider,
      Provider<CancelDispatchUseCase> cancelDispatchUseCaseProvider,
      Provider<CancelMultipointDispatchUseCase> cancelMultipointDispatchUseCaseProvider,
      Provider<Session> sessionProvider) {
    // Nothing is resolved here; the providers are only stored until get() is called.
    return new CancelReasonsFragmentModule_ProvideCancelReasonsPresenterFactory(module, viewProvider, getCancelReasonsUseCaseProvider, cancelDispatchUseCaseProvider, cancelMultipointDispatchUseCaseProvider, sessionProvider);
  }

  public static CancelReasonsPresenter provideCancelReasonsPresenter(
      CancelReasonsFragmentModule instance,
      CancelReasonsFragmentView view,
      GetCancelReasonsUseCase gcruc,
      CancelDispatchUseCase cduc,
      CancelMultipointDispatchUseCase cmduc,
      Session session) {
    // Throws NullPointerException with the stated message if the module method returns null.
    return Preconditions.checkNotNull(
        instance.provideCancelReasonsPresenter(view, gcruc, cduc, cmduc, session),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
