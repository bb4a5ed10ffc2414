/*
 * Forwards a DispatchIdRequest unchanged to DispatchRepository.startTrip and returns that
 * Observable<Dispatch>; the use case adds no checks, mapping or scheduling of its own.
 */
package sd.dispatch.domain.dispatch

import rx.Observable
import sd.dispatch.domain.commons.UseCase
import sd.dispatch.domain.dispatch.model.Dispatch
import sd.dispatch.domain.dispatch.model.DispatchIdRequest

class StartMultiPointDispatchUseCase(
        private val repository: DispatchRepository
) : UseCase<DispatchIdRequest, Dispatch> {

    override fun execute(requestValues: DispatchIdRequest): Observable<Dispatch> = repository.startTrip(requestValues)
}
