/*
 * Wires the completed-dispatch-details screen by building a chain of providers from Retrofit up to
 * the presenter and using it to inject a CompletedDispatchDetailsActivity. A component can only be
 * made through Builder, which needs both the module and an AppComponent; the constructor then
 * links the providers in initialize. Retrofit, the error-body converter and the Session come from
 * AppComponent. The retrofit service, repository, use case and presenter come from the module and
 * are each memoized, so one component shares a single presenter across every activity it injects.
 */
package sd.dispatch.dispatches.details.completeddispatchdetails.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

import sd.dispatch.application.di.AppComponent;
import sd.dispatch.commons.BaseActivity_MembersInjector;
import sd.dispatch.data.commons.ApiErrorResponse;
import sd.dispatch.data.dispatch.DispatchRetrofitService;
import sd.dispatch.dispatches.details.completeddispatchdetails.CompletedDispatchDetailsActivity;
import sd.dispatch.dispatches.details.completeddispatchdetails.CompletedDispatchDetailsActivity_MembersInjector;
import sd.dispatch.dispatches.details.completeddispatchdetails.DispatchDetailsPresenter;
import sd.dispatch.domain.dispatch.DispatchRepository;
import sd.dispatch.domain.dispatch.RateClientUseCase;

public final class DaggerCompletedDispatchDetailsComponent implements CompletedDispatchDetailsComponent {
  private Provider<DispatchRetrofitService> provideOrderRetrofitServiceProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<Converter<ResponseBody, ApiErrorResponse>> responseBodyConverterProvider;

  private Provider<DispatchRepository> provideOrdersRepositoryProvider;

  private Provider<RateClientUseCase> provideRateClientUseCaseProvider;

  private Provider<DispatchDetailsPresenter> provideCompletedDispatchDetailsPresenterProvider;

  /**
   * Kept so that the Session can be fetched from it at each injection, rather than through a
   * stored provider.
   */
  private final AppComponent appComponent;

  private DaggerCompletedDispatchDetailsComponent(CompletedDispatchDetailsModule completedDispatchDetailsModuleParam,
      AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    // initialize must run here, before inject can be called, because every provider field is null
    // until it assigns them.
    initialize(completedDispatchDetailsModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final CompletedDispatchDetailsModule completedDispatchDetailsModuleParam,
      final AppComponent appComponentParam) {
    // The assignments go in dependency order: each factory's create receives provider fields set
    // on earlier lines. Moving a line above the one that fills its input would hand create a null
    // provider.
    this.retrofitProvider = new sd_dispatch_application_di_AppComponent_retrofit(appComponentParam);
    // DoubleCheck.provider caches the first value get produces and returns it on all later calls.
    // So retrofitProvider, though not cached itself, is consulted at most once through this path.
    this.provideOrderRetrofitServiceProvider = DoubleCheck.provider(CompletedDispatchDetailsModule_ProvideOrderRetrofitServiceFactory.create(completedDispatchDetailsModuleParam, retrofitProvider));
    this.responseBodyConverterProvider = new sd_dispatch_application_di_AppComponent_responseBodyConverter(appComponentParam);
    this.provideOrdersRepositoryProvider = DoubleCheck.provider(CompletedDispatchDetailsModule_ProvideOrdersRepositoryFactory.create(completedDispatchDetailsModuleParam, provideOrderRetrofitServiceProvider, responseBodyConverterProvider));
    this.provideRateClientUseCaseProvider = DoubleCheck.provider(CompletedDispatchDetailsModule_ProvideRateClientUseCaseFactory.create(completedDispatchDetailsModuleParam, provideOrdersRepositoryProvider));
    // Because the presenter provider is cached, two inject calls on one component give both
    // activities the same DispatchDetailsPresenter instance.
    this.provideCompletedDispatchDetailsPresenterProvider = DoubleCheck.provider(CompletedDispatchDetailsModule_ProvideCompletedDispatchDetailsPresenterFactory.create(completedDispatchDetailsModuleParam, provideRateClientUseCaseProvider));
  }

  @Override
  public void inject(CompletedDispatchDetailsActivity activity) {
    injectCompletedDispatchDetailsActivity(activity);
  }

  private CompletedDispatchDetailsActivity injectCompletedDispatchDetailsActivity(
      CompletedDispatchDetailsActivity instance) {
    // The session is requested from AppComponent on every injection rather than cached here. A
    // null session throws NullPointerException before the presenter is touched.
    BaseActivity_MembersInjector.injectMSession(instance, Preconditions.checkNotNull(appComponent.session(), "Cannot return null from a non-@Nullable component method"));
    // The first call here builds the whole chain: presenter, use case, repository, retrofit
    // service and Retrofit. Later calls return the cached presenter.
    CompletedDispatchDetailsActivity_MembersInjector.injectPresenter(instance, provideCompletedDispatchDetailsPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private CompletedDispatchDetailsModule completedDispatchDetailsModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder completedDispatchDetailsModule(
        CompletedDispatchDetailsModule completedDispatchDetailsModule) {
      // Setters reject null immediately, so a value can only be missing if its setter is never
      // called, which build then catches.
      this.completedDispatchDetailsModule = Preconditions.checkNotNull(completedDispatchDetailsModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * The module and AppComponent are both required, and build() throws if either was never set.
     */
    public CompletedDispatchDetailsComponent build() {
      Preconditions.checkBuilderRequirement(completedDispatchDetailsModule, CompletedDispatchDetailsModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerCompletedDispatchDetailsComponent(completedDispatchDetailsModule, appComponent);
    }
  }

  private static class sd_dispatch_application_di_AppComponent_retrofit implements Provider<Retrofit> {
    private final AppComponent appComponent;

    sd_dispatch_application_di_AppComponent_retrofit(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit get() {
      return Preconditions.checkNotNull(appComponent.retrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class sd_dispatch_application_di_AppComponent_responseBodyConverter implements Provider<Converter<ResponseBody, ApiErrorResponse>> {
    private final AppComponent appComponent;

    sd_dispatch_application_di_AppComponent_responseBodyConverter(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Converter<ResponseBody, ApiErrorResponse> get() {
      return Preconditions.checkNotNull(appComponent.responseBodyConverter(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
