/*
 * Builds the object graph for a LocationsSyncService from a LocationSyncServiceModule and an
 * AppComponent. The Builder collects both, build passes them to the private constructor, and
 * initialize wires all providers once. Realm, Retrofit and the error converter come from the
 * AppComponent on every request, while each module binding is wrapped in DoubleCheck so it is
 * created at most once per component. Two chains result: the Realm-backed offline repository feeds
 * the get, get-all and delete use cases, and the Retrofit service plus converter feed the online
 * repository and the post use case. inject fills the service through
 * LocationsSyncService_MembersInjector's static methods.
 */
package sd.dispatch.locationsync.di;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.realm.Realm;

import javax.inject.Provider;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

import sd.dispatch.application.di.AppComponent;
import sd.dispatch.data.commons.ApiErrorResponse;
import sd.dispatch.data.dispatchlocation.DispatchLocationRetrofitService;
import sd.dispatch.domain.dispatchlocation.DeleteLocationsFromDbByDispatchIdUseCase;
import sd.dispatch.domain.dispatchlocation.DispatchLocationOfflineRepository;
import sd.dispatch.domain.dispatchlocation.DispatchLocationRepository;
import sd.dispatch.domain.dispatchlocation.GetAllDispatchesLocationsUseCase;
import sd.dispatch.domain.dispatchlocation.GetLocationsFromDbByDispatchIdUseCase;
import sd.dispatch.domain.dispatchlocation.PostDispatchLocationsUseCase;
import sd.dispatch.domain.dispatchlocation.SetDispatchIdAsCompletedUseCase;
import sd.dispatch.locationsync.LocationsSyncService;
import sd.dispatch.locationsync.LocationsSyncService_MembersInjector;

public final class DaggerLocationSyncServiceComponent implements LocationSyncServiceComponent {
  /**
   * Not cached: every get asks the AppComponent for a Realm again.
   */
  private Provider<Realm> realmProvider;

  /**
   * Cached offline repository shared by the get, get-all, delete and set-completed use cases of
   * this component.
   */
  private Provider<DispatchLocationOfflineRepository> provideLocationRepositoryProvider;

  private Provider<GetLocationsFromDbByDispatchIdUseCase>
      provideGetLocationsFromDbByDispatchIdUseCaseProvider;

  private Provider<GetAllDispatchesLocationsUseCase> getAllDispatchesLocationsUseCaseProvider;

  private Provider<DeleteLocationsFromDbByDispatchIdUseCase>
      provideDeleteLocationsFromDbByDispatchIdUseCaseProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<DispatchLocationRetrofitService> provideLocationRetrofitServiceProvider;

  private Provider<Converter<ResponseBody, ApiErrorResponse>> responseBodyConverterProvider;

  private Provider<DispatchLocationRepository> provideDispatchLocationRepositoryProvider;

  private Provider<PostDispatchLocationsUseCase> providePostDispatchLocationsUseCaseProvider;

  /**
   * Only Builder.build calls this, after checking that both arguments are set.
   */
  private DaggerLocationSyncServiceComponent(LocationSyncServiceModule locationSyncServiceModuleParam, AppComponent appComponentParam) {
    initialize(locationSyncServiceModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Creates a new SetDispatchIdAsCompletedUseCase on each call, unlike the cached use cases, but
   * passes it the shared offline repository.
   */
  private SetDispatchIdAsCompletedUseCase getSetDispatchIdAsCompletedUseCase() {
    return new SetDispatchIdAsCompletedUseCase(provideLocationRepositoryProvider.get());
  }

  /**
   * Each provider is assigned before any provider that depends on it is created, since create
   * captures the field's current value; moving a line above its dependency would pass null into a
   * factory.
   */
  private void initialize(final LocationSyncServiceModule locationSyncServiceModuleParam, final AppComponent appComponentParam) {
    this.realmProvider = new sd_dispatch_application_di_AppComponent_realm(appComponentParam);
    // The first get builds a DispatchLocationDao from a Realm, and later gets return that same
    // repository.
    this.provideLocationRepositoryProvider = DoubleCheck.provider(LocationSyncServiceModule_ProvideLocationRepositoryFactory.create(locationSyncServiceModuleParam, realmProvider));
    this.provideGetLocationsFromDbByDispatchIdUseCaseProvider = DoubleCheck.provider(LocationSyncServiceModule_ProvideGetLocationsFromDbByDispatchIdUseCaseFactory.create(locationSyncServiceModuleParam, provideLocationRepositoryProvider));
    this.getAllDispatchesLocationsUseCaseProvider = DoubleCheck.provider(LocationSyncServiceModule_GetAllDispatchesLocationsUseCaseFactory.create(locationSyncServiceModuleParam, provideLocationRepositoryProvider));
    this.provideDeleteLocationsFromDbByDispatchIdUseCaseProvider = DoubleCheck.provider(LocationSyncServiceModule_ProvideDeleteLocationsFromDbByDispatchIdUseCaseFactory.create(locationSyncServiceModuleParam, provideLocationRepositoryProvider));
    // Delegates to the AppComponent on every get with no caching here.
    this.retrofitProvider = new sd_dispatch_application_di_AppComponent_retrofit(appComponentParam);
    this.provideLocationRetrofitServiceProvider = DoubleCheck.provider(LocationSyncServiceModule_ProvideLocationRetrofitServiceFactory.create(locationSyncServiceModuleParam, retrofitProvider));
    this.responseBodyConverterProvider = new sd_dispatch_application_di_AppComponent_responseBodyConverter(appComponentParam);
    // Cached online repository combining the cached Retrofit service with the app-level error
    // converter.
    this.provideDispatchLocationRepositoryProvider = DoubleCheck.provider(LocationSyncServiceModule_ProvideDispatchLocationRepositoryFactory.create(locationSyncServiceModuleParam, provideLocationRetrofitServiceProvider, responseBodyConverterProvider));
    // Last in the chain, because it needs the online repository provider assigned on the line
    // above.
    this.providePostDispatchLocationsUseCaseProvider = DoubleCheck.provider(LocationSyncServiceModule_ProvidePostDispatchLocationsUseCaseFactory.create(locationSyncServiceModuleParam, provideDispatchLocationRepositoryProvider));
  }

  @Override
  public LocationsSyncService inject(LocationsSyncService locationsSyncService) {
    return injectLocationsSyncService(locationsSyncService);
  }

  /**
   * Several services injected from one component receive the same cached use cases, but each
   * receives a fresh set-completed use case.
   */
  private LocationsSyncService injectLocationsSyncService(LocationsSyncService instance) {
    LocationsSyncService_MembersInjector.injectSetDispatchIdAsCompletedUseCase(instance, getSetDispatchIdAsCompletedUseCase());
    LocationsSyncService_MembersInjector.injectGetLocationsFromDbByDispatchIdUseCase(instance, provideGetLocationsFromDbByDispatchIdUseCaseProvider.get());
    LocationsSyncService_MembersInjector.injectGetAllDispatchesLocationsUseCase(instance, getAllDispatchesLocationsUseCaseProvider.get());
    LocationsSyncService_MembersInjector.injectMPostDispatchLocationsUseCase(instance, providePostDispatchLocationsUseCaseProvider.get());
    LocationsSyncService_MembersInjector.injectMDeleteLocationsFromDbByDispatchIdUseCase(instance, provideDeleteLocationsFromDbByDispatchIdUseCaseProvider.get());
    return instance;
  }

  /**
   * Both setters reject null at once through checkNotNull, which throws NullPointerException, and
   * return the builder for chaining.
   */
  public static final class Builder {
    private LocationSyncServiceModule locationSyncServiceModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder locationSyncServiceModule(LocationSyncServiceModule locationSyncServiceModule) {
      this.locationSyncServiceModule = Preconditions.checkNotNull(locationSyncServiceModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * A missing part stops the build with IllegalStateException; for example, skipping
     * appComponent gives the message "sd.dispatch.application.di.AppComponent must be set".
     */
    public LocationSyncServiceComponent build() {
      if (locationSyncServiceModule == null) {
        throw new IllegalStateException(LocationSyncServiceModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLocationSyncServiceComponent(locationSyncServiceModule, appComponent);
    }
  }

  /**
   * Reads the Realm from the AppComponent on each get and throws NullPointerException with the
   * given message if it returns null.
   */
  private static class sd_dispatch_application_di_AppComponent_realm implements Provider<Realm> {
    private final AppComponent appComponent;

    sd_dispatch_application_di_AppComponent_realm(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Realm get() {
      return Preconditions.checkNotNull(appComponent.realm(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same delegation and null check for the app's Retrofit instance.
   */
  private static class sd_dispatch_application_di_AppComponent_retrofit implements Provider<Retrofit> {
    private final AppComponent appComponent;

    sd_dispatch_application_di_AppComponent_retrofit(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Retrofit get() {
      return Preconditions.checkNotNull(appComponent.retrofit(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same delegation and null check for the converter from error response bodies to
   * ApiErrorResponse.
   */
  private static class sd_dispatch_application_di_AppComponent_responseBodyConverter implements Provider<Converter<ResponseBody, ApiErrorResponse>> {
    private final AppComponent appComponent;

    sd_dispatch_application_di_AppComponent_responseBodyConverter(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Converter<ResponseBody, ApiErrorResponse> get() {
      return Preconditions.checkNotNull(appComponent.responseBodyConverter(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
