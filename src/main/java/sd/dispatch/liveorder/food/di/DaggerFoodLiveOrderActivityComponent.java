/*
 * Wires the food live-order screen's object graph for one activity, mixing objects built from
 * FoodLiveOrderActivityModule with objects read from an AppComponent. The builder takes both
 * inputs, and the constructor then links a chain of providers in initialize: Retrofit feeds the
 * dispatch service, the service and error converter feed the repository, the repository feeds
 * three use cases, and those use cases plus session and schedulers feed the presenter. Providers
 * wrapped in DoubleCheck build their object on first request and reuse it for the life of this
 * component. Injecting the activity hands it that same presenter and reads session and localeUtil
 * straight from AppComponent.
 */
package sd.dispatch.liveorder.food.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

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
import sd.dispatch.domain.dispatch.DispatchRepository;
import sd.dispatch.domain.dispatch.RejectDispatchUseCase;
import sd.dispatch.domain.dispatch.RejectDispatchUseCase_Factory;
import sd.dispatch.domain.dispatch.ViewDispatchUseCase;
import sd.dispatch.domain.dispatch.ViewDispatchUseCase_Factory;
import sd.dispatch.liveorder.food.FoodLiveOrderActivity;
import sd.dispatch.liveorder.food.FoodLiveOrderActivity_MembersInjector;
import sd.dispatch.liveorder.food.FoodLiveOrderPresenter;
import sd.dispatch.liveorder.food.FoodLiveOrderView;

public final class DaggerFoodLiveOrderActivityComponent implements FoodLiveOrderActivityComponent {
  /**
   * Every Provider field is assigned once in initialize; the ones wrapped in DoubleCheck return
   * one cached instance, the others return whatever their source yields on each get.
   */
  private Provider<FoodLiveOrderView> provideFoodLiveOrderViewProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<DispatchRetrofitService> provideOrderRetrofitServiceProvider;

  private Provider<Converter<ResponseBody, ApiErrorResponse>> responseBodyConverterProvider;

  private Provider<DispatchRepository> provideOrdersRepositoryProvider;

  private Provider<AcceptDispatchUseCase> acceptDispatchUseCaseProvider;

  private Provider<RejectDispatchUseCase> rejectDispatchUseCaseProvider;

  private Provider<ViewDispatchUseCase> viewDispatchUseCaseProvider;

  private Provider<Session> sessionProvider;

  private Provider<Scheduler> observeOnProvider;

  private Provider<Scheduler> subscribeOnProvider;

  private Provider<FoodLiveOrderPresenter> provideLiveOrderPresenterProvider;

  /**
   * Kept so the injection method can call session() and localeUtil() directly; the provider
   * adapters hold their own reference.
   */
  private final AppComponent appComponent;

  private DaggerFoodLiveOrderActivityComponent(FoodLiveOrderActivityModule foodLiveOrderActivityModuleParam, AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    // Must run in the constructor, because inject and presenter read the provider fields and would
    // hit null before it.
    initialize(foodLiveOrderActivityModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each factory captures the provider objects passed to create, so a provider must
   * be assigned before any later line passes it on, or the factory would hold null and fail on its
   * first get.
   */
  private void initialize(final FoodLiveOrderActivityModule foodLiveOrderActivityModuleParam, final AppComponent appComponentParam) {
    this.provideFoodLiveOrderViewProvider = DoubleCheck.provider(FoodLiveOrderActivityModule_ProvideFoodLiveOrderViewFactory.create(foodLiveOrderActivityModuleParam));
    this.retrofitProvider = new RetrofitProvider(appComponentParam);
    // Cached, so the repository and every later consumer share one Retrofit proxy per component.
    this.provideOrderRetrofitServiceProvider = DoubleCheck.provider(FoodLiveOrderActivityModule_ProvideOrderRetrofitServiceFactory.create(foodLiveOrderActivityModuleParam, retrofitProvider));
    this.responseBodyConverterProvider = new ResponseBodyConverterProvider(appComponentParam);
    this.provideOrdersRepositoryProvider = DoubleCheck.provider(FoodLiveOrderActivityModule_ProvideOrdersRepositoryFactory.create(foodLiveOrderActivityModuleParam, provideOrderRetrofitServiceProvider, responseBodyConverterProvider));
    // The use-case providers are not wrapped in DoubleCheck, so this component adds no caching for
    // them; because the presenter is cached, they are requested once, when the presenter is first
    // built.
    this.acceptDispatchUseCaseProvider = AcceptDispatchUseCase_Factory.create(provideOrdersRepositoryProvider);
    this.rejectDispatchUseCaseProvider = RejectDispatchUseCase_Factory.create(provideOrdersRepositoryProvider);
    this.viewDispatchUseCaseProvider = ViewDispatchUseCase_Factory.create(provideOrdersRepositoryProvider);
    this.sessionProvider = new SessionProvider(appComponentParam);
    this.observeOnProvider = new ObserveOnProvider(appComponentParam);
    this.subscribeOnProvider = new SubscribeOnProvider(appComponentParam);
    // Nothing is built here; the whole chain runs on the first get, then DoubleCheck keeps that
    // presenter.
    this.provideLiveOrderPresenterProvider = DoubleCheck.provider(FoodLiveOrderActivityModule_ProvideLiveOrderPresenterFactory.create(foodLiveOrderActivityModuleParam, provideFoodLiveOrderViewProvider, acceptDispatchUseCaseProvider, rejectDispatchUseCaseProvider, viewDispatchUseCaseProvider, sessionProvider, observeOnProvider, subscribeOnProvider));
  }

  @Override
  public FoodLiveOrderActivity inject(FoodLiveOrderActivity activity) {
    return injectFoodLiveOrderActivity(activity);
  }

  @Override
  public FoodLiveOrderPresenter presenter() {
    // Returns the same presenter instance that inject places into the activity.
    return provideLiveOrderPresenterProvider.get();
  }

  private FoodLiveOrderActivity injectFoodLiveOrderActivity(FoodLiveOrderActivity instance) {
    // session() is called twice, once for the base-activity field and once for the activity's own
    // field, and each result is null-checked separately.
    BaseActivity_MembersInjector.injectMSession(instance, Preconditions.checkNotNull(appComponent.session(), "Cannot return null from a non-@Nullable component method"));
    // The activity and presenter() share one presenter, so state set through either is seen by
    // both.
    FoodLiveOrderActivity_MembersInjector.injectMPresenter(instance, provideLiveOrderPresenterProvider.get());
    FoodLiveOrderActivity_MembersInjector.injectMLocaleUtil(instance, Preconditions.checkNotNull(appComponent.localeUtil(), "Cannot return null from a non-@Nullable component method"));
    FoodLiveOrderActivity_MembersInjector.injectSession(instance, Preconditions.checkNotNull(appComponent.session(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private FoodLiveOrderActivityModule foodLiveOrderActivityModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder foodLiveOrderActivityModule(FoodLiveOrderActivityModule foodLiveOrderActivityModule) {
      // A null module fails here at once with a NullPointerException rather than later in build.
      this.foodLiveOrderActivityModule = Preconditions.checkNotNull(foodLiveOrderActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public FoodLiveOrderActivityComponent build() {
      // Throws IllegalStateException if the module setter was never called; the next line does the
      // same for appComponent.
      Preconditions.checkBuilderRequirement(foodLiveOrderActivityModule, FoodLiveOrderActivityModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerFoodLiveOrderActivityComponent(foodLiveOrderActivityModule, appComponent);
    }
  }

  /**
   * The adapter classes below ask AppComponent again on each get and reject a null result, so any
   * reuse of these objects depends on AppComponent, not on this component.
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

  private static class ObserveOnProvider implements Provider<Scheduler> {
    private final AppComponent appComponent;

    ObserveOnProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Scheduler get() {
      // ObserveOn and SubscribeOn both yield a Scheduler; only the AppComponent method each
      // adapter calls decides which scheduler lands in which presenter argument.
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
