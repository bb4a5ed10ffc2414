/*
 * Builds the place picker's dependency chain: a Retrofit instance yields MapRetrofitService, which
 * together with an error-body converter builds the MapApiImpl repository, then
 * ReverseGeocodeUseCase, then PlacePickerPresenter. Every binding is @PerActivity, so one
 * component shares a single instance of each.
 */
package sd.dispatch.placepicker.di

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
import sd.dispatch.placepicker.PlacePickerPresenter

@Module
class PlacePickerModule {

    @Provides
    @PerActivity
    fun provideReverseGeocodeUseCase(repository: MapRepository): ReverseGeocodeUseCase {
        return ReverseGeocodeUseCase(repository)
    }


    @Provides
    @PerActivity
    fun provideMapRetrofitService(retrofit: Retrofit): MapRetrofitService = retrofit.create(MapRetrofitService::class.java)

    /**
     * Neither Retrofit nor the ResponseBody-to-ApiErrorResponse converter is provided in this
     * module, so the AppComponent dependency must expose both.
     */
    @Provides
    @PerActivity
    fun provideMapRepository(service: MapRetrofitService, responseBodyConverter: Converter<ResponseBody, ApiErrorResponse>): MapRepository = MapApiImpl(service, responseBodyConverter)

    @Provides
    @PerActivity
    fun providePlacePickerPresenter(reverseGeocodeUseCase: ReverseGeocodeUseCase): PlacePickerPresenter {
        return PlacePickerPresenter(reverseGeocodeUseCase)

    }

}
