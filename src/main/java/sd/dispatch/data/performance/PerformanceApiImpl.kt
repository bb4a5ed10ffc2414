/*
 * Exposes three driver performance reads as domain Observables. Each method passes the request's
 * from and to strings to the matching Retrofit call and runs one shared two-step chain on the
 * result. onErrorResumeNext handles failures of the HTTP call itself, and flatMap turns each
 * Response into an Observable of its body type, using the error-body converter.
 */
package sd.dispatch.data.performance

import okhttp3.ResponseBody
import retrofit2.Converter
import rx.Observable
import sd.dispatch.data.commons.ApiErrorResponse
import sd.dispatch.data.commons.ResponseObservableFunc1
import sd.dispatch.data.commons.ThrowableObservableFunc1
import sd.dispatch.domain.performance.GetBasicPerformanceReportUseCase
import sd.dispatch.domain.performance.GetHourlyEarningsUseCase
import sd.dispatch.domain.performance.GetWeeklyEarningsUseCase
import sd.dispatch.domain.performance.PerformanceRepository
import sd.dispatch.domain.performance.model.BasicPerformanceReportResponse
import sd.dispatch.domain.performance.model.HourlyEarningEntity
import sd.dispatch.domain.performance.model.WeeklyEarningEntity

/**
 * Both collaborators are injected, and the converter that turns a ResponseBody into
 * ApiErrorResponse is shared by all three calls.
 */
class PerformanceApiImpl(
        private val service: PerformanceRetrofitService,
        private val converter: Converter<ResponseBody, ApiErrorResponse>
) : PerformanceRepository {

    /**
     * Because onErrorResumeNext comes before flatMap, an error raised inside the flatMap step
     * reaches the subscriber unchanged and never passes through ThrowableObservableFunc1.
     */
    override fun getBasicPerformanceReport(request: GetBasicPerformanceReportUseCase.Request): Observable<BasicPerformanceReportResponse>
            = service.getBasicDriverPerformanceReport(request.from, request.to)
            .onErrorResumeNext(ThrowableObservableFunc1())
            .flatMap(ResponseObservableFunc1(converter))

    /**
     * The chain is the same as for the basic report; only the endpoint and the emitted type, a
     * list of WeeklyEarningEntity, differ.
     */
    override fun getWeeklyEarnings(request: GetWeeklyEarningsUseCase.Request): Observable<List<WeeklyEarningEntity>>
            = service.getWeeklyEarnings(request.from, request.to)
            .onErrorResumeNext(ThrowableObservableFunc1())
            .flatMap(ResponseObservableFunc1(converter))

    override fun getHourlyEarnings(request: GetHourlyEarningsUseCase.Request): Observable<List<HourlyEarningEntity>>
            = service.getHourlyEarnings(request.from, request.to)
            .onErrorResumeNext(ThrowableObservableFunc1())
            .flatMap(ResponseObservableFunc1(converter))
}
