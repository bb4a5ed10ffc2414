/*
 * Supplies the list screen's bindings. The fragment serves both as itself and as the
 * DispatchListView. A Retrofit-built DispatchRetrofitService plus an error-body converter back one
 * DispatchApiImpl repository, which feeds the three use cases and, together with the view and
 * Session, the presenter. Every binding is @PerActivity, so the component using this module caches
 * each one.
 */
package sd.dispatch.dispatches.list.di;

import dagger.Module;
import dagger.Provides;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

import sd.dispatch.application.Session;
import sd.dispatch.application.di.PerActivity;
import sd.dispatch.data.commons.ApiErrorResponse;
import sd.dispatch.data.dispatch.DispatchApiImpl;
import sd.dispatch.data.dispatch.DispatchRetrofitService;
import sd.dispatch.dispatches.list.DispatchListFragment;
import sd.dispatch.dispatches.list.DispatchListPresenter;
import sd.dispatch.dispatches.list.DispatchListView;
import sd.dispatch.domain.dispatch.DispatchRepository;
import sd.dispatch.domain.dispatch.GetActiveDispatchesUseCase;
import sd.dispatch.domain.dispatch.GetCompletedDispatchesUseCase;
import sd.dispatch.domain.dispatch.GetPendingDispatchesUseCase;

@Module
public class DispatchListFragmentModule{
    /**
     * Set once by the constructor and returned by both provideView and provideFragment.
     */
    private DispatchListFragment mFragment;

    public DispatchListFragmentModule(DispatchListFragment fragment) {
        this.mFragment = fragment;
    }

    @Provides
    @PerActivity
    public DispatchListView provideView(){
        // Returning the fragment as the view requires DispatchListFragment to implement
        // DispatchListView.
        return mFragment;
    }

    @Provides
    @PerActivity
    public DispatchListFragment provideFragment(){
        return mFragment;
    }

    @Provides
    @PerActivity
    public GetActiveDispatchesUseCase provideGetActiveDispatchesUseCase(DispatchRepository dispatchRepository){
        return new GetActiveDispatchesUseCase(dispatchRepository);
    }

    @Provides
    @PerActivity
    public GetPendingDispatchesUseCase provideGetPendingDispatchesUseCase(DispatchRepository dispatchRepository){
        return new GetPendingDispatchesUseCase(dispatchRepository);
    }

    @Provides
    @PerActivity
    public GetCompletedDispatchesUseCase provideGetCompletedDispatchesUseCase(DispatchRepository dispatchRepository){
        return new GetCompletedDispatchesUseCase(dispatchRepository);
    }

    @Provides
    @PerActivity
    public DispatchRetrofitService provideOrderRetrofitService(Retrofit retrofit) {
        // Retrofit.create builds an implementation of the DispatchRetrofitService interface from
        // its annotated methods.
        return retrofit.create(DispatchRetrofitService.class);
    }

    @Provides
    @PerActivity
    public DispatchRepository provideOrdersRepository(DispatchRetrofitService dispatchRetrofitService, Converter<ResponseBody, ApiErrorResponse> converter){
        // The converter turns a ResponseBody into an ApiErrorResponse for the repository.
        return new DispatchApiImpl(dispatchRetrofitService, converter);
    }

    @Provides
    @PerActivity
    public DispatchListPresenter provideOrderListPresenter(DispatchListView dispatchListView, GetActiveDispatchesUseCase getActiveDispatchesUseCase, GetCompletedDispatchesUseCase getCompletedDispatchesUseCase, GetPendingDispatchesUseCase getPendingDispatchesUseCase, Session session){
        return new DispatchListPresenter(dispatchListView, getActiveDispatchesUseCase, getCompletedDispatchesUseCase, getPendingDispatchesUseCase, session);
    }
}
