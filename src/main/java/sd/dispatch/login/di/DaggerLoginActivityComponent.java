/*
 * Builds and holds the object graph for one login screen. The builder collects a
 * LoginActivityModule and an AppComponent, the constructor wires a chain of providers, and inject
 * or presenter draw objects from that chain. Most values come from the module through its
 * factories. Retrofit, the error-body converter and Session come from the AppComponent instead.
 * Module-backed bindings are wrapped so each is built once per component and then reused, so the
 * presenter injected into the activity is the same object that presenter returns.
 */
package sd.dispatch.login.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

import sd.dispatch.application.Session;
import sd.dispatch.application.di.AppComponent;
import sd.dispatch.commons.BaseActivity_MembersInjector;
import sd.dispatch.data.commons.ApiErrorResponse;
import sd.dispatch.data.user.UsersRetrofitService;
import sd.dispatch.domain.user.OTPUseCase;
import sd.dispatch.domain.user.UsersRepository;
import sd.dispatch.login.LoginActivity;
import sd.dispatch.login.LoginActivity_MembersInjector;
import sd.dispatch.login.LoginPresenter;
import sd.dispatch.login.LoginView;

public final class DaggerLoginActivityComponent implements LoginActivityComponent {
  /**
   * Only initialize fills these provider fields. Each factory keeps the provider references it is
   * given, so a field that is still null when passed would fail later, at get time, with a
   * NullPointerException.
   */
  private Provider<LoginView> provideLoginViewProvider;

  private Provider<UsersRetrofitService> provideUsersRetrofitServiceProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<Converter<ResponseBody, ApiErrorResponse>> responseBodyConverterProvider;

  private Provider<UsersRepository> provideUserRepositoryProvider;

  private Provider<OTPUseCase> provideOTPUseCaseProvider;

  private Provider<Session> sessionProvider;

  private Provider<LoginPresenter> provideLoginPresenterProvider;

  /**
   * Kept for injectLoginActivity, which reads session and localeUtil from the AppComponent
   * directly rather than through a provider field.
   */
  private final AppComponent appComponent;

  private DaggerLoginActivityComponent(LoginActivityModule loginActivityModuleParam, AppComponent appComponentParam) {

    this.appComponent = appComponentParam;
    initialize(loginActivityModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final LoginActivityModule loginActivityModuleParam, final AppComponent appComponentParam) {


    // Providers are created in dependency order: view, Retrofit service, converter, repository,
    // OTP use case, session, then presenter. Each factory captures the providers built above it.
    // DoubleCheck makes the first get build the value, and every later get return that same
    // instance.
    this.provideLoginViewProvider = DoubleCheck.provider(LoginActivityModule_ProvideLoginViewFactory.create(loginActivityModuleParam));
    // The Retrofit provider is assigned and passed in one expression. The service is made from it
    // on the first get, and DoubleCheck then holds on to it.
    this.provideUsersRetrofitServiceProvider = DoubleCheck.provider(LoginActivityModule_ProvideUsersRetrofitServiceFactory
        .create(loginActivityModuleParam, this.retrofitProvider = new RetrofitProvider(appComponentParam)));
    // The converter provider is not memoized, so each get asks the AppComponent again.
    this.responseBodyConverterProvider = new ResponseBodyConverterProvider(appComponentParam);
    this.provideUserRepositoryProvider = DoubleCheck.provider(LoginActivityModule_ProvideUserRepositoryFactory
        .create(loginActivityModuleParam, this.provideUsersRetrofitServiceProvider, this.responseBodyConverterProvider));
    this.provideOTPUseCaseProvider = DoubleCheck.provider(LoginActivityModule_ProvideOTPUseCaseFactory
        .create(loginActivityModuleParam, this.provideUserRepositoryProvider));
    // Session, like the converter, goes to the AppComponent on each get. Only the cached presenter
    // keeps the session it first received.
    this.sessionProvider = new SessionProvider(appComponentParam);
    // The first presenter get builds the chain: the view, then the OTP use case (which pulls the
    // repository, which pulls the Retrofit service and the converter), then the session.
    this.provideLoginPresenterProvider = DoubleCheck.provider(LoginActivityModule_ProvideLoginPresenterFactory
        .create(loginActivityModuleParam, this.provideLoginViewProvider, this.provideOTPUseCaseProvider, this.sessionProvider));
  }

  @Override
  public LoginActivity inject(LoginActivity loginActivity) {
    // Returns the same instance it was handed, after its fields are set.
    return injectLoginActivity(loginActivity);
  }

  @Override
  public LoginPresenter presenter() {
    // Returns the cached presenter, so repeated calls and the injected activity field share one
    // object.
    return provideLoginPresenterProvider.get();
  }

  /**
   * Sets the base-class session first, then the presenter and the locale util. Session and
   * localeUtil are read from the AppComponent on each call, and a null from either throws
   * NullPointerException with the given message.
   */
  private LoginActivity injectLoginActivity(LoginActivity instance) {
    BaseActivity_MembersInjector.injectMSession(instance, Preconditions.checkNotNull(appComponent.session(), "Cannot return null from a non-@Nullable component method"));
    LoginActivity_MembersInjector.injectMPresenter(instance, provideLoginPresenterProvider.get());
    LoginActivity_MembersInjector.injectMLocaleUtil(instance, Preconditions.checkNotNull(appComponent.localeUtil(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Both setters must be called before build. Each setter rejects a null argument at once, and
   * build throws if either value was never set.
   */
  public static final class Builder {
    private LoginActivityModule loginActivityModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder loginActivityModule(LoginActivityModule loginActivityModule) {
      this.loginActivityModule = Preconditions.checkNotNull(loginActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public LoginActivityComponent build() {
      Preconditions.checkBuilderRequirement(loginActivityModule, LoginActivityModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerLoginActivityComponent(loginActivityModule, appComponent);
    }
  }

  /**
   * Adapts the AppComponent's retrofit method to a Provider. It caches nothing; the caching
   * happens in the DoubleCheck around the service that uses it.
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
}
