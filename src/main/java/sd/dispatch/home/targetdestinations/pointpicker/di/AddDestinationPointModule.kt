/*
 * Supplies the activity-scoped chain of objects behind AddDestinationPointPresenter. Retrofit and
 * the error converter are not provided here, so they must come from AppComponent. Retrofit creates
 * MapRetrofitService, MapImpl-style wrapping follows: MapApiImpl combines the service with the
 * converter as the MapRepository, ReverseGeocodeUseCase takes that repository, and the presenter
 * takes the use case. Because each provider is PerActivity, one instance of each is reused within
 * a component.
 */
package sd.dispatch.home.targetdestinations.pointpicker.di

import dagger.Module
import dagger.Provides

import okhttp3.ResponseBody

import retrofit2.Converter
import retrofit2.Retrofit

import sd.dispatch.application.di.PerActivity
import sd.dispatch.data.commons.ApiErrorResponse
import sd.dispatch.data.map.MapApiImpl
import sd.dispatch.data.map.MapRetrofitService
import sd.dispatch.domain.map.MapRepository
import sd.dispatch.domain.map.ReverseGeocodeUseCase
import sd.dispatch.home.targetdestinations.pointpicker.AddDestinationPointPresenter

@Module
class AddDestinationPointModule {

    @PerActivity
    @Provides
    fun provideAddTargetDestinationPresenter(
        reverseGeocodeUseCase: ReverseGeocodeUseCase
    ): AddDestinationPointPresenter {
        return AddDestinationPointPresenter(
            reverseGeocodeUseCase
        )
    }

    @PerActivity
    @Provides
    fun provideReverseGeocodeUseCase(repository: MapRepository): ReverseGeocodeUseCase {
        return ReverseGeocodeUseCase(repository)
    }

    /**
     * MapApiImpl is exposed only through the MapRepository interface; the converter turns an error
     * ResponseBody into ApiErrorResponse.
     */
    @PerActivity
    @Provides
    fun provideMapRepository(
        service: MapRetrofitService,
        converter: Converter<ResponseBody, ApiErrorResponse>
    ): MapRepository {
        return MapApiImpl(
            service,
            converter
        )
    }

    /**
     * retrofit.create builds a runtime implementation of the MapRetrofitService interface from the
     * shared Retrofit configuration.
     */
    @PerActivity
    @Provides
    fun provideMapRetrofitService(retrofit: Retrofit): MapRetrofitService {
        return retrofit.create(MapRetrofitService::class.java)
    }

}
