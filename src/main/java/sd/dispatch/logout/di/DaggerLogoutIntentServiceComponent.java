/*
 * Builds the logout dependency chain from the application component: Retrofit yields a users
 * service, which with the error-body converter yields a users repository, which yields the logout
 * use case. The three module-made objects are cached per component instance, so each built
 * component hands out one use case, while Retrofit, the converter and the session are fetched from
 * the application component on demand. inject writes the use case and the session into a
 * LogoutIntentService.
 */
package sd.dispatch.logout.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

import sd.dispatch.application.di.AppComponent;
import sd.dispatch.data.commons.ApiErrorResponse;
import sd.dispatch.data.user.UsersRetrofitService;
import sd.dispatch.domain.user.LogoutUseCase;
import sd.dispatch.domain.user.UsersRepository;
import sd.dispatch.logout.LogoutIntentService;
import sd.dispatch.logout.LogoutIntentService_MembersInjector;

public final class DaggerLogoutIntentServiceComponent implements LogoutIntentServiceComponent {
  private Provider<Retrofit> retrofitProvider;

  private Provider<UsersRetrofitService> provideUserRetrofitServiceProvider;

  private Provider<Converter<ResponseBody, ApiErrorResponse>> responseBodyConverterProvider;

  private Provider<UsersRepository> provideUsersRepositoryProvider;

  private Provider<LogoutUseCase> provideLogoutUseCaseProvider;

  private final AppComponent appComponent;

  private DaggerLogoutIntentServiceComponent(LogoutModule logoutModule, AppComponent appComponent) {
    this.appComponent = appComponent;
    // Providers are wired once here so later inject calls only read them.
    initialize(logoutModule, appComponent);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final LogoutModule logoutModule, final AppComponent appComponent) {
    // Wraps appComponent.retrofit() as a provider; it is not cached here.
    this.retrofitProvider = new sd_dispatch_application_di_AppComponent_retrofit(appComponent);

    // DoubleCheck memoizes the first get, matching the module's @PerActivity scope: a second
    // inject on the same component reuses the same service.
    this.provideUserRetrofitServiceProvider =
        DoubleCheck.provider(
            LogoutModule_ProvideUserRetrofitServiceFactory.create(
                logoutModule, retrofitProvider));

    this.responseBodyConverterProvider =
        new sd_dispatch_application_di_AppComponent_responseBodyConverter(appComponent);

    // Built from the cached service and the converter; since this provider is cached too, the
    // converter is requested at most once per component.
    this.provideUsersRepositoryProvider =
        DoubleCheck.provider(
            LogoutModule_ProvideUsersRepositoryFactory.create(
                logoutModule,
                provideUserRetrofitServiceProvider,
                responseBodyConverterProvider));

    this.provideLogoutUseCaseProvider =
        DoubleCheck.provider(
            LogoutModule_ProvideLogoutUseCaseFactory.create(
                logoutModule, provideUsersRepositoryProvider));
  }

  @Override
  public void inject(LogoutIntentService logoutIntentService) {
    injectLogoutIntentService(logoutIntentService);
  }

  /**
   * The session comes straight from appComponent, and a null from it throws NullPointerException
   * with the message below.
   */
  private LogoutIntentService injectLogoutIntentService(LogoutIntentService instance) {
    LogoutIntentService_MembersInjector.injectLogoutUseCase(
        instance, provideLogoutUseCaseProvider.get());
    LogoutIntentService_MembersInjector.injectMSession(
        instance,
        Preconditions.checkNotNull(
            appComponent.session(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private LogoutModule logoutModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder logoutModule(LogoutModule logoutModule) {
      this.logoutModule = Preconditions.checkNotNull(logoutModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * A missing module is defaulted because LogoutModule takes no constructor arguments; a missing
     * appComponent is not, since Retrofit, the converter and the session come from it.
     */
    public LogoutIntentServiceComponent build() {
      if (logoutModule == null) {
        this.logoutModule = new LogoutModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerLogoutIntentServiceComponent(logoutModule, appComponent);
    }
  }

  /**
   * Adapts a component method to Provider, rejecting null on every get.
   */
  private static class sd_dispatch_application_di_AppComponent_retrofit
      implements Provider<Retrofit> {
    private final AppComponent appComponent;

    sd_dispatch_application_di_AppComponent_retrofit(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit get() {
      return Preconditions.checkNotNull(
          appComponent.retrofit(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter for the error-body converter, also uncached.
   */
  private static class sd_dispatch_application_di_AppComponent_responseBodyConverter
      implements Provider<Converter<ResponseBody, ApiErrorResponse>> {
    private final AppComponent appComponent;

    sd_dispatch_application_di_AppComponent_responseBodyConverter(AppComponent appComponent) {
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
