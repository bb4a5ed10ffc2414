/*
 * Assembles LiveOrderPresenter from thirteen dependencies plus the module. The constructor and
 * create() only store providers, and nothing is resolved until get(). That call pulls one value
 * from each provider in declaration order and forwards them to the static
 * provideLiveOrderPresenter, which calls the module and rejects a null presenter. The class caches
 * nothing, so any one-per-activity reuse of the presenter is not handled here.
 */
package sd.dispatch.liveorder.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Scheduler;

import sd.dispatch.application.Session;
import sd.dispatch.domain.dispatch.AcceptDispatchUseCase;
import sd.dispatch.domain.dispatch.AcceptStartDispatchUseCase;
import sd.dispatch.domain.dispatch.GetDispatchDetailsUseCase;
import sd.dispatch.domain.dispatch.RejectDispatchUseCase;
import sd.dispatch.domain.dispatch.ViewDispatchUseCase;
import sd.dispatch.domain.pendingdispatch.GetPendingDispatchFromDbByIdUseCase;
import sd.dispatch.domain.pendingdispatch.GetPendingDispatchesFromDbUseCase;
import sd.dispatch.domain.pendingdispatch.RemoveExpiredPendingDispatchesFromDbUseCase;
import sd.dispatch.domain.pendingdispatch.RemovePendingDispatchFromDbByIdUseCase;
import sd.dispatch.domain.pendingdispatch.ViewLocalDispatchUseCase;
import sd.dispatch.liveorder.LiveOrderPresenter;

public final class LiveOrderActivityModule_ProvideLiveOrderPresenterFactory
    implements Factory<LiveOrderPresenter> {
  /**
   * Holds the module whose provideLiveOrderPresenter actually constructs the presenter.
   */
  private final LiveOrderActivityModule module;

  /**
   * The accept, reject and view use cases are bound outside LiveOrderActivityModule but reach this
   * class the same way, as providers.
   */
  private final Provider<AcceptDispatchUseCase> acceptDispatchUseCaseProvider;

  private final Provider<RejectDispatchUseCase> rejectDispatchUseCaseProvider;

  /**
   * Feeds the parameter called getDispatchesFromDbUseCase in the module method; the names differ,
   * but position and type match.
   */
  private final Provider<GetPendingDispatchesFromDbUseCase> getPendingDispatchesFromDbUseCaseProvider;

  private final Provider<GetPendingDispatchFromDbByIdUseCase> getPendingDispatchFromDbByIdUseCaseProvider;

  private final Provider<RemoveExpiredPendingDispatchesFromDbUseCase> removeExpiredPendingDispatchesFromDbUseCaseProvider;

  private final Provider<RemovePendingDispatchFromDbByIdUseCase> removePendingDispatchFromDbByIdUseCaseProvider;

  private final Provider<ViewDispatchUseCase> viewDispatchUseCaseProvider;

  private final Provider<GetDispatchDetailsUseCase> getDispatchDetailsUseCaseProvider;

  /**
   * Supplies the use case that LiveOrderActivityModule builds on DispatchRepository; resolving it
   * may in turn resolve that repository.
   */
  private final Provider<AcceptStartDispatchUseCase> acceptStartDispatchUseCaseProvider;

  /**
   * Supplies the use case built on the local DAO, resolved like the other pending-dispatch ones.
   */
  private final Provider<ViewLocalDispatchUseCase> viewLocalDispatchUseCaseProvider;

  private final Provider<Session> sessionProvider;

  /**
   * Both scheduler providers share the type Provider<Scheduler>; only the order in which the
   * creator passes them tells the observe-on scheduler from the subscribe-on one, so the two must
   * not be swapped in the constructor, in create() or in get().
   */
  private final Provider<Scheduler> observeOnProvider;

  private final Provider<Scheduler> subscribeOnProvider;

  /**
   * Stores the fourteen arguments as given, with no null checks; a null provider shows up only
   * later as a NullPointerException inside get().
   */
  public LiveOrderActivityModule_ProvideLiveOrderPresenterFactory(
      LiveOrderActivityModule module,
      Provider<AcceptDispatchUseCase> acceptDispatchUseCaseProvider,
      Provider<RejectDispatchUseCase> rejectDispatchUseCaseProvider,
      Provider<GetPendingDispatchesFromDbUseCase> getPendingDispatchesFromDbUseCaseProvider,
      Provider<GetPendingDispatchFromDbByIdUseCase> getPendingDispatchFromDbByIdUseCaseProvider,
      Provider<RemoveExpiredPendingDispatchesFromDbUseCase>
          removeExpiredPendingDispatchesFromDbUseCaseProvider,
      Provider<RemovePendingDispatchFromDbByIdUseCase>
          removePendingDispatchFromDbByIdUseCaseProvider,
      Provider<ViewDispatchUseCase> viewDispatchUseCaseProvider,
      Provider<GetDispatchDetailsUseCase> getDispatchDetailsUseCaseProvider,
      Provider<AcceptStartDispatchUseCase> acceptStartDispatchUseCaseProvider,
      Provider<ViewLocalDispatchUseCase> viewLocalDispatchUseCaseProvider,
      Provider<Session> sessionProvider,
      Provider<Scheduler> observeOnProvider,
      Provider<Scheduler> subscribeOnProvider) {
    // The order of these assignments does not matter; only the parameter order of this constructor
    // has to match what callers pass.
    this.module = module;
    this.acceptDispatchUseCaseProvider = acceptDispatchUseCaseProvider;
    this.rejectDispatchUseCaseProvider = rejectDispatchUseCaseProvider;
    this.getPendingDispatchesFromDbUseCaseProvider = getPendingDispatchesFromDbUseCaseProvider;
    this.getPendingDispatchFromDbByIdUseCaseProvider = getPendingDispatchFromDbByIdUseCaseProvider;
    this.removeExpiredPendingDispatchesFromDbUseCaseProvider = removeExpiredPendingDispatchesFromDbUseCaseProvider;
    this.removePendingDispatchFromDbByIdUseCaseProvider = removePendingDispatchFromDbByIdUseCaseProvider;
    this.viewDispatchUseCaseProvider = viewDispatchUseCaseProvider;
    this.getDispatchDetailsUseCaseProvider = getDispatchDetailsUseCaseProvider;
    this.acceptStartDispatchUseCaseProvider = acceptStartDispatchUseCaseProvider;
    this.viewLocalDispatchUseCaseProvider = viewLocalDispatchUseCaseProvider;
    this.sessionProvider = sessionProvider;
    this.observeOnProvider = observeOnProvider;
    this.subscribeOnProvider = subscribeOnProvider;
  }

  /**
   * Java evaluates the thirteen provider calls left to right, so dependencies are resolved in
   * field order; if any provider throws, later ones are not asked and no presenter is built.
   */
  @Override
  public LiveOrderPresenter get() {
    // Every call resolves all providers again and builds a new presenter through the module; an
    // unscoped provider therefore yields fresh use cases each time.
    return provideLiveOrderPresenter(
        module,
        acceptDispatchUseCaseProvider.get(),
        rejectDispatchUseCaseProvider.get(),
        getPendingDispatchesFromDbUseCaseProvider.get(),
        getPendingDispatchFromDbByIdUseCaseProvider.get(),
        removeExpiredPendingDispatchesFromDbUseCaseProvider.get(),
        removePendingDispatchFromDbByIdUseCaseProvider.get(),
        viewDispatchUseCaseProvider.get(),
        getDispatchDetailsUseCaseProvider.get(),
        acceptStartDispatchUseCaseProvider.get(),
        viewLocalDispatchUseCaseProvider.get(),
        sessionProvider.get(),
        observeOnProvider.get(),
        subscribeOnProvider.get());
  }

  /**
   * Static factory with the same parameter order as the constructor; it only wraps the providers
   * and resolves nothing.
   */
  public static LiveOrderActivityModule_ProvideLiveOrderPresenterFactory create(
      LiveOrderActivityModule module,
      Provider<AcceptDispatchUseCase> acceptDispatchUseCaseProvider,
      Provider<RejectDispatchUseCase> rejectDispatchUseCaseProvider,
      Provider<GetPendingDispatchesFromDbUseCase> getPendingDispatchesFromDbUseCaseProvider,
      Provider<GetPendingDispatchFromDbByIdUseCase> getPendingDispatchFromDbByIdUseCaseProvider,
      Provider<RemoveExpiredPendingDispatchesFromDbUseCase>
          removeExpiredPendingDispatchesFromDbUseCaseProvider,
      Provider<RemovePendingDispatchFromDbByIdUseCase>
          removePendingDispatchFromDbByIdUseCaseProvider,
      Provider<ViewDispatchUseCase> viewDispatchUseCaseProvider,
      Provider<GetDispatchDetailsUseCase> getDispatchDetailsUseCaseProvider,
      Provider<AcceptStartDispatchUseCase> acceptStartDispatchUseCaseProvider,
      Provider<ViewLocalDispatchUseCase> viewLocalDispatchUseCaseProvider,
      Provider<Session> sessionProvider,
      Provider<Scheduler> observeOnProvider,
      Provider<Scheduler> subscribeOnProvider) {
    // The argument order here is the only thing pairing each provider with its field.
    return new LiveOrderActivityModule_ProvideLiveOrderPresenterFactory(
        module,
        acceptDispatchUseCaseProvider,
        rejectDispatchUseCaseProvider,
        getPendingDispatchesFromDbUseCaseProvider,
        getPendingDispatchFromDbByIdUseCaseProvider,
        removeExpiredPendingDispatchesFromDbUseCaseProvider,
        removePendingDispatchFromDbByIdUseCaseProvider,
        viewDispatchUseCaseProvider,
        getDispatchDetailsUseCaseProvider,
        acceptStartDispatchUseCaseProvider,
        viewLocalDispatchUseCaseProvider,
        sessionProvider,
        observeOnProvider,
        subscribeOnProvider);
  }

  /**
   * Usable without a Factory instance by callers that already hold every dependency; the argument
   * order must mirror the module method, since the two Scheduler parameters share a type and a
   * swap would still compile.
   */
  public static LiveOrderPresenter provideLiveOrderPresenter(
      LiveOrderActivityModule module,
      AcceptDispatchUseCase acceptDispatchUseCase,
      RejectDispatchUseCase rejectDispatchUseCase,
      GetPendingDispatchesFromDbUseCase getDispatchesFromDbUseCase,
      GetPendingDispatchFromDbByIdUseCase getDispatchFromDbByIdUseCase,
      RemoveExpiredPendingDispatchesFromDbUseCase removeExpiredDispatchesFromDbUseCase,
      RemovePendingDispatchFromDbByIdUseCase removeDispatchFromDbByIdUseCase,
      ViewDispatchUseCase viewDispatchUseCase,
      GetDispatchDetailsUseCase getDispatchDetailsUseCase,
      AcceptStartDispatchUseCase acceptStartDispatchUseCase,
      ViewLocalDispatchUseCase viewLocalDispatchUseCase,
      Session session,
      Scheduler observeOnScheduler,
      Scheduler subscribeOnScheduler) {
    // If the module returns null, checkNotNull throws NullPointerException with this message
    // instead of handing a null presenter to the caller.
    return Preconditions.checkNotNull(
        module.provideLiveOrderPresenter(
            acceptDispatchUseCase,
            rejectDispatchUseCase,
            getDispatchesFromDbUseCase,
            getDispatchFromDbByIdUseCase,
            removeExpiredDispatchesFromDbUseCase,
            removeDispatchFromDbByIdUseCase,
            viewDispatchUseCase,
            getDispatchDetailsUseCase,
            acceptStartDispatchUseCase,
            viewLocalDispatchUseCase,
            session,
            observeOnScheduler,
            subscribeOnScheduler),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
