/*
 * Builds the object graph for the register screen from a RegisterActivityModule and an
 * AppComponent, then uses it to fill a RegisterActivity's session and presenter fields. The
 * Builder checks that both inputs were given, and the constructor then runs initialize. initialize
 * wires the providers in dependency order: view, Retrofit service, repository, the two use cases,
 * session and, last, the presenter. Module-backed providers are wrapped in DoubleCheck, so each
 * object is made once per component and shared. The Retrofit, converter and session providers ask
 * the AppComponent again on every get. Creating the factories builds nothing; objects are made
 * when inject first asks the presenter provider for its value.
 */
package sd.dispatch.pendingdrivers.register.di;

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
import sd.dispatch.data.pendingdriver.PendingDriverRetrofitService;
import sd.dispatch.domain.pendingdriver.DeletePendingDriverFilesUseCase;
import sd.dispatch.domain.pendingdriver.PendingDriverRepository;
import sd.dispatch.domain.pendingdriver.RegisterUseCase;
import sd.dispatch.pendingdrivers.register.RegisterActivity;
import sd.dispatch.pendingdrivers.register.RegisterActivity_MembersInjector;
import sd.dispatch.pendingdrivers.register.RegisterPresenter;
import sd.dispatch.pendingdrivers.register.RegisterView;

public final class DaggerRegisterActivityComponent implements RegisterActivityComponent {
  /**
   * Kept so injectRegisterActivity can read the session directly, besides the SessionProvider
   * built from the same component.
   */
  private final AppComponent appComponent;

  private Provider<RegisterView> provideRegisterViewProvider;

  private Provider<PendingDriverRetrofitService> providePendingDriverRetrofitServiceProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<PendingDriverRepository> providePendingDriverRepositoryProvider;

  private Provider<Converter<ResponseBody, ApiErrorResponse>> responseBodyConverterProvider;

  private Provider<RegisterUseCase> provideRegisterUseCaseProvider;

  private Provider<DeletePendingDriverFilesUseCase> provideDeletePendingDriverFilesUseCaseProvider;

  private Provider<Session> sessionProvider;

  /**
   * Root of the graph: its first get builds the view, repository, both use cases and session
   * through the chained providers, and every later get returns that same presenter.
   */
  private Provider<RegisterPresenter> provideRegisterPresenterProvider;

  private DaggerRegisterActivityComponent(
      RegisterActivityModule registerActivityModuleParam,
      AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    // Runs inside the constructor so every provider field is assigned before inject can be
    // reached.
    initialize(registerActivityModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(
      final RegisterActivityModule registerActivityModuleParam,
      final AppComponent appComponentParam) {
    this.provideRegisterViewProvider =
        DoubleCheck.provider(
            RegisterActivityModule_ProvideRegisterViewFactory.create(
                registerActivityModuleParam));
    // Must be assigned before the next statement, because the service factory captures the current
    // field value; assigning it later would hand the factory null. It has no cache, but its only
    // caller is the cached service provider, so it is read once per component.
    this.retrofitProvider = new RetrofitProvider(appComponentParam);
    this.providePendingDriverRetrofitServiceProvider =
        DoubleCheck.provider(
            RegisterActivityModule_ProvidePendingDriverRetrofitServiceFactory.create(
                registerActivityModuleParam, retrofitProvider));
    this.responseBodyConverterProvider = new ResponseBodyConverterProvider(appComponentParam);
    // The repository is cached, so both use cases built below receive the same repository
    // instance.
    this.providePendingDriverRepositoryProvider =
        DoubleCheck.provider(
            RegisterActivityModule_ProvidePendingDriverRepositoryFactory.create(
                registerActivityModuleParam,
                providePendingDriverRetrofitServiceProvider,
                responseBodyConverterProvider));
    this.provideRegisterUseCaseProvider =
        DoubleCheck.provider(
            RegisterActivityModule_ProvideRegisterUseCaseFactory.create(
                registerActivityModuleParam, providePendingDriverRepositoryProvider));
    this.provideDeletePendingDriverFilesUseCaseProvider =
        DoubleCheck.provider(
            RegisterActivityModule_ProvideDeletePendingDriverFilesUseCaseFactory.create(
                registerActivityModuleParam, providePendingDriverRepositoryProvider));
    // Read from the AppComponent whenever the presenter factory asks; because the presenter is
    // cached, that happens once per component.
    this.sessionProvider = new SessionProvider(appComponentParam);
    // Built last because its factory captures the view, both use-case and session provider fields
    // as they stand now; any of them still null here would make the presenter's get fail.
    this.provideRegisterPresenterProvider =
        DoubleCheck.provider(
            RegisterActivityModule_ProvideRegisterPresenterFactory.create(
                registerActivityModuleParam,
                provideRegisterViewProvider,
                provideRegisterUseCaseProvider,
                provideDeletePendingDriverFilesUseCaseProvider,
                sessionProvider));
  }

  @Override
  public RegisterActivity inject(RegisterActivity activity) {
    return injectRegisterActivity(activity);
  }

  /**
   * The session is set before the presenter. Preconditions.checkNotNull throws a
   * NullPointerException with the given message if appComponent.session() returns null, so the
   * field is never left null.
   */
  private RegisterActivity injectRegisterActivity(RegisterActivity instance) {
    BaseActivity_MembersInjector.injectMSession(
        instance,
        Preconditions.checkNotNull(
            appComponent.session(), "Cannot return null from a non-@Nullable component method"));
    // Injecting a second activity through the same component still hands it the first presenter,
    // since this provider caches for the component's life.
    RegisterActivity_MembersInjector.injectMPresenter(instance, provideRegisterPresenterProvider.get());
    return instance;
  }

  /**
   * Both setters reject null at once with a NullPointerException; build throws an
   * IllegalStateException if either setter was never called.
   */
  public static final class Builder {
    private RegisterActivityModule registerActivityModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder registerActivityModule(RegisterActivityModule registerActivityModule) {
      this.registerActivityModule = Preconditions.checkNotNull(registerActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public RegisterActivityComponent build() {
      Preconditions.checkBuilderRequirement(registerActivityModule, RegisterActivityModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerRegisterActivityComponent(registerActivityModule, appComponent);
    }
  }

  /**
   * Adapts appComponent.retrofit() to a Provider so the service factory can take it; it keeps no
   * cache and repeats the null check on each get.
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
   * Same pattern for the converter from ResponseBody to ApiErrorResponse that the repository
   * factory needs.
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

  /**
   * Same pattern for the Session handed to the presenter factory.
   */
  private static class SessionProvider implements Provider<Session> {
    private final AppComponent appComponent;

    SessionProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Session get() {
      return Preconditions.checkNotNull(
          appComponent.session(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
