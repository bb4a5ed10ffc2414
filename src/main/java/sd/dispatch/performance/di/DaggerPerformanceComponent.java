/*
 * Builds the object graph for the performance screen and injects its presenter into a
 * PerformanceFragment. initialize chains the providers in dependency order. Retrofit and the
 * error-body converter come from the parent AppComponent, and the Retrofit service and the
 * repository are built from them. The three use cases share that repository, and the presenter is
 * built from the three use cases. Every provider made from the module is wrapped in DoubleCheck,
 * so each of those objects is created at most once per component instance and shared by all
 * fragments injected through it.
 */
package sd.dispatch.performance.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

import sd.dispatch.application.di.AppComponent;
import sd.dispatch.data.commons.ApiErrorResponse;
import sd.dispatch.data.performance.PerformanceRetrofitService;
import sd.dispatch.domain.performance.GetBasicPerformanceReportUseCase;
import sd.dispatch.domain.performance.GetHourlyEarningsUseCase;
import sd.dispatch.domain.performance.GetWeeklyEarningsUseCase;
import sd.dispatch.domain.performance.PerformanceRepository;
import sd.dispatch.performance.PerformanceFragment;
import sd.dispatch.performance.PerformanceFragment_MembersInjector;
import sd.dispatch.performance.PerformancePresenter;

public final class DaggerPerformanceComponent implements PerformanceComponent {
  private Provider<PerformanceRetrofitService> providePerformanceRetrofitServiceProvider;

  private Provider<GetBasicPerformanceReportUseCase> provideGetBasicPerformanceReportUseCaseProvider;

  private Provider<GetWeeklyEarningsUseCase> provideGetWeeklyEarningsUseCaseProvider;

  private Provider<GetHourlyEarningsUseCase> provideGetHourlyEarningsUseCaseProvider;

  private Provider<PerformancePresenter> providePerformancePresenterProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<Converter<ResponseBody, ApiErrorResponse>> responseBodyConverterProvider;

  private Provider<PerformanceRepository> providePerformanceRepositoryProvider;

  private DaggerPerformanceComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is created after the ones it takes as arguments. The factories store the
   * references they receive, so a provider that has not been assigned yet would be passed on as
   * null.
   */
  private void initialize(final Builder builder) {
    // These two adapters call AppComponent on every get and cache nothing, so AppComponent decides
    // whether Retrofit and the converter are shared.
    this.retrofitProvider = new AppComponentRetrofitProvider(builder.appComponent);
    this.providePerformanceRetrofitServiceProvider = DoubleCheck.provider(PerformanceModule_ProvidePerformanceRetrofitServiceFactory.create(builder.performanceModule, retrofitProvider));
    this.responseBodyConverterProvider = new AppComponentResponseBodyConverterProvider(builder.appComponent);
    this.providePerformanceRepositoryProvider = DoubleCheck.provider(PerformanceModule_ProvidePerformanceRepositoryFactory.create(builder.performanceModule, providePerformanceRetrofitServiceProvider, responseBodyConverterProvider));
    this.provideGetBasicPerformanceReportUseCaseProvider = DoubleCheck.provider(PerformanceModule_ProvideGetBasicPerformanceReportUseCaseFactory.create(builder.performanceModule, providePerformanceRepositoryProvider));
    this.provideGetWeeklyEarningsUseCaseProvider = DoubleCheck.provider(PerformanceModule_ProvideGetWeeklyEarningsUseCaseFactory.create(builder.performanceModule, providePerformanceRepositoryProvider));
    this.provideGetHourlyEarningsUseCaseProvider = DoubleCheck.provider(PerformanceModule_ProvideGetHourlyEarningsUseCaseFactory.create(builder.performanceModule, providePerformanceRepositoryProvider));
    this.providePerformancePresenterProvider = DoubleCheck.provider(PerformanceModule_ProvidePerformancePresenterFactory.create(builder.performanceModule, provideGetBasicPerformanceReportUseCaseProvider, provideGetWeeklyEarningsUseCaseProvider, provideGetHourlyEarningsUseCaseProvider));
  }

  @Override
  public void inject(PerformanceFragment fragment) {
    injectPerformanceFragment(fragment);
  }

  /**
   * The presenter provider is wrapped in DoubleCheck, so two fragments injected through one
   * component get the same PerformancePresenter. A new component gives a new one.
   */
  private PerformanceFragment injectPerformanceFragment(PerformanceFragment instance) {
    PerformanceFragment_MembersInjector.injectPresenter(instance, providePerformancePresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private PerformanceModule performanceModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * If no PerformanceModule was set, a default one is created here. appComponent has no default,
     * so build throws an IllegalStateException naming AppComponent if appComponent was never
     * called.
     */
    public PerformanceComponent build() {
      if (performanceModule == null) {
        this.performanceModule = new PerformanceModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPerformanceComponent(this);
    }

    public Builder performanceModule(PerformanceModule performanceModule) {
      // A null argument fails right here rather than later at build time.
      this.performanceModule = Preconditions.checkNotNull(performanceModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class AppComponentRetrofitProvider implements Provider<Retrofit> {
    private final AppComponent appComponent;

    AppComponentRetrofitProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit get() {
      // If appComponent.retrofit() returns null, the first get throws with this message, not the
      // component's construction.
      return Preconditions.checkNotNull(appComponent.retrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppComponentResponseBodyConverterProvider implements Provider<Converter<ResponseBody, ApiErrorResponse>> {
    private final AppComponent appComponent;

    AppComponentResponseBodyConverterProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Converter<ResponseBody, ApiErrorResponse> get() {
      return Preconditions.checkNotNull(appComponent.responseBodyConverter(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
