/*
 * Loads one dispatch by passing its id to DispatchRepository.getDispatchDetails and returning the
 * emitted Dispatch unchanged.
 */
package sd.dispatch.domain.dispatch

import rx.Observable

import sd.dispatch.domain.commons.UseCase
import sd.dispatch.domain.dispatch.model.Dispatch
import sd.dispatch.domain.dispatch.model.DispatchIdRequest

class GetDispatchDetailsUseCase(private val repository: DispatchRepository): UseCase<DispatchIdRequest,Dispatch>   {

    override fun execute(requestValues: DispatchIdRequest): Observable<Dispatch> = repository.getDispatchDetails(requestValues)
}
