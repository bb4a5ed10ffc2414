/*
 * Supplies the tracker service's dependencies. It returns the service it was built with and
 * creates Retrofit API interfaces. It pairs those interfaces with the shared error converter in
 * API-backed repositories and builds a Realm-backed location store. It wraps repositories in use
 * cases and the socket manager in a DispatchingSocket. Every method carries the PerActivity scope,
 * so within one component each binding is built at most once.
 */
package sd.dispatch.tracker.di;

import dagger.Module;
import dagger.Provides;

import io.realm.Realm;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

import sd.dispatch.application.di.PerActivity;
import sd.dispatch.application.di.socket.SocketManager;
import sd.dispatch.data.commons.ApiErrorResponse;
import sd.dispatch.data.dispatch.DispatchApiImpl;
import sd.dispatch.data.dispatch.DispatchRetrofitService;
import sd.dispatch.data.dispatchlocation.DispatchLocationDao;
import sd.dispatch.data.tracker.LocationRetrofitService;
import sd.dispatch.data.tracker.TrackerApiImpl;
import sd.dispatch.domain.dispatch.DispatchRepository;
import sd.dispatch.domain.dispatchlocation.DispatchLocationOfflineRepository;
import sd.dispatch.domain.dispatchlocation.SaveLocationToDbUseCase;
import sd.dispatch.domain.tracker.TrackerRepository;
import sd.dispatch.domain.tracker.UpdateDriverLocationUseCase;
import sd.dispatch.tracker.DispatchingSocket;
import sd.dispatch.tracker.TrackerService;

@Module
public class TrackerServiceModule {

    /**
     * The service passed to the constructor; a module is bound to that one service, so each
     * service object needs its own module.
     */
    private TrackerService mService;

    public TrackerServiceModule(TrackerService service) {
        mService = service;
    }

    @Provides
    @PerActivity
    public TrackerService provideTrackerService(){
        return mService;
    }

    @Provides
    @PerActivity
    public UpdateDriverLocationUseCase provideUpdateDriverLocationUseCase(TrackerRepository trackerRepository) {
        return new UpdateDriverLocationUseCase(trackerRepository);
    }

    @Provides
    @PerActivity
    public LocationRetrofitService provideLocationRetrofitService(Retrofit retrofit) {
        // Retrofit generates the implementation from the interface's annotations and gives it the
        // base URL, client and converters of the shared Retrofit.
        return retrofit.create(LocationRetrofitService.class);
    }

    @Provides
    @PerActivity
    public DispatchRetrofitService provideOrderRetrofitService(Retrofit retrofit) {
        return retrofit.create(DispatchRetrofitService.class);
    }

    @Provides
    @PerActivity
    public DispatchRepository provideOrdersRepository(
        DispatchRetrofitService orderRetrofitService,
        Converter<ResponseBody, ApiErrorResponse> responseBodyConverter
    ) {
        return new DispatchApiImpl(orderRetrofitService, responseBodyConverter);
    }

    @Provides
    @PerActivity
    public TrackerRepository provideTrackerRepository(LocationRetrofitService trackerRetrofitService, Converter<ResponseBody, ApiErrorResponse> responseBodyConverter) {
        // The converter, typed from ResponseBody to ApiErrorResponse, is handed to the repository
        // together with the Retrofit service.
        return new TrackerApiImpl(trackerRetrofitService, responseBodyConverter);
    }

    @Provides
    @PerActivity
    public DispatchLocationOfflineRepository provideLocationRepository(Realm realm) {
        // The location store is built on the Realm instance supplied through AppComponent.
        return new DispatchLocationDao(realm);
    }

    @Provides
    @PerActivity
    public SaveLocationToDbUseCase provideSaveLocationLocallyUseCase(DispatchLocationOfflineRepository locationDao) {
        return new SaveLocationToDbUseCase(locationDao);
    }

    @Provides
    @PerActivity
    public DispatchingSocket provideNewDispatchSocket(SocketManager socketManager) {
        // Wraps the app-wide socket manager in a new DispatchingSocket, created once per component
        // because of the scope.
        return new DispatchingSocket(socketManager);
    }


}
