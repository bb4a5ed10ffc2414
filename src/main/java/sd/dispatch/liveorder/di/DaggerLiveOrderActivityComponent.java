/*
 * Builds the live-order object graph on top of an AppComponent and injects it into three activity
 * types. initialize wires providers in dependency order. App-level objects (Retrofit, the error
 * converter, Realm, the session and two schedulers) come through thin AppComponent wrappers. The
 * remote and local dispatch repositories and most use cases are cached per component by
 * DoubleCheck, and everything converges on one cached LiveOrderPresenter. Each inject method sets
 * the session, presenter and locale helper on its activity, and presenter() hands out that same
 * presenter. Instances come only from Builder, which requires an AppComponent.
 */
package sd.dispatch.liveorder.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.realm.Realm;

import javax.inject.Provider;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

import rx.Scheduler;

import sd.dispatch.application.Session;
import sd.dispatch.application.di.AppComponent;
import sd.dispatch.commons.BaseActivity_MembersInjector;
import sd.dispatch.data.commons.ApiErrorResponse;
import sd.dispatch.data.dispatch.DispatchRetrofitService;
import sd.dispatch.domain.dispatch.AcceptDispatchUseCase;
import sd.dispatch.domain.dispatch.AcceptDispatchUseCase_Factory;
import sd.dispatch.domain.dispatch.AcceptStartDispatchUseCase;
import sd.dispatch.domain.dispatch.DispatchRepository;
import sd.dispatch.domain.dispatch.GetDispatchDetailsUseCase;
import sd.dispatch.domain.dispatch.RejectDispatchUseCase;
import sd.dispatch.domain.dispatch.RejectDispatchUseCase_Factory;
import sd.dispatch.domain.dispatch.ViewDispatchUseCase;
import sd.dispatch.domain.dispatch.ViewDispatchUseCase_Factory;
import sd.dispatch.domain.pendingdispatch.GetPendingDispatchFromDbByIdUseCase;
import sd.dispatch.domain.pendingdispatch.GetPendingDispatchesFromDbUseCase;
import sd.dispatch.domain.pendingdispatch.PendingDispatchLocalRepository;
import sd.dispatch.domain.pendingdispatch.RemoveExpiredPendingDispatchesFromDbUseCase;
import sd.dispatch.domain.pendingdispatch.RemovePendingDispatchFromDbByIdUseCase;
import sd.dispatch.domain.pendingdispatch.ViewLocalDispatchUseCase;
import sd.dispatch.liveorder.LiveOrderActivity;
import sd.dispatch.liveorder.LiveOrderActivity_MembersInjector;
import sd.dispatch.liveorder.LiveOrderPresenter;
import sd.dispatch.liveorder.liveorder2.HuaweiLiveOrderActivity;
import sd.dispatch.liveorder.liveorder2.HuaweiLiveOrderActivity_MembersInjector;
import sd.dispatch.liveorder.liveorder2.LiveOrder2Activity;
import sd.dispatch.liveorder.liveorder2.LiveOrder2Activity_MembersInjector;

@SuppressWarnings("unchecked")
public final class DaggerLiveOrderActivityComponent implements LiveOrderActivityComponent {
	/**
	 * Each provider field is assigned once in initialize. Those wrapped in DoubleCheck return the
	 * same instance on every get for this component's lifetime.
	 */
	private Provider<DispatchRetrofitService> provideOrderRetrofitServiceProvider;

	/**
	 * Fetches Retrofit from AppComponent on every get; only the dispatch service built from it is
	 * cached.
	 */
	private Provider<Retrofit> retrofitProvider;

	private Provider<Converter<ResponseBody, ApiErrorResponse>> responseBodyConverterProvider;

	/**
	 * Cached, so the accept, reject, view, details and accept-start use cases all share this one
	 * repository instance.
	 */
	private Provider<DispatchRepository> provideOrdersRepositoryProvider;

	/**
	 * Not wrapped in DoubleCheck, so each get goes back to the factory. Within this class it only
	 * feeds the cached presenter.
	 */
	private Provider<AcceptDispatchUseCase> acceptDispatchUseCaseProvider;

	private Provider<RejectDispatchUseCase> rejectDispatchUseCaseProvider;

	private Provider<GetPendingDispatchesFromDbUseCase> provideGetLiveDispatchesFromDbUseCaseProvider;

	private Provider<GetPendingDispatchFromDbByIdUseCase> provideGetLiveDispatchFromDbByIdUseCaseProvider;

	private Provider<RemoveExpiredPendingDispatchesFromDbUseCase> provideRemoveExpiredLiveDispatchesFromDbUseCaseProvider;

	private Provider<RemovePendingDispatchFromDbByIdUseCase> removePendingDispatchFromDbByIdUseCaseProvider;

	private Provider<ViewDispatchUseCase> viewDispatchUseCaseProvider;

	private Provider<GetDispatchDetailsUseCase> provideGetDispatchDetailsUseCaseProvider;

	private Provider<AcceptStartDispatchUseCase> provideAcceptStartDispatchUseCaseProvider;

	/**
	 * Built from the Realm provider and cached, so the five local-database use cases share one
	 * instance.
	 */
	private Provider<PendingDispatchLocalRepository> provideDispatchOfflineRepositoryProvider;

	private Provider<ViewLocalDispatchUseCase> provideViewLocalDispatchUseCaseProvider;

	private Provider<Session> sessionProvider;

	private Provider<Scheduler> observeOnProvider;

	private Provider<Scheduler> subscribeOnProvider;

	/**
	 * The single presenter shared by presenter() and all three inject methods, created on its
	 * first get.
	 */
	private Provider<sd.dispatch.liveorder.LiveOrderPresenter> provideLiveOrderPresenterProvider;

	private Provider<Realm> realmProvider;

	/**
	 * Kept for the inject methods, which read the session and locale helper straight from
	 * AppComponent rather than through the providers.
	 */
	private final AppComponent appComponent;

	/**
	 * The Builder has already checked that appComponent is set before this runs.
	 */
	private DaggerLiveOrderActivityComponent(Builder builder) {
		appComponent = builder.appComponent;
		initialize(builder);
	}

	public static Builder builder() {
		return new Builder();
	}

	/**
	 * Order matters here. Each create call captures the provider objects passed to it, so a field
	 * must be assigned before any line that uses it; otherwise null is captured. For example,
	 * retrofitProvider is set before the dispatch service, the service before the orders
	 * repository, and that repository before every remote use case and the presenter.
	 */
	private void initialize(final Builder builder) {
		this.retrofitProvider = new RetrofitProvider(builder.appComponent);
		this.provideOrderRetrofitServiceProvider = DoubleCheck.provider(LiveOrderActivityModule_ProvideOrderRetrofitServiceFactory.create(builder.liveOrderActivityModule, retrofitProvider));
		this.responseBodyConverterProvider = new ResponseBodyConverterProvider(builder.appComponent);
		// Pairs the cached dispatch service with the AppComponent converter, so the repository can
		// turn response bodies into ApiErrorResponse.
		this.provideOrdersRepositoryProvider = DoubleCheck.provider(LiveOrderActivityModule_ProvideOrdersRepositoryFactory.create(builder.liveOrderActivityModule, provideOrderRetrofitServiceProvider, responseBodyConverterProvider));

		// Uncached, like the reject and view use cases; the remaining use cases below are wrapped
		// in DoubleCheck.
		this.acceptDispatchUseCaseProvider = AcceptDispatchUseCase_Factory.create(provideOrdersRepositoryProvider);

		this.rejectDispatchUseCaseProvider = RejectDispatchUseCase_Factory.create(provideOrdersRepositoryProvider);

		// Realm is fetched from AppComponent on each get, but here it feeds only the cached
		// offline repository.
		this.realmProvider = new RealmProvider(builder.appComponent);
		this.provideDispatchOfflineRepositoryProvider = DoubleCheck.provider(LiveOrderActivityModule_ProvideDispatchOfflineRepositoryFactory.create(builder.liveOrderActivityModule, realmProvider));
		this.provideGetLiveDispatchesFromDbUseCaseProvider = DoubleCheck.provider(LiveOrderActivityModule_ProvideGetLiveDispatchesFromDbUseCaseFactory.create(builder.liveOrderActivityModule, provideDispatchOfflineRepositoryProvider));

		this.provideGetLiveDispatchFromDbByIdUseCaseProvider = DoubleCheck.provider(LiveOrderActivityModule_ProvideGetLiveDispatchFromDbByIdUseCaseFactory.create(builder.liveOrderActivityModule, provideDispatchOfflineRepositoryProvider));

		this.provideRemoveExpiredLiveDispatchesFromDbUseCaseProvider = DoubleCheck.provider(LiveOrderActivityModule_ProvideRemoveExpiredLiveDispatchesFromDbUseCaseFactory.create(builder.liveOrderActivityModule, provideDispatchOfflineRepositoryProvider));

		this.removePendingDispatchFromDbByIdUseCaseProvider = DoubleCheck.provider(LiveOrderActivityModule_RemovePendingDispatchFromDbByIdUseCaseFactory.create(builder.liveOrderActivityModule, provideDispatchOfflineRepositoryProvider));

		this.viewDispatchUseCaseProvider = ViewDispatchUseCase_Factory.create(provideOrdersRepositoryProvider);

		this.provideGetDispatchDetailsUseCaseProvider = DoubleCheck.provider(LiveOrderActivityModule_ProvideGetDispatchDetailsUseCaseFactory.create(builder.liveOrderActivityModule, provideOrdersRepositoryProvider));

		this.provideAcceptStartDispatchUseCaseProvider = DoubleCheck.provider(LiveOrderActivityModule_ProvideAcceptStartDispatchUseCaseFactory.create(builder.liveOrderActivityModule, provideOrdersRepositoryProvider));

		this.provideViewLocalDispatchUseCaseProvider = DoubleCheck.provider(LiveOrderActivityModule_ProvideViewLocalDispatchUseCaseFactory.create(builder.liveOrderActivityModule, provideDispatchOfflineRepositoryProvider));

		// The session and both schedulers are used only by the presenter, so they are created just
		// before it.
		this.sessionProvider = new SessionProvider(builder.appComponent);
		this.observeOnProvider = new ObserveOnProvider(builder.appComponent);
		this.subscribeOnProvider = new SubscribeOnProvider(builder.appComponent);
		// The presenter takes every use case above plus the session and the two schedulers, in the
		// order the module's factory expects.
		this.provideLiveOrderPresenterProvider = DoubleCheck.provider(LiveOrderActivityModule_ProvideLiveOrderPresenterFactory.create(builder.liveOrderActivityModule, acceptDispatchUseCaseProvider, rejectDispatchUseCaseProvider, provideGetLiveDispatchesFromDbUseCaseProvider, provideGetLiveDispatchFromDbByIdUseCaseProvider, provideRemoveExpiredLiveDispatchesFromDbUseCaseProvider, removePendingDispatchFromDbByIdUseCaseProvider, viewDispatchUseCaseProvider, provideGetDispatchDetailsUseCaseProvider, provideAcceptStartDispatchUseCaseProvider, provideViewLocalDispatchUseCaseProvider, sessionProvider, observeOnProvider, subscribeOnProvider));
	}

	/**
	 * Each inject overload fills the activity's fields and returns the same instance it was given.
	 */
	@Override
	public LiveOrderActivity inject(LiveOrderActivity activity) {
		return injectLiveOrderActivity(activity);
	}

	@Override
	public LiveOrder2Activity inject(LiveOrder2Activity activity) {
		return injectLiveOrder2Activity(activity);
	}

	@Override
	public HuaweiLiveOrderActivity inject(HuaweiLiveOrderActivity activity) {
		return injectHuaweiLiveOrderActivity(activity);
	}

	/**
	 * Returns the cached presenter, the same object the inject methods place into activities built
	 * from this component.
	 */
	@Override
	public sd.dispatch.liveorder.LiveOrderPresenter presenter() {
		return provideLiveOrderPresenterProvider.get();
	}

	/**
	 * The session is set twice: once into the BaseActivity field and once into this activity's own
	 * field, each from a separate appComponent.session() call. A null from AppComponent throws
	 * NullPointerException with the given message.
	 */
	private LiveOrderActivity injectLiveOrderActivity(LiveOrderActivity instance) {
		BaseActivity_MembersInjector.injectMSession(instance, Preconditions.checkNotNull(appComponent.session(), "Cannot return null from a non-@Nullable component method"));
		LiveOrderActivity_MembersInjector.injectPresenter(instance, provideLiveOrderPresenterProvider.get());
		LiveOrderActivity_MembersInjector.injectMLocaleUtil(instance, Preconditions.checkNotNull(appComponent.localeUtil(), "Cannot return null from a non-@Nullable component method"));
		LiveOrderActivity_MembersInjector.injectSession(instance, Preconditions.checkNotNull(appComponent.session(), "Cannot return null from a non-@Nullable component method"));
		return instance;
	}

	/**
	 * The same four steps as for LiveOrderActivity, through this activity's own members injector.
	 */
	private LiveOrder2Activity injectLiveOrder2Activity(LiveOrder2Activity instance) {
		BaseActivity_MembersInjector.injectMSession(instance, Preconditions.checkNotNull(appComponent.session(), "Cannot return null from a non-@Nullable component method"));
		LiveOrder2Activity_MembersInjector.injectPresenter(instance, provideLiveOrderPresenterProvider.get());
		LiveOrder2Activity_MembersInjector.injectMLocaleUtil(instance, Preconditions.checkNotNull(appComponent.localeUtil(), "Cannot return null from a non-@Nullable component method"));
		LiveOrder2Activity_MembersInjector.injectSession(instance, Preconditions.checkNotNull(appComponent.session(), "Cannot return null from a non-@Nullable component method"));
		return instance;
	}

	/**
	 * The same four steps again, for the third activity type.
	 */
	private HuaweiLiveOrderActivity injectHuaweiLiveOrderActivity(HuaweiLiveOrderActivity instance) {
		BaseActivity_MembersInjector.injectMSession(instance, Preconditions.checkNotNull(appComponent.session(), "Cannot return null from a non-@Nullable component method"));
		HuaweiLiveOrderActivity_MembersInjector.injectPresenter(instance, provideLiveOrderPresenterProvider.get());
		HuaweiLiveOrderActivity_MembersInjector.injectMLocaleUtil(instance, Preconditions.checkNotNull(appComponent.localeUtil(), "Cannot return null from a non-@Nullable component method"));
		HuaweiLiveOrderActivity_MembersInjector.injectSession(instance, Preconditions.checkNotNull(appComponent.session(), "Cannot return null from a non-@Nullable component method"));
		return instance;
	}

	/**
	 * Collects the module and the AppComponent; both setters reject null and return the builder
	 * for chaining.
	 */
	public static final class Builder {
		private LiveOrderActivityModule liveOrderActivityModule;

		private AppComponent appComponent;

		private Builder() {
		}

		/**
		 * A missing module is replaced by a default LiveOrderActivityModule. A missing
		 * AppComponent makes checkBuilderRequirement throw IllegalStateException.
		 */
		public LiveOrderActivityComponent build() {
			if (liveOrderActivityModule == null) {
				this.liveOrderActivityModule = new LiveOrderActivityModule();
			}
			Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
			return new DaggerLiveOrderActivityComponent(this);
		}

		public Builder liveOrderActivityModule(LiveOrderActivityModule liveOrderActivityModule) {
			this.liveOrderActivityModule = Preconditions.checkNotNull(liveOrderActivityModule);
			return this;
		}

		public Builder appComponent(AppComponent appComponent) {
			this.appComponent = Preconditions.checkNotNull(appComponent);
			return this;
		}
	}

	/**
	 * This wrapper and the ones below hold the AppComponent and call it on every get, so nothing
	 * is cached at this level. Any caching comes from the DoubleCheck around their consumers, and
	 * each wrapper throws NullPointerException if AppComponent returns null.
	 */
	private static class RetrofitProvider implements Provider<Retrofit> {
		private final AppComponent appComponent;

		RetrofitProvider(AppComponent appComponent) {
			this.appComponent = appComponent;
		}

		@Override
		public Retrofit get() {
			return Preconditions.checkNotNull(appComponent.retrofit(), "Cannot return null from a non-@Nullable component method");
		}
	}

	private static class ResponseBodyConverterProvider implements Provider<Converter<ResponseBody, ApiErrorResponse>> {
		private final AppComponent appComponent;

		ResponseBodyConverterProvider(AppComponent appComponent) {
			this.appComponent = appComponent;
		}

		@Override
		public Converter<ResponseBody, ApiErrorResponse> get() {
			return Preconditions.checkNotNull(appComponent.responseBodyConverter(), "Cannot return null from a non-@Nullable component method");
		}
	}

	private static class RealmProvider implements Provider<Realm> {
		private final AppComponent appComponent;

		RealmProvider(AppComponent appComponent) {
			this.appComponent = appComponent;
		}

		@Override
		public Realm get() {
			return Preconditions.checkNotNull(appComponent.realm(), "Cannot return null from a non-@Nullable component method");
		}
	}

	private static class SessionProvider implements Provider<Session> {
		private final AppComponent appComponent;

		SessionProvider(AppComponent appComponent) {
			this.appComponent = appComponent;
		}

		@Override
		public Session get() {
			return Preconditions.checkNotNull(appComponent.session(), "Cannot return null from a non-@Nullable component method");
		}
	}

	/**
	 * The two Scheduler providers share a type and differ only in which AppComponent method they
	 * call: observeOn here, subscribeOn below.
	 */
	private static class ObserveOnProvider implements Provider<Scheduler> {
		private final AppComponent appComponent;

		ObserveOnProvider(AppComponent appComponent) {
			this.appComponent = appComponent;
		}

		@Override
		public Scheduler get() {
			return Preconditions.checkNotNull(appComponent.observeOn(), "Cannot return null from a non-@Nullable component method");
		}
	}

	private static class SubscribeOnProvider implements Provider<Scheduler> {
		private final AppComponent appComponent;

		SubscribeOnProvider(AppComponent appComponent) {
			this.appComponent = appComponent;
		}

		@Override
		public Scheduler get() {
			return Preconditions.checkNotNull(appComponent.subscribeOn(), "Cannot return null from a non-@Nullable component method");
		}
	}
}
