/*
 * Builds the car-selection chain. A Retrofit service and an error-body converter form
 * CarSelectApiImpl, which serves as the CarSelectRepository for both use cases, and those use
 * cases feed SelectCarPresenter. Every provider is @PerActivity, so each component instance
 * creates each object once and both use cases share one repository.
 */
package sd.dispatch.carselect.di

import dagger.Module
import dagger.Provides

import okhttp3.ResponseBody

import retrofit2.Converter
import retrofit2.Retrofit

import sd.dispatch.application.di.PerActivity
import sd.dispatch.carselect.SelectCarPresenter
import sd.dispatch.data.carselect.CarSelectApiImpl
import sd.dispatch.data.carselect.CarSelectRetrofitService
import sd.dispatch.data.commons.ApiErrorResponse
import sd.dispatch.domain.carselect.CarSelectRepository
import sd.dispatch.domain.carselect.GetCarsUseCase
import sd.dispatch.domain.carselect.SelectCarUseCase

@Module
class CarSelectModule {

    @PerActivity
    @Provides
    fun provideCarSelectRetrofitService(retrofit: Retrofit): CarSelectRetrofitService = retrofit.create(CarSelectRetrofitService::class.java)

    @PerActivity
    @Provides
    fun provideCarSelectRepository(service: CarSelectRetrofitService, errorConverter: Converter<ResponseBody, ApiErrorResponse>): CarSelectRepository = CarSelectApiImpl(service, errorConverter);

    @PerActivity
    @Provides
    fun provideSelectCarUseCase(carSelectRepository: CarSelectRepository):SelectCarUseCase=SelectCarUseCase(carSelectRepository)

    @PerActivity
    @Provides
    fun provideGetCarsUseCase(carSelectRepository: CarSelectRepository):GetCarsUseCase=GetCarsUseCase(carSelectRepository)

    @PerActivity
    @Provides
    fun provideSelectCarPresenter(getCarsUseCase: GetCarsUseCase, selectCarUseCase: SelectCarUseCase):SelectCarPresenter=SelectCarPresenter(getCarsUseCase, selectCarUseCase)

}
