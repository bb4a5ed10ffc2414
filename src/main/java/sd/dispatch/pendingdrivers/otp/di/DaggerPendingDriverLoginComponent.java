/*
 * Builds the object graph for the pending-driver login screen from a PendingDriverLoginModule and
 * the application-wide AppComponent, then injects it into a PendingDriverLoginActivity. Retrofit,
 * the error-body converter and both schedulers are read from AppComponent through small adapter
 * providers. The Retrofit service, repository, both use cases and the presenter are wrapped in
 * DoubleCheck, so each is created at most once per component instance. Data flows from Retrofit to
 * the service, then to the repository (with the converter), then to the OTP and SMS-verify use
 * cases, and finally to the presenter, which also takes the two schedulers. Instances come only
 * from the Builder, which requires an AppComponent.
 */
package sd.dispatch.pendingdrivers.otp.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

import rx.Scheduler;

import sd.dispatch.application.di.AppComponent;
import sd.dispatch.commons.BaseActivity_MembersInjector;
import sd.dispatch.data.commons.ApiErrorResponse;
import sd.dispatch.data.pendingdriver.PendingDriverRetrofitService;
import sd.dispatch.domain.pendingdriver.PendingDriverOTPUseCase;
import sd.dispatch.domain.pendingdriver.PendingDriverRepository;
import sd.dispatch.domain.pendingdriver.PendingDriverSMSVerifyUseCase;
import sd.dispatch.pendingdrivers.otp.PendingDriverLoginActivity;
import sd.dispatch.pendingdrivers.otp.PendingDriverLoginActivity_MembersInjector;
import sd.dispatch.pendingdrivers.otp.PendingDriverLoginPresenter;

public final class DaggerPendingDriverLoginComponent implements PendingDriverLoginComponent {
  private Provider<PendingDriverRetrofitService> providePendingDriverRetrofitServiceProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<Converter<ResponseBody, ApiErrorResponse>> responseBodyConverterProvider;

  private Provider<PendingDriverRepository> providePendingDriverRepositoryProvider;

  private Provider<PendingDriverOTPUseCase> providePendingDriverOTPUseCaseProvider;

  private Provider<PendingDriverSMSVerifyUseCase> providePendingDriverSMSVerifyUseCaseProvider;

  private Provider<Scheduler> subscribeOnProvider;

  private Provider<Scheduler> observeOnProvider;

  private Provider<PendingDriverLoginPresenter> providePendingDriverLoginPresenterProvider;

  private final AppComponent appComponent;

  /**
   * appComponent is kept for the Session lookup during injection; initialize only wires providers
   * and creates no objects yet.
   */
  private DaggerPendingDriverLoginComponent(Builder builder) {
    this.appComponent = builder.appComponent;
    initialize(builder);

  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // These adapters only store the AppComponent; nothing is fetched until some provider's get()
    // runs, for example when the presenter is first requested.
    this.subscribeOnProvider = new SubscribeOnProvider(builder.appComponent);
    this.observeOnProvider = new ObserveOnProvider(builder.appComponent);
    // Each provider must be assigned before a later line passes it to a factory; moving a line up
    // would capture a still-null field.
    this.retrofitProvider = new RetrofitProvider(builder.appComponent);
    // DoubleCheck memoises the service, so the repository and any later caller share one instance
    // per component.
    this.providePendingDriverRetrofitServiceProvider = DoubleCheck.provider(PendingDriverLoginModule_ProvidePendingDriverRetrofitServiceFactory.create(builder.pendingDriverLoginModule, retrofitProvider));
    this.responseBodyConverterProvider = new ResponseBodyConverterProvider(builder.appComponent);
    // Both use cases below take this same memoised provider, so the OTP and SMS-verify flows share
    // one repository.
    this.providePendingDriverRepositoryProvider = DoubleCheck.provider(PendingDriverLoginModule_ProvidePendingDriverRepositoryFactory.create(builder.pendingDriverLoginModule, providePendingDriverRetrofitServiceProvider, responseBodyConverterProvider));
    this.providePendingDriverOTPUseCaseProvider = DoubleCheck.provider(PendingDriverLoginModule_ProvidePendingDriverOTPUseCaseFactory.create(builder.pendingDriverLoginModule, providePendingDriverRepositoryProvider));
    this.providePendingDriverSMSVerifyUseCaseProvider = DoubleCheck.provider(PendingDriverLoginModule_ProvidePendingDriverSMSVerifyUseCaseFactory.create(builder.pendingDriverLoginModule, providePendingDriverRepositoryProvider));
    // subscribeOnProvider fills the factory's ioScheduler parameter and observeOnProvider its
    // uiScheduler parameter, by argument position.
    this.providePendingDriverLoginPresenterProvider = DoubleCheck.provider(PendingDriverLoginModule_ProvidePendingDriverLoginPresenterFactory.create(builder.pendingDriverLoginModule, subscribeOnProvider, observeOnProvider, providePendingDriverOTPUseCaseProvider, providePendingDriverSMSVerifyUseCaseProvider));
  }

  @Override
  public void inject(PendingDriverLoginActivity pendingDriverLoginActivity) {
    injectPendingDriverLoginActivity(pendingDriverLoginActivity);
  }

  private PendingDriverLoginActivity injectPendingDriverLoginActivity(PendingDriverLoginActivity instance) {
    // Session is not memoised here: each injection asks AppComponent again, and a null result
    // throws NullPointerException with the given message.
    BaseActivity_MembersInjector.injectMSession(instance, Preconditions.checkNotNull(appComponent.session(), "Cannot return null from a non-@Nullable component method"));
    // The presenter provider is memoised, so two activities injected by the same component receive
    // the same presenter object.
    PendingDriverLoginActivity_MembersInjector.injectPresenter(instance, providePendingDriverLoginPresenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private PendingDriverLoginModule pendingDriverLoginModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder pendingDriverLoginModule(PendingDriverLoginModule pendingDriverLoginModule) {
      // A null module is rejected at this call rather than later at build time.
      this.pendingDriverLoginModule = Preconditions.checkNotNull(pendingDriverLoginModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public PendingDriverLoginComponent build() {
      // The module may be omitted, because a default one is built with its no-argument
      // constructor.
      if (pendingDriverLoginModule == null) {
        this.pendingDriverLoginModule = new PendingDriverLoginModule();
      }
      // AppComponent has no default, so build fails fast when it was never set.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPendingDriverLoginComponent(this);
    }
  }

  /**
   * Each get() asks AppComponent again and rejects null; caching happens only in the DoubleCheck
   * providers that consume it.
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

  /**
   * Supplies the converter that the repository takes alongside the service, asking AppComponent on
   * every get().
   */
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

  /**
   * Supplies the scheduler the presenter receives as uiScheduler.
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

  /**
   * Supplies the scheduler the presenter receives as ioScheduler.
   */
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
