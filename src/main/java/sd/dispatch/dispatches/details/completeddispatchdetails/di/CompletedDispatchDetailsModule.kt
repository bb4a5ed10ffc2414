/*
 * Dagger module that supplies the completed-dispatch screen's dependencies, starting from the
 * activity it is constructed with. The activity is returned both as itself and as
 * DispatchDetailsView. A Retrofit instance from the graph becomes a DispatchRetrofitService,
 * which, with an injected error-body converter, backs a DispatchApiImpl repository. That
 * repository feeds RateClientUseCase, which feeds DispatchDetailsPresenter. Every binding is
 * @PerActivity, so each is created at most once per component instance.
 */
package sd.dispatch.dispatches.details.completeddispatchdetails.di

import dagger.Module
import dagger.Provides
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import sd.dispatch.application.di.PerActivity
import sd.dispatch.data.commons.ApiErrorResponse
import sd.dispatch.data.dispatch.DispatchApiImpl
import sd.dispatch.data.dispatch.DispatchRetrofitService
import sd.dispatch.dispatches.details.completeddispatchdetails.CompletedDispatchDetailsActivity
import sd.dispatch.dispatches.details.completeddispatchdetails.DispatchDetailsPresenter
import sd.dispatch.dispatches.details.completeddispatchdetails.DispatchDetailsView
import sd.dispatch.domain.dispatch.DispatchRepository
import sd.dispatch.domain.dispatch.RateClientUseCase

@Module
class CompletedDispatchDetailsModule {

    private var mActivity: CompletedDispatchDetailsActivity? = null

    /**
     * Stores the activity that both activity providers return; if null is passed here, the graph
     * receives null for both.
     */
    constructor(activity : CompletedDispatchDetailsActivity?) {
        mActivity =  activity
    }

    @Provides
    @PerActivity
    fun provideDispatchDetailsView(): DispatchDetailsView? {
        return mActivity
    }

    @Provides
    @PerActivity
    fun provideDispatchDetailsActivity(): CompletedDispatchDetailsActivity? {
        return mActivity
    }

    @Provides
    @PerActivity
    fun provideOrderRetrofitService(retrofit: Retrofit): DispatchRetrofitService {
        return retrofit.create(DispatchRetrofitService::class.java)
    }

    @Provides
    @PerActivity
    fun provideOrdersRepository(
        service: DispatchRetrofitService?,
        responseBodyConverter: Converter<ResponseBody, ApiErrorResponse>
    ): DispatchRepository {
        // The service parameter is nullable, but !! forces it non-null, so a null service fails
        // here with a NullPointerException when the repository is provided.
        return DispatchApiImpl(service!!, responseBodyConverter)
    }

    @Provides
    @PerActivity
    fun provideRateClientUseCase(repository: DispatchRepository): RateClientUseCase {
        return RateClientUseCase(repository)
    }

    @Provides
    @PerActivity
    fun provideCompletedDispatchDetailsPresenter(
        rateClientUseCase: RateClientUseCase
    ): DispatchDetailsPresenter {
        return DispatchDetailsPresenter(rateClientUseCase)
    }
}
