/*
 * Supplies the dispatch notification service's dependencies: a Realm-backed DispatchDao as the
 * pending-dispatch store, and a Retrofit-created DispatchRetrofitService. It also supplies a
 * DispatchApiImpl repository that combines that service with the error-body converter, plus the
 * two use cases built on those repositories. Each method creates a new object per call, and
 * @PerActivity marks the results for reuse within one component.
 */
package sd.dispatch.dispatchnotification.di;

import dagger.Provides;

import io.realm.Realm;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

import sd.dispatch.application.di.PerActivity;
import sd.dispatch.data.commons.ApiErrorResponse;
import sd.dispatch.data.dispatch.DispatchApiImpl;
import sd.dispatch.data.dispatch.DispatchRetrofitService;
import sd.dispatch.data.pendingdispatch.DispatchDao;
import sd.dispatch.dispatchnotification.DispatchNotificationService;
import sd.dispatch.domain.dispatch.DispatchRepository;
import sd.dispatch.domain.dispatch.ReceiveDispatchUseCase;
import sd.dispatch.domain.pendingdispatch.PendingDispatchLocalRepository;
import sd.dispatch.domain.pendingdispatch.SavePendingDispatchToDbUseCase;

@dagger.Module
public class DispatchNotificationServiceModule {

    /**
     * Returned unchanged by provideDispatchNotificationService; if this is null, that binding's
     * factory throws NullPointerException when asked for it.
     */
    private DispatchNotificationService mService;

    public DispatchNotificationServiceModule(DispatchNotificationService mService) {
        this.mService = mService;
    }

    @Provides
    @PerActivity
    public DispatchNotificationService provideDispatchNotificationService() {
        return mService;
    }

    @Provides
    @PerActivity
    public PendingDispatchLocalRepository provideDispatchOfflineRepository(Realm realm) {
        return new DispatchDao(realm);
    }

    @Provides
    @PerActivity
    public SavePendingDispatchToDbUseCase provideSaveLiveDispatchToDbUseCase(PendingDispatchLocalRepository offlineRepository) {
        return new SavePendingDispatchToDbUseCase(offlineRepository);
    }

    @Provides
    @PerActivity
    public DispatchRetrofitService provideOrderRetrofitService(Retrofit retrofit) {
        // Retrofit builds an implementation of the interface from its annotations, using the base
        // URL and converters configured on the injected Retrofit.
        return retrofit.create(DispatchRetrofitService.class);
    }

    @Provides
    @PerActivity
    public DispatchRepository provideDispatchRepository(DispatchRetrofitService retrofitService,
                                                        Converter<ResponseBody, ApiErrorResponse> converter) {
        return new DispatchApiImpl(retrofitService, converter);
    }

    @Provides
    @PerActivity
    public ReceiveDispatchUseCase provideReceiveDispatchUseCase(DispatchRepository repository) {
        return new ReceiveDispatchUseCase(repository);
    }
}
