/*
 * Passes a from and to string range to PerformanceRepository.getWeeklyEarnings and returns its
 * Observable list of weekly earnings unchanged. The range is not validated here.
 */
package sd.dispatch.domain.performance

import rx.Observable
import sd.dispatch.domain.commons.UseCase
import sd.dispatch.domain.performance.model.WeeklyEarningEntity

class GetWeeklyEarningsUseCase(private val repository: PerformanceRepository) : UseCase<GetWeeklyEarningsUseCase.Request, List<WeeklyEarningEntity>> {

    class Request(val from: String, val to: String) : UseCase.RequestValues

    override fun execute(requestValues: Request): Observable<List<WeeklyEarningEntity>> {
        return repository.getWeeklyEarnings(requestValues)
    }
}
