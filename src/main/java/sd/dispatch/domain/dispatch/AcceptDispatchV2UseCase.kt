/*
 * Accepts a dispatch through the repository's acceptDispatchV2 call, which takes only a dispatch
 * id and emits the Dispatch returned.
 */
package sd.dispatch.domain.dispatch

import rx.Observable

import sd.dispatch.domain.commons.UseCase
import sd.dispatch.domain.dispatch.model.Dispatch
import sd.dispatch.domain.dispatch.model.DispatchIdRequest

class AcceptDispatchV2UseCase(private val repository: DispatchRepository): UseCase<DispatchIdRequest,Dispatch>   {

    override fun execute(requestValues: DispatchIdRequest): Observable<Dispatch> = repository.acceptDispatchV2(requestValues)
}
