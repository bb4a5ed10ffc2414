/*
 * Supplies the food live-order screen's objects from one activity instance. The activity serves
 * both as itself and as the FoodLiveOrderView, Retrofit builds the dispatch service, that service
 * plus an error converter form the repository, and the presenter is assembled from the view, three
 * dispatch use cases, session and two schedulers.
 */
package sd.dispatch.liveorder.food.di;

import dagger.Provides;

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
import sd.dispatch.domain.dispatch.AcceptDispatchUseCase;
import sd.dispatch.domain.dispatch.DispatchRepository;
import sd.dispatch.domain.dispatch.RejectDispatchUseCase;
import sd.dispatch.domain.dispatch.ViewDispatchUseCase;
import sd.dispatch.liveorder.food.FoodLiveOrderActivity;
import sd.dispatch.liveorder.food.FoodLiveOrderPresenter;
import sd.dispatch.liveorder.food.FoodLiveOrderView;

@dagger.Module
public class FoodLiveOrderActivityModule
{
    /**
     * The module is only as valid as this activity; a component built from it keeps a reference to
     * the activity.
     */
    private FoodLiveOrderActivity mActivity;

    public FoodLiveOrderActivityModule(FoodLiveOrderActivity activity)
    {
        mActivity = activity;
    }

    @Provides
    @PerActivity
    public FoodLiveOrderView provideFoodLiveOrderView()
    {
        // The activity is returned as the view, so the presenter talks back to that same activity
        // object.
        return mActivity;
    }

    @Provides
    @PerActivity
    public FoodLiveOrderActivity provideFoodLiveOrderActivity()
    {
        return mActivity;
    }

    @Provides
    @PerActivity
    public DispatchRetrofitService provideOrderRetrofitService(Retrofit retrofit)
    {
        // Retrofit.create returns an implementation of the service interface whose methods turn
        // into HTTP calls.
        return retrofit.create(DispatchRetrofitService.class);
    }

    @Provides
    @PerActivity
    public DispatchRepository provideOrdersRepository(DispatchRetrofitService service, Converter<ResponseBody, ApiErrorResponse> converter)
    {
        // The converter is handed over with the service so the repository can turn error response
        // bodies into ApiErrorResponse objects.
        return new DispatchApiImpl(service, converter);
    }

    @Provides
    @PerActivity
    public FoodLiveOrderPresenter provideLiveOrderPresenter(FoodLiveOrderView view, AcceptDispatchUseCase aduc, RejectDispatchUseCase rduc, ViewDispatchUseCase vduc, Session session, @ObserveOn Scheduler observeOn, @SubscribeOn Scheduler subscribeOn)
    {
        // observeOn and subscribeOn share one type and differ only by qualifier, so swapping them
        // here would still compile.
        return new FoodLiveOrderPresenter(view, aduc, rduc, vduc, session, observeOn, subscribeOn);
    }
}
