/*
 * Passes a from and to string range to PerformanceRepository.getHourlyEarnings and returns its
 * Observable list of hourly earnings unchanged. The range is not validated here.
 */
package sd.dispatch.domain.performance

import rx.Observable
import sd.dispatch.domain.commons.UseCase
import sd.dispatch.domain.performance.model.HourlyEarningEntity

class GetHourlyEarningsUseCase(private val repository: PerformanceRepository) : UseCase<GetHourlyEarningsUseCase.Request, List<HourlyEarningEntity>> {

    class Request(val from: String, val to: String) : UseCase.RequestValues

    override fun execute(requestValues: Request): Observable<List<HourlyEarningEntity>> {
        return repository.getHourlyEarnings(requestValues)
    }
}
