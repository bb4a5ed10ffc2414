/*
 * Defines the contract for fetching driver performance data. Each method takes the matching use
 * case's Request and returns an RxJava 1 Observable that emits either the basic report or a list
 * of earnings entries.
 */
package sd.dispatch.domain.performance

import rx.Observable

import sd.dispatch.domain.performance.model.BasicPerformanceReportResponse
import sd.dispatch.domain.performance.model.HourlyEarningEntity
import sd.dispatch.domain.performance.model.WeeklyEarningEntity

interface PerformanceRepository {

    fun getBasicPerformanceReport(request: GetBasicPerformanceReportUseCase.Request): Observable<BasicPerformanceReportResponse>

    fun getHourlyEarnings(request:GetHourlyEarningsUseCase.Request): Observable<List<HourlyEarningEntity>>

    fun getWeeklyEarnings(request:GetWeeklyEarningsUseCase.Request): Observable<List<WeeklyEarningEntity>>

}
