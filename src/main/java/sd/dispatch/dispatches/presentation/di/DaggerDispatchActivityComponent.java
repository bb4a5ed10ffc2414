/*
 * Builds the object graph for the dispatch screen. A builder collects the activity-bound module
 * and the application-wide component, and the constructor then wires a chain of providers: network
 * services feed repositories, repositories feed use cases, and those use cases plus the view and
 * session feed one presenter. Wiring creates nothing. Objects are made on the first inject or
 * presenter call, and the scoped ones are then kept for the component's lifetime, so the activity
 * and any caller of presenter get the same presenter instance.
 */
package sd.dispatch.dispatches.presentation.di;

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
import sd.dispatch.data.performance.PerformanceRetrofitService;
import sd.dispatch.data.user.UsersRetrofitService;
import sd.dispatch.dispatches.presentation.DispatchActivity;
import sd.dispatch.dispatches.presentation.DispatchActivity_MembersInjector;
import sd.dispatch.dispatches.presentation.DispatchPresenter;
import sd.dispatch.dispatches.presentation.DispatchView;
import sd.dispatch.domain.performance.GetBasicPerformanceReportUseCase;
import sd.dispatch.domain.performance.PerformanceRepository;
import sd.dispatch.domain.user.GetDriverOnlineStatus;
import sd.dispatch.domain.user.GetDriverProfileUseCase;
import sd.dispatch.domain.user.UpdateDriverOnlineStatusUseCase;
import sd.dispatch.domain.user.UsersRepository;

public final class DaggerDispatchActivityComponent implements DispatchActivityComponent {
  /**
   * Fields wrapped by DoubleCheck create their object on the first get and return that same object
   * afterwards; this is how the per-activity scope is kept.
   */
  private Provider<DispatchView> provideOrdersViewProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<UsersRetrofitService> provideUsersRetrofitServiceProvider;

  private Provider<Converter<ResponseBody, ApiErrorResponse>> responseBodyConverterProvider;

  private Provider<UsersRepository> provideUsersRepositoryProvider;

  private Provider<UpdateDriverOnlineStatusUseCase>
      provideUpdateDriverOnlineStatusUseCaseProvider;

  private Provider<GetDriverOnlineStatus> provideGetDriverOnlineStatusProvider;

  private Provider<GetDriverProfileUseCase> provideGetDriverProfileUseCaseProvider;

  private Provider<PerformanceRetrofitService> providePerformanceRetrofitServiceProvider;

  private Provider<PerformanceRepository> providePerformanceRepositoryProvider;

  private Provider<GetBasicPerformanceReportUseCase>
      provideGetBasicPerformanceReportUseCaseProvider;

  private Provider<Session> sessionProvider;

  private Provider<DispatchPresenter> provideOrderDetailsPresenterProvider;

  /**
   * Kept in addition to the providers because injectDispatchActivity asks it directly for the
   * session on every injection.
   */
  private final AppComponent appComponent;

  private DaggerDispatchActivityComponent(
      DispatchActivityModule dispatchActivityModuleParam, AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(dispatchActivityModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each factory's create captures the current value of the provider fields it
   * receives, so a field must be assigned before any later line passes it on. Moving a line
   * earlier would give a factory a null provider, and the failure would only show up as a
   * NullPointerException when get is later called. No get call happens in this method.
   */
  @SuppressWarnings("unchecked")
  private void initialize(
      final DispatchActivityModule dispatchActivityModuleParam,
      final AppComponent appComponentParam) {
    this.provideOrdersViewProvider =
        DoubleCheck.provider(
            DispatchActivityModule_ProvideOrdersViewFactory.create(dispatchActivityModuleParam));
    // Not cached here, so every get asks the application component again. Its two consumers, the
    // users and performance services, are cached, so appComponent.retrofit() runs at most twice
    // per component.
    this.retrofitProvider = new RetrofitProvider(appComponentParam);
    this.provideUsersRetrofitServiceProvider =
        DoubleCheck.provider(
            DispatchActivityModule_ProvideUsersRetrofitServiceFactory.create(
                dispatchActivityModuleParam, retrofitProvider));
    // Shared by both repositories. Like retrofitProvider it is not cached, so each repository's
    // first creation fetches the converter from the application component.
    this.responseBodyConverterProvider = new ResponseBodyConverterProvider(appComponentParam);
    // One cached UsersRepository is passed to all three user use cases below, so they share the
    // same repository object.
    this.provideUsersRepositoryProvider =
        DoubleCheck.provider(
            DispatchActivityModule_ProvideUsersRepositoryFactory.create(
                dispatchActivityModuleParam,
                provideUsersRetrofitServiceProvider,
                responseBodyConverterProvider));
    this.provideUpdateDriverOnlineStatusUseCaseProvider =
        DoubleCheck.provider(
            DispatchActivityModule_ProvideUpdateDriverOnlineStatusUseCaseFactory.create(
                dispatchActivityModuleParam, provideUsersRepositoryProvider));
    this.provideGetDriverOnlineStatusProvider =
        DoubleCheck.provider(
            DispatchActivityModule_ProvideGetDriverOnlineStatusFactory.create(
                dispatchActivityModuleParam, provideUsersRepositoryProvider));
    this.provideGetDriverProfileUseCaseProvider =
        DoubleCheck.provider(
            DispatchActivityModule_ProvideGetDriverProfileUseCaseFactory.create(
                dispatchActivityModuleParam, provideUsersRepositoryProvider));
    this.providePerformanceRetrofitServiceProvider =
        DoubleCheck.provider(
            DispatchActivityModule_ProvidePerformanceRetrofitServiceFactory.create(
                dispatchActivityModuleParam, retrofitProvider));
    this.providePerformanceRepositoryProvider =
        DoubleCheck.provider(
            DispatchActivityModule_ProvidePerformanceRepositoryFactory.create(
                dispatchActivityModuleParam,
                providePerformanceRetrofitServiceProvider,
                responseBodyConverterProvider));
    this.provideGetBasicPerformanceReportUseCaseProvider =
        DoubleCheck.provider(
            DispatchActivityModule_ProvideGetBasicPerformanceReportUseCaseFactory.create(
                dispatchActivityModuleParam, providePerformanceRepositoryProvider));
    // The session is not cached in this component; the presenter reads it once, when the presenter
    // itself is first built.
    this.sessionProvider = new SessionProvider(appComponentParam);
    // Wired last because it needs six of the providers above. The DoubleCheck wrapper makes the
    // presenter injected into the activity the same object that presenter() returns.
    this.provideOrderDetailsPresenterProvider =
        DoubleCheck.provider(
            DispatchActivityModule_ProvideOrderDetailsPresenterFactory.create(
                dispatchActivityModuleParam,
                provideOrdersViewProvider,
                provideUpdateDriverOnlineStatusUseCaseProvider,
                provideGetDriverOnlineStatusProvider,
                provideGetDriverProfileUseCaseProvider,
                provideGetBasicPerformanceReportUseCaseProvider,
                sessionProvider));
  }

  /**
   * Fills the activity's fields and returns the very activity object it was given.
   */
  @Override
  public DispatchActivity inject(DispatchActivity activity) {
    return injectDispatchActivity(activity);
  }

  /**
   * The first call, whether here or through inject, builds the whole chain down to the Retrofit
   * services; later calls return the cached presenter.
   */
  @Override
  public DispatchPresenter presenter() {
    return provideOrderDetailsPresenterProvider.get();
  }

  /**
   * Sets the session field declared by the base activity first, then the presenter. The session
   * comes straight from appComponent on each call, and a null from it throws NullPointerException
   * with the message shown.
   */
  private DispatchActivity injectDispatchActivity(DispatchActivity instance) {
    BaseActivity_MembersInjector.injectMSession(
        instance,
        Preconditions.checkNotNull(appComponent.session(),
            "Cannot return null from a non-@Nullable component method"));
    DispatchActivity_MembersInjector.injectMPresenter(
        instance, provideOrderDetailsPresenterProvider.get());
    return instance;
  }

  /**
   * Both setters must be called before build, in either order.
   */
  public static final class Builder {
    private DispatchActivityModule dispatchActivityModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder dispatchActivityModule(DispatchActivityModule dispatchActivityModule) {
      // Passing null fails right here with NullPointerException, not later at build.
      this.dispatchActivityModule = Preconditions.checkNotNull(dispatchActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public DispatchActivityComponent build() {
      // If either part was never set, build throws IllegalStateException naming the missing class.
      Preconditions.checkBuilderRequirement(dispatchActivityModule, DispatchActivityModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerDispatchActivityComponent(dispatchActivityModule, appComponent);
    }
  }

  /**
   * Adapts the application component's retrofit() method to the Provider interface so module
   * factories can depend on it; each get calls it again and rejects null.
   */
  private static class RetrofitProvider implements Provider<Retrofit> {
    private final AppComponent appComponent;

    RetrofitProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit get() {
      return Preconditions.checkNotNull(appComponent.retrofit(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter for the converter that turns an error ResponseBody into an ApiErrorResponse.
   */
  private static class ResponseBodyConverterProvider
      implements Provider<Converter<ResponseBody, ApiErrorResponse>> {
    private final AppComponent appComponent;

    ResponseBodyConverterProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Converter<ResponseBody, ApiErrorResponse> get() {
      return Preconditions.checkNotNull(appComponent.responseBodyConverter(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter for the session. Only the presenter factory uses it; injection reads the session
   * directly.
   */
  private static class SessionProvider implements Provider<Session> {
    private final AppComponent appComponent;

    SessionProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Session get() {
      return Preconditions.checkNotNull(appComponent.session(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
