/*
 * Builds the food live-order presenter on demand from eight inputs: the module and seven providers
 * for the view, three dispatch use cases, session and the two schedulers. get pulls one value from
 * each provider in a fixed order and passes them to the static method, which calls the module and
 * rejects a null result. The factory itself keeps nothing it builds; the component wraps it in
 * DoubleCheck to get one presenter per component.
 */
package sd.dispatch.liveorder.food.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Scheduler;

import sd.dispatch.application.Session;
import sd.dispatch.domain.dispatch.AcceptDispatchUseCase;
import sd.dispatch.domain.dispatch.RejectDispatchUseCase;
import sd.dispatch.domain.dispatch.ViewDispatchUseCase;
import sd.dispatch.liveorder.food.FoodLiveOrderPresenter;
import sd.dispatch.liveorder.food.FoodLiveOrderView;

public final class FoodLiveOrderActivityModule_ProvideLiveOrderPresenterFactory implements Factory<FoodLiveOrderPresenter> {
  private final FoodLiveOrderActivityModule module;

  /**
   * Each provider is held, not its value, so nothing is resolved until get runs.
   */
  private final Provider<FoodLiveOrderView> viewProvider;

  private final Provider<AcceptDispatchUseCase> acceptDispatchUseCaseProvider;

  private final Provider<RejectDispatchUseCase> rejectDispatchUseCaseProvider;

  private final Provider<ViewDispatchUseCase> viewDispatchUseCaseProvider;

  private final Provider<Session> sessionProvider;

  /**
   * Both scheduler providers share one type; only constructor argument order tells observeOn from
   * subscribeOn, so callers must keep that order.
   */
  private final Provider<Scheduler> observeOnProvider;

  private final Provider<Scheduler> subscribeOnProvider;

  public FoodLiveOrderActivityModule_ProvideLiveOrderPresenterFactory(FoodLiveOrderActivityModule module, Provider<FoodLiveOrderView> viewProvider, Provider<AcceptDispatchUseCase> acceptDispatchUseCaseProvider, Provider<RejectDispatchUseCase> rejectDispatchUseCaseProvider, Provider<ViewDispatchUseCase> viewDispatchUseCaseProvider, Provider<Session> sessionProvider, Provider<Scheduler> observeOnProvider, Provider<Scheduler> subscribeOnProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.acceptDispatchUseCaseProvider = acceptDispatchUseCaseProvider;
    this.rejectDispatchUseCaseProvider = rejectDispatchUseCaseProvider;
    this.viewDispatchUseCaseProvider = viewDispatchUseCaseProvider;
    this.sessionProvider = sessionProvider;
    this.observeOnProvider = observeOnProvider;
    this.subscribeOnProvider = subscribeOnProvider;
  }

  @Override
  public FoodLiveOrderPresenter get() {
    // Each call resolves all seven providers afresh and builds a new presenter; for example, three
    // calls without caching would mean three presenters and three calls on each provider.
    return provideLiveOrderPresenter(module, viewProvider.get(), acceptDispatchUseCaseProvider.get(), rejectDispatchUseCaseProvider.get(), viewDispatchUseCaseProvider.get(), sessionProvider.get(), observeOnProvider.get(), subscribeOnProvider.get());
  }

  /**
   * Static creator matching the constructor argument for argument; the component uses this instead
   * of new.
   */
  public static FoodLiveOrderActivityModule_ProvideLiveOrderPresenterFactory create(FoodLiveOrderActivityModule module, Provider<FoodLiveOrderView> viewProvider, Provider<AcceptDispatchUseCase> acceptDispatchUseCaseProvider, Provider<RejectDispatchUseCase> rejectDispatchUseCaseProvider, Provider<ViewDispatchUseCase> viewDispatchUseCaseProvider, Provider<Session> sessionProvider, Provider<Scheduler> observeOnProvider, Provider<Scheduler> subscribeOnProvider) {
    return new FoodLiveOrderActivityModule_ProvideLiveOrderPresenterFactory(module, viewProvider, acceptDispatchUseCaseProvider, rejectDispatchUseCaseProvider, viewDispatchUseCaseProvider, sessionProvider, observeOnProvider, subscribeOnProvider);
  }

  public static FoodLiveOrderPresenter provideLiveOrderPresenter(FoodLiveOrderActivityModule module, FoodLiveOrderView view, AcceptDispatchUseCase aduc, RejectDispatchUseCase rduc, ViewDispatchUseCase vduc, Session session, Scheduler observeOn, Scheduler subscribeOn) {
    // A null from the module method becomes a NullPointerException carrying this message, so no
    // null presenter leaves the factory.
    return Preconditions.checkNotNull(module.provideLiveOrderPresenter(view, aduc, rduc, vduc, session, observeOn, subscribeOn), "Cannot return null from a non-@Nullable @Provides method");
  }
}
