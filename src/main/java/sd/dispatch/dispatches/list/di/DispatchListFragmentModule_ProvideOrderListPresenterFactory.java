/*
 * Supplies a DispatchListPresenter by taking a view, three dispatch use cases and a Session from
 * their providers and passing them to DispatchListFragmentModule.provideOrderListPresenter.
 * Nothing is cached: each get() asks every provider again, so the providers' own scoping decides
 * whether instances are shared. The static provideOrderListPresenter helper makes the module call
 * and rejects a null result. create() only wraps the constructor.
 */
package sd.dispatch.dispatches.list.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.dispatch.application.Session;
import sd.dispatch.dispatches.list.DispatchListPresenter;
import sd.dispatch.dispatches.list.DispatchListView;
import sd.dispatch.domain.dispatch.GetActiveDispatchesUseCase;
import sd.dispatch.domain.dispatch.GetCompletedDispatchesUseCase;
import sd.dispatch.domain.dispatch.GetPendingDispatchesUseCase;

public final class DispatchListFragmentModule_ProvideOrderListPresenterFactory implements Factory<DispatchListPresenter> {
  private final DispatchListFragmentModule module;

  private final Provider<DispatchListView> viewProvider;

  private final Provider<GetActiveDispatchesUseCase> getActiveDispatchesUseCaseProvider;

  /**
   * Supplies the GetCompletedDispatchesUseCase. get() passes it in the completed-dispatches slot,
   * between the active and pending use cases.
   */
  private final Provider<GetCompletedDispatchesUseCase> getUnpaidDispatchesUseCaseProvider;

  private final Provider<GetPendingDispatchesUseCase> getPendingDispatchesUseCaseProvider;

  private final Provider<Session> sessionProvider;

  public DispatchListFragmentModule_ProvideOrderListPresenterFactory(
      DispatchListFragmentModule module,
      Provider<DispatchListView> viewProvider,
      Provider<GetActiveDispatchesUseCase> getActiveDispatchesUseCaseProvider,
      Provider<GetCompletedDispatchesUseCase> getUnpaidDispatchesUseCaseProvider,
      Provider<GetPendingDispatchesUseCase> getPendingDispatchesUseCaseProvider,
      Provider<Session> sessionProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.getActiveDispatchesUseCaseProvider = getActiveDispatchesUseCaseProvider;
    this.getUnpaidDispatchesUseCaseProvider = getUnpaidDispatchesUseCaseProvider;
    this.getPendingDispatchesUseCaseProvider = getPendingDispatchesUseCaseProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public DispatchListPresenter get() {
    // Each provider's get() runs once per call, in argument order, before the module method runs.
    // If a provider throws, no presenter is built and the exception reaches the caller.
    return provideOrderListPresenter(module, viewProvider.get(), getActiveDispatchesUseCaseProvider.get(), getUnpaidDispatchesUseCaseProvider.get(), getPendingDispatchesUseCaseProvider.get(), sessionProvider.get());
  }

  public static DispatchListFragmentModule_ProvideOrderListPresenterFactory create(
      DispatchListFragmentModule module,
      Provider<DispatchListView> viewProvider,
      Provider<GetActiveDispatchesUseCase> getActiveDispatchesUseCaseProvider,
      Provider<GetCompletedDispatchesUseCase> getUnpaidDispatchesUseCaseProvider,
      Provider<GetPendingDispatchesUseCase> getPendingDispatchesUseCaseProvider,
      Provider<Session> sessionProvider) {
    return new DispatchListFragmentModule_ProvideOrderListPresenterFactory(module, viewProvider, getActiveDispatchesUseCaseProvider, getUnpaidDispatchesUseCaseProvider, getPendingDispatchesUseCaseProvider, sessionProvider);
  }

  public static DispatchListPresenter provideOrderListPresenter(
      DispatchListFragmentModule module, DispatchListView view,
      GetActiveDispatchesUseCase gaduc, GetCompletedDispatchesUseCase gcduc,
      GetPendingDispatchesUseCase gpduc, Session session) {
    // A null from the module method becomes a NullPointerException with this message, so get()
    // never returns null.
    return Preconditions.checkNotNull(
        module.provideOrderListPresenter(view, gaduc, gcduc, gpduc, session),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
