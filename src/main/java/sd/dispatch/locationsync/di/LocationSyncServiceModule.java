/*
 * Supplies the dependencies of LocationsSyncService. A DispatchLocationDao over the app's Realm
 * serves as the offline repository behind the get, get-all and delete use cases. A
 * Retrofit-created DispatchLocationRetrofitService wrapped in DispatchLocationApi serves as the
 * online repository behind the post use case. Every method is PerActivity scoped, and the
 * component keeps one result per scoped binding.
 */
package sd.dispatch.locationsync.di;

import dagger.Module;
import dagger.Provides;

import io.realm.Realm;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

import sd.dispatch.application.di.PerActivity;
import sd.dispatch.data.commons.ApiErrorResponse;
import sd.dispatch.data.dispatchlocation.DispatchLocationApi;
import sd.dispatch.data.dispatchlocation.DispatchLocationDao;
import sd.dispatch.data.dispatchlocation.DispatchLocationRetrofitService;
import sd.dispatch.domain.dispatchlocation.DeleteLocationsFromDbByDispatchIdUseCase;
import sd.dispatch.domain.dispatchlocation.DispatchLocationOfflineRepository;
import sd.dispatch.domain.dispatchlocation.DispatchLocationRepository;
import sd.dispatch.domain.dispatchlocation.GetAllDispatchesLocationsUseCase;
import sd.dispatch.domain.dispatchlocation.GetLocationsFromDbByDispatchIdUseCase;
import sd.dispatch.domain.dispatchlocation.PostDispatchLocationsUseCase;
import sd.dispatch.locationsync.LocationsSyncService;

@Module
public class LocationSyncServiceModule {

    /**
     * Set only by the constructor and returned as is by provideLocationsSyncService.
     */
    private LocationsSyncService mService;

    public LocationSyncServiceModule(LocationsSyncService service) {
        mService = service;
    }

    @Provides
    @PerActivity
    public LocationsSyncService provideLocationsSyncService() {
        return mService;
    }

    @Provides
    @PerActivity
    public DispatchLocationOfflineRepository provideLocationRepository(Realm realm){
        return new DispatchLocationDao(realm);
    }

    @Provides
    @PerActivity
    public GetLocationsFromDbByDispatchIdUseCase provideGetLocationsFromDbByDispatchIdUseCase(
            DispatchLocationOfflineRepository dispatchLocationOfflineRepository) {
        return new GetLocationsFromDbByDispatchIdUseCase(dispatchLocationOfflineRepository);
    }

    @Provides
    @PerActivity
    public GetAllDispatchesLocationsUseCase getAllDispatchesLocationsUseCase(
            DispatchLocationOfflineRepository repository) {
        return new GetAllDispatchesLocationsUseCase(repository);
    }

    @Provides
    @PerActivity
    public DeleteLocationsFromDbByDispatchIdUseCase provideDeleteLocationsFromDbByDispatchIdUseCase(
            DispatchLocationOfflineRepository dispatchLocationOfflineRepository) {
        return new DeleteLocationsFromDbByDispatchIdUseCase(dispatchLocationOfflineRepository);
    }

    @Provides
    @PerActivity
    public DispatchLocationRetrofitService provideLocationRetrofitService(Retrofit retrofit){
        // Retrofit builds the interface implementation with the app Retrofit's base URL and
        // converters.
        return retrofit.create(DispatchLocationRetrofitService.class);
    }

    @Provides
    @PerActivity
    public DispatchLocationRepository provideDispatchLocationRepository(
            DispatchLocationRetrofitService retrofitService,
            Converter<ResponseBody, ApiErrorResponse> errorConverter) {
        // The converter turns error response bodies into ApiErrorResponse objects for
        // DispatchLocationApi.
        return new DispatchLocationApi(retrofitService, errorConverter);
    }

    @Provides
    @PerActivity
    public PostDispatchLocationsUseCase providePostDispatchLocationsUseCase(
            DispatchLocationRepository dispatchLocationRepository) {
        // Only this use case talks to the server; the others use the offline repository.
        return new PostDispatchLocationsUseCase(dispatchLocationRepository);
    }

}
