/*
 * Tells Dagger how to build the live-order presenter and everything it depends on. Retrofit yields
 * a DispatchRetrofitService, which DispatchApiImpl wraps as the DispatchRepository, while Realm
 * backs DispatchDao as the PendingDispatchLocalRepository. Each use case here wraps one of those
 * two repositories, and the presenter takes ten use cases, the Session and two schedulers. Every
 * binding here is @PerActivity, so within one component all use cases share the same repository
 * objects.
 */
package sd.dispatch.liveorder.di;

import dagger.Provides;

import io.realm.Realm;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

import rx.Scheduler;

import sd.dispatch.application.Session;
import sd.dispatch.application.di.ObserveOn;
import sd.dispatch.application.di.PerActivity;
import sd.dispatch.application.di.SubscribeOn;
import sd.dispatch.data.commons.ApiErrorResponse;
import sd.dispatch.data.dispatch.DispatchApiImpl;
import sd.dispatch.data.dispatch.DispatchRetrofitService;
import sd.dispatch.data.pendingdispatch.DispatchDao;
import sd.dispatch.domain.dispatch.AcceptDispatchUseCase;
import sd.dispatch.domain.dispatch.AcceptStartDispatchUseCase;
import sd.dispatch.domain.dispatch.DispatchRepository;
import sd.dispatch.domain.dispatch.GetDispatchDetailsUseCase;
import sd.dispatch.domain.dispatch.RejectDispatchUseCase;
import sd.dispatch.domain.dispatch.ViewDispatchUseCase;
import sd.dispatch.domain.pendingdispatch.GetPendingDispatchFromDbByIdUseCase;
import sd.dispatch.domain.pendingdispatch.GetPendingDispatchesFromDbUseCase;
import sd.dispatch.domain.pendingdispatch.PendingDispatchLocalRepository;
import sd.dispatch.domain.pendingdispatch.RemoveExpiredPendingDispatchesFromDbUseCase;
import sd.dispatch.domain.pendingdispatch.RemovePendingDispatchFromDbByIdUseCase;
import sd.dispatch.domain.pendingdispatch.ViewLocalDispatchUseCase;
import sd.dispatch.liveorder.LiveOrderPresenter;

/**
 * Bindings this module does not provide, such as Retrofit, Realm, Session, the schedulers and the
 * accept, reject and view use cases, must be resolved from AppComponent or by constructor
 * injection, or the graph fails to build.
 */
@dagger.Module
public class LiveOrderActivityModule {
    @Provides
    @PerActivity
    public DispatchRetrofitService provideOrderRetrofitService(Retrofit retrofit) {
        // Retrofit builds the implementation of the service interface from its annotations; the
        // scope keeps one per component.
        return retrofit.create(DispatchRetrofitService.class);
    }

    @Provides
    @PerActivity
    public DispatchRepository provideOrdersRepository(DispatchRetrofitService orderRetrofitService, Converter<ResponseBody, ApiErrorResponse> errorConverter) {
        // The error converter is passed through together with the service; both come from the
        // graph and are not created here.
        return new DispatchApiImpl(orderRetrofitService, errorConverter);
    }

    @Provides
    @PerActivity
    public PendingDispatchLocalRepository provideDispatchOfflineRepository(Realm realm){
        // One DAO per component over the Realm it is given; the five pending-dispatch use cases
        // below all receive this same instance.
        return new DispatchDao(realm);
    }

    @Provides
    @PerActivity
    public GetPendingDispatchesFromDbUseCase provideGetLiveDispatchesFromDbUseCase(PendingDispatchLocalRepository pendingDispatchOfflineRepository){
        return new GetPendingDispatchesFromDbUseCase(pendingDispatchOfflineRepository);
    }

    @Provides
    @PerActivity
    public GetPendingDispatchFromDbByIdUseCase provideGetLiveDispatchFromDbByIdUseCase(PendingDispatchLocalRepository pendingDispatchOfflineRepository){
        return new GetPendingDispatchFromDbByIdUseCase(pendingDispatchOfflineRepository);
    }

    @Provides
    @PerActivity
    public RemoveExpiredPendingDispatchesFromDbUseCase provideRemoveExpiredLiveDispatchesFromDbUseCase(PendingDispatchLocalRepository pendingDispatchOfflineRepository){
        return new RemoveExpiredPendingDispatchesFromDbUseCase(pendingDispatchOfflineRepository);
    }

    @Provides
    @PerActivity
    public RemovePendingDispatchFromDbByIdUseCase removePendingDispatchFromDbByIdUseCase(PendingDispatchLocalRepository pendingDispatchOfflineRepository){
        // The only provider method here without the provide prefix; Dagger matches by return type,
        // so the method name has no effect on wiring.
        return new RemovePendingDispatchFromDbByIdUseCase(pendingDispatchOfflineRepository);
    }

    @Provides
    @PerActivity
    public GetDispatchDetailsUseCase provideGetDispatchDetailsUseCase(DispatchRepository orderRepository){
        return new GetDispatchDetailsUseCase(orderRepository);
    }

    @Provides
    @PerActivity
    public AcceptStartDispatchUseCase provideAcceptStartDispatchUseCase(DispatchRepository orderRepository){
        return new AcceptStartDispatchUseCase(orderRepository);
    }

    @Provides
    @PerActivity
    public ViewLocalDispatchUseCase provideViewLocalDispatchUseCase(PendingDispatchLocalRepository orderRepository){
        return new ViewLocalDispatchUseCase(orderRepository);
    }

    @Provides
    @PerActivity
    public LiveOrderPresenter provideLiveOrderPresenter(AcceptDispatchUseCase acceptDispatchUseCase, RejectDispatchUseCase rejectDispatchUseCase, GetPendingDispatchesFromDbUseCase getDispatchesFromDbUseCase, GetPendingDispatchFromDbByIdUseCase getDispatchFromDbByIdUseCase, RemoveExpiredPendingDispatchesFromDbUseCase removeExpiredDispatchesFromDbUseCase, RemovePendingDispatchFromDbByIdUseCase removeDispatchFromDbByIdUseCase, ViewDispatchUseCase viewDispatchUseCase, GetDispatchDetailsUseCase getDispatchDetailsUseCase, AcceptStartDispatchUseCase acceptStartDispatchUseCase,ViewLocalDispatchUseCase viewLocalDispatchUseCase, Session session, @ObserveOn Scheduler observeOnScheduler, @SubscribeOn Scheduler subscribeOnScheduler) {
        // Arguments go positionally into the presenter constructor; the two Scheduler arguments
        // share a type, so swapping them would still compile but flip which scheduler subscribes
        // and which observes.
        return new LiveOrderPresenter(acceptDispatchUseCase, rejectDispatchUseCase, getDispatchesFromDbUseCase, getDispatchFromDbByIdUseCase, removeExpiredDispatchesFromDbUseCase, removeDispatchFromDbByIdUseCase, viewDispatchUseCase, getDispatchDetailsUseCase, acceptStartDispatchUseCase, viewLocalDispatchUseCase,session, observeOnScheduler, subscribeOnScheduler);
    }
}
