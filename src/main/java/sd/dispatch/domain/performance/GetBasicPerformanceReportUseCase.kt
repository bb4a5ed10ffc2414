/*
 * Fetches a basic performance report for the from and to bounds in Request by passing the request
 * to PerformanceRepository and returning its Observable as is. Both bounds stay plain strings and
 * are neither parsed nor checked here.
 */
package sd.dispatch.domain.performance

import rx.Observable
import sd.dispatch.domain.commons.UseCase
import sd.dispatch.domain.performance.model.BasicPerformanceReportResponse

class GetBasicPerformanceReportUseCase(private val repository: PerformanceRepository) : UseCase<GetBasicPerformanceReportUseCase.Request, BasicPerformanceReportResponse> {

    class Request(val from: String, val to: String) : UseCase.RequestValues

    override fun execute(requestValues: Request): Observable<BasicPerformanceReportResponse> {
        return repository.getBasicPerformanceReport(requestValues)
    }
}
