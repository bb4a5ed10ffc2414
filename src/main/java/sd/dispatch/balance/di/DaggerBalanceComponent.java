/*
 * Builds the object graph for the balance screen and fills a BalanceActivity's presenter and its
 * two session fields. The builder takes an optional BalanceModule, which defaults to a new one,
 * and a required AppComponent that supplies Retrofit, the error-body converter and the session.
 * initialize links Retrofit to the Retrofit service, then the repository, then two use cases, then
 * the presenter, and wraps each link in DoubleCheck so it is built once per component when the
 * presenter is first requested. Unlike the filter component, the presenter here takes no session.
 */
package sd.dispatch.balance.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

import sd.dispatch.application.di.AppComponent;
import sd.dispatch.balance.BalanceActivity;
import sd.dispatch.balance.BalanceActivity_MembersInjector;
import sd.dispatch.balance.BalancePresenter;
import sd.dispatch.commons.BaseActivity_MembersInjector;
import sd.dispatch.data.balance.BalanceRetrofitService;
import sd.dispatch.data.commons.ApiErrorResponse;
import sd.dispatch.domain.balance.BalanceRepository;
import sd.dispatch.domain.balance.GetBalanceTransactionsUseCase;
import sd.dispatch.domain.balance.GetBalanceUseCase;

@SuppressWarnings("unchecked")
public final class DaggerBalanceComponent implements BalanceComponent {
  private Provider<BalanceRetrofitService> provideBalanceRetrofitServiceProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<Converter<ResponseBody, ApiErrorResponse>> responseBodyConverterProvider;

  private Provider<BalanceRepository> provideBalanceRepositoryProvider;

  private Provider<GetBalanceUseCase> provideGetBalanceUseCaseProvider;

  private Provider<GetBalanceTransactionsUseCase>
      provideGetBalanceTransactionsUseCaseProvider;

  private Provider<BalancePresenter> provideBalancePresenterProvider;

  /**
   * Used only during injection, where both session fields are read from it directly.
   */
  private final AppComponent appComponent;

  private DaggerBalanceComponent(
      BalanceModule balanceModuleParam, AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(balanceModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(
      final BalanceModule balanceModuleParam, final AppComponent appComponentParam) {
    // Must be assigned before the service factory is created, because that factory captures the
    // provider object when it is created and would otherwise hold null.
    this.retrofitProvider = new RetrofitProvider(appComponentParam);
    this.provideBalanceRetrofitServiceProvider =
        DoubleCheck.provider(
            BalanceModule_ProvideBalanceRetrofitServiceFactory.create(
                balanceModuleParam, retrofitProvider));
    this.responseBodyConverterProvider =
        new ResponseBodyConverterProvider(appComponentParam);
    // The repository is cached, so both use case factories below receive the same repository
    // instance after the first presenter request.
    this.provideBalanceRepositoryProvider =
        DoubleCheck.provider(
            BalanceModule_ProvideBalanceRepositoryFactory.create(
                balanceModuleParam,
                provideBalanceRetrofitServiceProvider,
                responseBodyConverterProvider));
    this.provideGetBalanceUseCaseProvider =
        DoubleCheck.provider(
            BalanceModule_ProvideGetBalanceUseCaseFactory.create(
                balanceModuleParam, provideBalanceRepositoryProvider));
    this.provideGetBalanceTransactionsUseCaseProvider =
        DoubleCheck.provider(
            BalanceModule_ProvideGetBalanceTransactionsUseCaseFactory.create(
                balanceModuleParam, provideBalanceRepositoryProvider));
    // The presenter is cached too, so every activity injected through one component instance gets
    // the same presenter.
    this.provideBalancePresenterProvider =
        DoubleCheck.provider(
            BalanceModule_ProvideBalancePresenterFactory.create(
                balanceModuleParam,
                provideGetBalanceUseCaseProvider,
                provideGetBalanceTransactionsUseCaseProvider));
  }

  @Override
  public void inject(BalanceActivity balanceActivity) {
    injectBalanceActivity(balanceActivity);
  }

  private BalanceActivity injectBalanceActivity(BalanceActivity instance) {
    // Base-class members are filled first, then BalanceActivity's own; each session field triggers
    // a separate appComponent.session() call, and either call returning null throws
    // NullPointerException with the given message.
    BaseActivity_MembersInjector.injectMSession(
        instance,
        Preconditions.checkNotNull(
            appComponent.session(),
            "Cannot return null from a non-@Nullable component method"));
    // The first call here builds the whole chain in order: service, repository, balance use case,
    // transactions use case, then presenter.
    BalanceActivity_MembersInjector.injectPresenter(
        instance, provideBalancePresenterProvider.get());
    BalanceActivity_MembersInjector.injectSession(
        instance,
        Preconditions.checkNotNull(
            appComponent.session(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private BalanceModule balanceModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder balanceModule(BalanceModule balanceModule) {
      this.balanceModule = Preconditions.checkNotNull(balanceModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * A missing module becomes a new BalanceModule, but a missing appComponent makes build throw
     * IllegalStateException; the setters already reject an explicit null when called.
     */
    public BalanceComponent build() {
      if (balanceModule == null) {
        this.balanceModule = new BalanceModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerBalanceComponent(balanceModule, appComponent);
    }
  }

  /**
   * Adapts appComponent.retrofit() to a Provider with no caching, calling it on every get and
   * rejecting null with NullPointerException.
   */
  private static class RetrofitProvider implements Provider<Retrofit> {
    private final AppComponent appComponent;

    RetrofitProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit get() {
      return Preconditions.checkNotNull(
          appComponent.retrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter for appComponent.responseBodyConverter(); the repository factory that uses it is
   * cached, so it is normally read once per component.
   */
  private static class ResponseBodyConverterProvider
      implements Provider<Converter<ResponseBody, ApiErrorResponse>> {
    private final AppComponent appComponent;

    ResponseBodyConverterProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Converter<ResponseBody, ApiErrorResponse> get() {
      return Preconditions.checkNotNull(
          appComponent.responseBodyConverter(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
