/*
 * Supplies the object graph for the cancel-reasons screen. The fragment the module is built with
 * serves as both the fragment binding and its view binding. A Retrofit instance from the parent
 * component creates the dispatch service, which, together with a ResponseBody-to-ApiErrorResponse
 * converter, backs a DispatchApiImpl repository. The three use cases share that repository, and
 * the presenter receives the view, all three use cases and the Session. Every binding is
 * @PerActivity, so one component instance builds each object at most once and reuses it
 * afterwards.
 */
package sd.dispatch.dispatches.cancelreasons.di;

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
import sd.dispatch.dispatches.cancelreasons.CancelReasonsFragment;
import sd.dispatch.dispatches.cancelreasons.CancelReasonsFragmentView;
import sd.dispatch.dispatches.cancelreasons.CancelReasonsPresenter;
import sd.dispatch.domain.dispatch.CancelDispatchUseCase;
import sd.dispatch.domain.dispatch.CancelMultipointDispatchUseCase;
import sd.dispatch.domain.dispatch.DispatchRepository;
import sd.dispatch.domain.dispatch.GetCancelReasonsUseCase;

@Module
public class CancelReasonsFragmentModule {
    /**
     * This is the single fragment reference behind both the fragment and view bindings. It is set
     * once in the constructor, and the module never replaces it.
     */
    private CancelReasonsFragment mFragment;

    public CancelReasonsFragmentModule(CancelReasonsFragment fragment) {
        mFragment = fragment;
    }

    @Provides
    @PerActivity
    public CancelReasonsFragment provideCancelReasonsFragment(){
        return mFragment;
    }

    @Provides
    @PerActivity
    public CancelReasonsFragmentView provideCancelReasonsFragmentView(){
        return mFragment;
    }

    @Provides
    @PerActivity
    public DispatchRetrofitService provideDispatchRetrofitService(Retrofit retrofit){
        // Retrofit builds the implementation from the interface's annotations, using whatever base
        // URL and converters the parent component configured.
        return retrofit.create(DispatchRetrofitService.class);
    }

    @Provides
    @PerActivity
    public DispatchRepository provideDispatchRepository(DispatchRetrofitService service, Converter<ResponseBody, ApiErrorResponse> responseBodyConverter){
        return new DispatchApiImpl(service, responseBodyConverter);
    }

    @Provides
    @PerActivity
    public GetCancelReasonsUseCase provideGetCancelReasonsUseCase(DispatchRepository repository){
        return new GetCancelReasonsUseCase(repository);
    }

    @Provides
    @PerActivity
    public CancelDispatchUseCase provideCancelDispatchUseCase(DispatchRepository repository){
        return new CancelDispatchUseCase(repository);
    }

    @Provides
    @PerActivity
    public CancelMultipointDispatchUseCase provideCancelMultipointDispatchUseCase(DispatchRepository repository){
        return new CancelMultipointDispatchUseCase(repository);
    }

    /**
     * The presenter's dependencies are resolved from this module's own bindings, except Session,
     * which must come from AppComponent.
     */
    @Provides
    @PerActivity
    public CancelReasonsPresenter provideCancelReasonsPresenter(CancelReasonsFragmentView view,
                                                                GetCancelReasonsUseCase gcruc,
                                                                CancelDispatchUseCase cduc,
                                                                CancelMultipointDispatchUseCase cmduc,
                                                                Session session){
        return new CancelReasonsPresenter(view, gcruc, cduc, cmduc, session);
    }
}
