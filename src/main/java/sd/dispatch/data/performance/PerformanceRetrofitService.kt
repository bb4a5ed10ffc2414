/*
 * Declares the three GET endpoints under driver_performance that PerformanceApiImpl wraps, each
 * taking from and to strings as query parameters.
 */
package sd.dispatch.data.performance

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import rx.Observable
import sd.dispatch.domain.performance.model.BasicPerformanceReportResponse
import sd.dispatch.domain.performance.model.HourlyEarningEntity
import sd.dispatch.domain.performance.model.WeeklyEarningEntity

interface PerformanceRetrofitService {

    /**
     * The body is wrapped in Response, so a non-2xx status arrives as a normal emission rather
     * than onError, and status handling falls to the caller's flatMap step.
     */
    @GET("driver_performance/basic")
    fun getBasicDriverPerformanceReport(@Query("from") from: String, @Query("to") to: String): Observable<Response<BasicPerformanceReportResponse>>

    @GET("driver_performance/weekly_earnings")
    fun getWeeklyEarnings(@Query("from") from: String, @Query("to") to: String): Observable<Response<List<WeeklyEarningEntity>>>

    @GET("driver_performance/hourly_earnings")
    fun getHourlyEarnings(@Query("from") from: String, @Query("to") to: String): Observable<Response<List<HourlyEarningEntity>>>
}
