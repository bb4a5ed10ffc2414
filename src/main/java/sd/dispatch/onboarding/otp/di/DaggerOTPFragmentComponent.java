/*
 * Wires the OTP screen's objects. Session, Retrofit and the error-body converter come from an
 * AppComponent. From these, OTPFragmentModule factories build a users service, a repository, the
 * mobile-login and OTP use cases and a presenter, and the presenter is written into an
 * OTPFragment. The Builder collects the module and the AppComponent, then the constructor runs
 * initialize once to link every provider. The service, repository, both use cases and the
 * presenter are wrapped in DoubleCheck, so each is made at most once per component instance and
 * then reused. The three AppComponent-backed providers are not wrapped and query the AppComponent
 * on every get.
 */
package sd.dispatch.onboarding.otp.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

import sd.dispatch.application.Session;
import sd.dispatch.application.di.AppComponent;
import sd.dispatch.data.commons.ApiErrorResponse;
import sd.dispatch.data.user.UsersRetrofitService;
import sd.dispatch.domain.user.MobileLoginUseCase;
import sd.dispatch.domain.user.OTPUseCase;
import sd.dispatch.domain.user.UsersRepository;
import sd.dispatch.onboarding.otp.OTPFragment;
import sd.dispatch.onboarding.otp.OTPFragment_MembersInjector;
import sd.dispatch.onboarding.otp.OTPPresenter;

public final class DaggerOTPFragmentComponent implements OTPFragmentComponent {
  private Provider<UsersRetrofitService> provideUsersRetrofitServiceProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<UsersRepository> provideRepositoryProvider;

  private Provider<MobileLoginUseCase> provideMobileLoginUseCaseProvider;

  private Provider<Converter<ResponseBody, ApiErrorResponse>> responseBodyConverterProvider;

  private Provider<OTPUseCase> provideOTPUseCaseProvider;

  private Provider<Session> sessionProvider;

  private Provider<OTPPresenter> provideOTPPresenterProvider;

  private DaggerOTPFragmentComponent(OTPFragmentModule oTPFragmentModuleParam, AppComponent appComponentParam) {
    initialize(oTPFragmentModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each factory captures the provider field's value when create is called, so
   * every provider must be assigned before it is passed to a factory that depends on it; moving a
   * line below its consumer would hand that factory a null provider.
   */
  private void initialize(final OTPFragmentModule oTPFragmentModuleParam, final AppComponent appComponentParam) {
    this.sessionProvider = new SessionProvider(appComponentParam);
    this.provideUsersRetrofitServiceProvider =
        DoubleCheck.provider(OTPFragmentModule_ProvideUsersRetrofitServiceFactory.create(oTPFragmentModuleParam, this.retrofitProvider = new RetrofitProvider(appComponentParam)));
    this.responseBodyConverterProvider = new ResponseBodyConverterProvider(appComponentParam);
    // provideRepositoryProvider is assigned inside this expression, before the next statement
    // reads it. As a result, the mobile-login and OTP use cases share one cached repository.
    this.provideMobileLoginUseCaseProvider =
        DoubleCheck.provider(OTPFragmentModule_ProvideMobileLoginUseCaseFactory.create(oTPFragmentModuleParam, this.provideRepositoryProvider = DoubleCheck.provider(OTPFragmentModule_ProvideRepositoryFactory.create(oTPFragmentModuleParam, provideUsersRetrofitServiceProvider, responseBodyConverterProvider))));
    this.provideOTPUseCaseProvider =
        DoubleCheck.provider(OTPFragmentModule_ProvideOTPUseCaseFactory.create(oTPFragmentModuleParam, provideRepositoryProvider));
    // Because this provider is wrapped in DoubleCheck, every fragment injected by the same
    // component receives the same presenter instance.
    this.provideOTPPresenterProvider =
        DoubleCheck.provider(OTPFragmentModule_ProvideOTPPresenterFactory.create(oTPFragmentModuleParam, sessionProvider, provideMobileLoginUseCaseProvider, provideOTPUseCaseProvider));
  }

  @Override
  public OTPFragment inject(OTPFragment activity) {
    return injectOTPFragment(activity);
  }

  private OTPFragment injectOTPFragment(OTPFragment instance) {
    OTPFragment_MembersInjector.injectPresenter(instance, provideOTPPresenterProvider.get());
    return instance;
  }

  /**
   * Adapts AppComponent.session to a Provider. A null session from the AppComponent raises a
   * NullPointerException when get is called, not when the component is built.
   */
  private static class SessionProvider implements Provider<Session> {
    private final AppComponent appComponent;

    SessionProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Session get() {
      return Preconditions.checkNotNull(
          appComponent.session(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RetrofitProvider implements Provider<Retrofit> {
    private final AppComponent appComponent;

    RetrofitProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit get() {
      return Preconditions.checkNotNull(
          appComponent.retrofit(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ResponseBodyConverterProvider implements Provider<Converter<ResponseBody, ApiErrorResponse>> {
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

  public static final class Builder {
    private OTPFragmentModule oTPFragmentModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder oTPFragmentModule(OTPFragmentModule oTPFragmentModule) {
      this.oTPFragmentModule = Preconditions.checkNotNull(oTPFragmentModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * The module is optional and defaults to a new OTPFragmentModule, but a missing AppComponent
     * fails with IllegalStateException. The setters already reject null arguments with a
     * NullPointerException.
     */
    public OTPFragmentComponent build() {
      if (oTPFragmentModule == null) {
          this.oTPFragmentModule = new OTPFragmentModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOTPFragmentComponent(oTPFragmentModule, appComponent);
    }
  }
}
