package sd.dispatch.pushnotification.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

import sd.dispatch.application.di.AppComponent;
import sd.dispatch.data.commons.ApiErrorResponse;
import sd.dispatch.data.user.UsersRetrofitService;
import sd.dispatch.domain.user.UpdateDriverDeviceTokenUseCase;
import sd.dispatch.domain.user.UsersRepository;
import sd.dispatch.pushnotification.UpdateUserNotificationService;
import sd.dispatch.pushnotification.UpdateUserNotificationService_MembersInjector;

/**
 * Builds the token-update object graph on top of the application component.
 */
public final class DaggerUpdateNotificationServiceComponent implements UpdateNotificationServiceComponent {
  private Provider<Retrofit> retrofitProvider;

  private Provider<UsersRetrofitService> provideUsersRetrofitServiceProvider;

  private Provider<Converter<ResponseBody, ApiErrorResponse>> responseBodyConverterProvider;

  private Provider<UsersRepository> provideUsersRepositoryProvider;

  private Provider<UpdateDriverDeviceTokenUseCase> provideUpdateDriverDeviceTokenUseCaseProvider;

  /**
   * Kept so the session is read from the app component on each inject rather than stored here.
   */
  private final AppComponent appComponent;

  private DaggerUpdateNotificationServiceComponent(
      UpdateNotificationServiceModule updateNotificationServiceModule, AppComponent appComponent) {
    this.appComponent = appComponent;
    initialize(updateNotificationServiceModule, appComponent);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider is built from the ones created before it.
   */
  private void initialize(
      final UpdateNotificationServiceModule updateNotificationServiceModule,
      final AppComponent appComponent) {
    // Not wrapped in DoubleCheck. Each get asks the app component again, which decides Retrofit's
    // lifetime.
    this.retrofitProvider = new sd_dispatch_application_di_AppComponent_retrofit(appComponent);

    // DoubleCheck caches the first result, so every inject through this component shares one
    // service proxy, as @PerActivity asks.
    this.provideUsersRetrofitServiceProvider =
        DoubleCheck.provider(
            UpdateNotificationServiceModule_ProvideUsersRetrofitServiceFactory.create(
                updateNotificationServiceModule, retrofitProvider));

    // Unscoped like retrofitProvider, so the converter's lifetime belongs to the app component.
    this.responseBodyConverterProvider =
        new sd_dispatch_application_di_AppComponent_responseBodyConverter(appComponent);

    // Built after the two providers it reads. It is cached, so one repository serves the whole
    // component.
    this.provideUsersRepositoryProvider =
        DoubleCheck.provider(
            UpdateNotificationServiceModule_ProvideUsersRepositoryFactory.create(
                updateNotificationServiceModule,
                provideUsersRetrofitServiceProvider,
                responseBodyConverterProvider));

    // Cached as well, so repeated inject calls on the same component hand over the same use case.
    this.provideUpdateDriverDeviceTokenUseCaseProvider =
        DoubleCheck.provider(
            UpdateNotificationServiceModule_ProvideUpdateDriverDeviceTokenUseCaseFactory.create(
                updateNotificationServiceModule, provideUsersRepositoryProvider));
  }

  @Override
  public void inject(UpdateUserNotificationService service) {
    injectUpdateUserNotificationService(service);
  }

  private UpdateUserNotificationService injectUpdateUserNotificationService(
      UpdateUserNotificationService instance) {
    // The first get here builds the whole cached chain: Retrofit service, then repository, then
    // use case.
    UpdateUserNotificationService_MembersInjector.injectMUpdateTokenUseCase(
        instance, provideUpdateDriverDeviceTokenUseCaseProvider.get());
    // The session must not be null. A null throws NullPointerException with this message.
    UpdateUserNotificationService_MembersInjector.injectMSession(
        instance,
        Preconditions.checkNotNull(
            appComponent.session(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private UpdateNotificationServiceModule updateNotificationServiceModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder updateNotificationServiceModule(
        UpdateNotificationServiceModule updateNotificationServiceModule) {
      this.updateNotificationServiceModule =
          Preconditions.checkNotNull(updateNotificationServiceModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // A null argument fails here, not later in build.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * The module has no no-argument constructor, so both the module and the app component are
     * required.
     */
    public UpdateNotificationServiceComponent build() {
      Preconditions.checkBuilderRequirement(
          updateNotificationServiceModule, UpdateNotificationServiceModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerUpdateNotificationServiceComponent(
          updateNotificationServiceModule, appComponent);
    }
  }

  private static class sd_dispatch_application_di_AppComponent_retrofit
      implements Provider<Retrofit> {
    private final AppComponent appComponent;

    sd_dispatch_application_di_AppComponent_retrofit(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit get() {
      // A null from the app component throws NullPointerException at first use, which is the first
      // inject, not at build.
      return Preconditions.checkNotNull(
          appComponent.retrofit(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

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
