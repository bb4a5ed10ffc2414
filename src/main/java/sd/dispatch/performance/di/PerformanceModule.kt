/*
 * Wires the performance screen's dependencies for Dagger. It turns the shared Retrofit instance
 * into a PerformanceRetrofitService, wraps that service and an error-body converter in
 * PerformanceApiImpl, and hands that single repository to the three use cases the presenter takes.
 * Every provider is scoped @PerActivity, so within one PerformanceComponent each object is built
 * once and then reused. Retrofit and the ResponseBody-to-ApiErrorResponse converter are not
 * provided here, so they must come from the AppComponent that the component depends on.
 */
package sd.dispatch.performance.di

import dagger.Module
import dagger.Provides

import okhttp3.ResponseBody

import retrofit2.Converter
import retrofit2.Retrofit

import sd.dispatch.application.di.PerActivity
import sd.dispatch.data.commons.ApiErrorResponse
import sd.dispatch.data.performance.PerformanceApiImpl
import sd.dispatch.data.performance.PerformanceRetrofitService
import sd.dispatch.domain.performance.GetBasicPerformanceReportUseCase
import sd.dispatch.domain.performance.GetHourlyEarningsUseCase
import sd.dispatch.domain.performance.GetWeeklyEarningsUseCase
import sd.dispatch.domain.performance.PerformanceRepository
import sd.dispatch.performance.PerformancePresenter

@Module
class PerformanceModule {
    @PerActivity
    @Provides
    fun providePerformanceRetrofitService(retrofit: Retrofit): PerformanceRetrofitService {
        // Retrofit builds the implementation at runtime from the annotations on the interface.
        return retrofit.create(PerformanceRetrofitService::class.java)
    }

    @PerActivity
    @Provides
    fun providePerformanceRepository(service: PerformanceRetrofitService,
                                     converter: Converter<ResponseBody, ApiErrorResponse>): PerformanceRepository {
        return PerformanceApiImpl(service, converter)
    }

    @PerActivity
    @Provides
    fun provideGetBasicPerformanceReportUseCase(performanceRepository: PerformanceRepository): GetBasicPerformanceReportUseCase {
        return GetBasicPerformanceReportUseCase(performanceRepository)
    }

    @PerActivity
    @Provides
    fun provideGetWeeklyEarningsUseCase(performanceRepository: PerformanceRepository): GetWeeklyEarningsUseCase {
        return GetWeeklyEarningsUseCase(performanceRepository)
    }

    @PerActivity
    @Provides
    fun provideGetHourlyEarningsUseCase(performanceRepository: PerformanceRepository): GetHourlyEarningsUseCase {
        return GetHourlyEarningsUseCase(performanceRepository)
    }

    @PerActivity
    @Provides
    fun providePerformancePresenter(getBasicPerformanceReportUseCase: GetBasicPerformanceReportUseCase,
                                    getWeeklyEarningsUseCase: GetWeeklyEarningsUseCase,
                                    getHourlyEarningsUseCase: GetHourlyEarningsUseCase): PerformancePresenter {
        // Argument order must match PerformancePresenter's constructor; all three use cases share
        // the one scoped repository.
        return PerformancePresenter(getBasicPerformanceReportUseCase, getWeeklyEarningsUseCase, getHourlyEarningsUseCase)
    }
}
