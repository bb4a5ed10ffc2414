/*
 * Builds the object graph for TrackerService from a TrackerServiceModule and the parent
 * AppComponent, then injects it. The Builder must receive both before build(), which checks that
 * they are present; the constructor then runs initialize once to wire the providers. Retrofit, the
 * error converter and Realm come from AppComponent through small adapter providers that reject
 * null. The location API, tracker repository, update use case, location repository and save use
 * case are made by module factories wrapped in DoubleCheck, so each is created once per component
 * and then shared. inject assigns the two use cases plus the session and socket manager to the
 * service.
 */
package sd.dispatch.tracker.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.realm.Realm;

import javax.inject.Provider;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

import sd.dispatch.application.di.AppComponent;
import sd.dispatch.data.commons.ApiErrorResponse;
import sd.dispatch.data.tracker.LocationRetrofitService;
import sd.dispatch.domain.dispatchlocation.DispatchLocationOfflineRepository;
import sd.dispatch.domain.dispatchlocation.SaveLocationToDbUseCase;
import sd.dispatch.domain.tracker.TrackerRepository;
import sd.dispatch.domain.tracker.UpdateDriverLocationUseCase;
import sd.dispatch.tracker.TrackerService;
import sd.dispatch.tracker.TrackerService_MembersInjector;

public final class DaggerTrackerServiceComponent implements TrackerServiceComponent {
  private Provider<LocationRetrofitService> provideLocationRetrofitServiceProvider;

  private Provider<Converter<ResponseBody, ApiErrorResponse>> responseBodyConverterProvider;

  private Provider<UpdateDriverLocationUseCase> provideUpdateDriverLocationUseCaseProvider;

  private Provider<SaveLocationToDbUseCase> provideSaveLocationLocallyUseCaseProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<TrackerRepository> provideTrackerRepositoryProvider;

  private Provider<Realm> realmProvider;

  private Provider<DispatchLocationOfflineRepository> provideLocationRepositoryProvider;

  /**
   * Kept after construction because session and socket manager are read from it on every inject
   * call rather than through providers.
   */
  private final AppComponent appComponent;

  private DaggerTrackerServiceComponent(Builder builder) {
    this.appComponent = builder.appComponent;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Order matters: each provider is built before any provider that takes it as an argument,
    // because the factories receive the provider objects directly.
    this.retrofitProvider = new AppComponentRetrofitProvider(builder.appComponent);
    this.provideLocationRetrofitServiceProvider = 
        DoubleCheck.provider(TrackerServiceModule_ProvideLocationRetrofitServiceFactory.create(
            builder.trackerServiceModule, retrofitProvider));
    this.responseBodyConverterProvider =
        new AppComponentResponseBodyConverterProvider(builder.appComponent);
    // The tracker repository combines the cached location API with the app's response-body
    // converter, and it is the only input of the update use case.
    this.provideTrackerRepositoryProvider =
        DoubleCheck.provider(
            TrackerServiceModule_ProvideTrackerRepositoryFactory.create(
                builder.trackerServiceModule,
                provideLocationRetrofitServiceProvider,
                responseBodyConverterProvider));
    this.provideUpdateDriverLocationUseCaseProvider =
        DoubleCheck.provider(
            TrackerServiceModule_ProvideUpdateDriverLocationUseCaseFactory.create(
                builder.trackerServiceModule, provideTrackerRepositoryProvider));
    // The Realm chain is separate from the network chain above; the save use case depends only on
    // the Realm-backed location repository.
    this.realmProvider = new AppComponentRealmProvider(builder.appComponent);
    this.provideLocationRepositoryProvider =
        DoubleCheck.provider(
            TrackerServiceModule_ProvideLocationRepositoryFactory.create(
                builder.trackerServiceModule, realmProvider));
    this.provideSaveLocationLocallyUseCaseProvider =
        DoubleCheck.provider(
            TrackerServiceModule_ProvideSaveLocationLocallyUseCaseFactory.create(
                builder.trackerServiceModule, provideLocationRepositoryProvider));
  }

  @Override
  public TrackerService inject(TrackerService trackerService) {
    return injectTrackerService(trackerService);
  }

  /**
   * Values are resolved at injection time. The DoubleCheck providers return the same instances on
   * later injections through this component, while session and socket manager are requested from
   * AppComponent each time.
   */
  private TrackerService injectTrackerService(TrackerService instance) {
    TrackerService_MembersInjector.injectMUpdateDriverLocationUseCase(
        instance, provideUpdateDriverLocationUseCaseProvider.get());
    TrackerService_MembersInjector.injectMSaveLocationLocallyUseCase(
        instance, provideSaveLocationLocallyUseCaseProvider.get());
    // A null from AppComponent throws a NullPointerException here instead of leaving the field
    // null.
    TrackerService_MembersInjector.injectMSession(
        instance,
        Preconditions.checkNotNull(
            appComponent.session(),
            "Cannot return null from a non-@Nullable component method"));
    TrackerService_MembersInjector.injectMSocketManager(
        instance,
        Preconditions.checkNotNull(
            appComponent.socketManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private TrackerServiceModule trackerServiceModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder trackerServiceModule(TrackerServiceModule trackerServiceModule) {
      // Passing null throws at once, so a value can only be missing if this setter is never
      // called.
      this.trackerServiceModule = Preconditions.checkNotNull(trackerServiceModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public TrackerServiceComponent build() {
      // Throws an IllegalStateException naming the missing class if either setter was never
      // called.
      Preconditions.checkBuilderRequirement(trackerServiceModule, TrackerServiceModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerTrackerServiceComponent(this);
    }
  }

  /**
   * Adapts an AppComponent accessor to a Provider so module factories can depend on it; each get()
   * calls the accessor again, with no caching.
   */
  private static class AppComponentResponseBodyConverterProvider implements Provider<Converter<ResponseBody, ApiErrorResponse>> {
    private final AppComponent appComponent;

    AppComponentResponseBodyConverterProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Converter<ResponseBody, ApiErrorResponse> get() {
      return Preconditions.checkNotNull(appComponent.responseBodyConverter(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter pattern for Retrofit, feeding the location API factory.
   */
  private static class AppComponentRetrofitProvider implements Provider<Retrofit> {
    private final AppComponent appComponent;

    AppComponentRetrofitProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit get() {
      return Preconditions.checkNotNull(appComponent.retrofit(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter for Realm, feeding the location repository factory; the DoubleCheck wrapper
   * around that factory means this is asked for a Realm only once per component.
   */
  private static class AppComponentRealmProvider implements Provider<Realm> {
    private final AppComponent appComponent;

    AppComponentRealmProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Realm get() {
      return Preconditions.checkNotNull(appComponent.realm(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
