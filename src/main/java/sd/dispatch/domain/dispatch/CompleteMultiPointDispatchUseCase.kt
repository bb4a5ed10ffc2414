/*
 * Completes a dispatch by passing its id to DispatchRepository.completeDispatch, not
 * completedDispatch, which takes a different request and emits a DispatchPayment.
 */
package sd.dispatch.domain.dispatch

import rx.Observable

import sd.dispatch.domain.commons.UseCase
import sd.dispatch.domain.dispatch.model.Dispatch
import sd.dispatch.domain.dispatch.model.DispatchIdRequest

class CompleteMultiPointDispatchUseCase(private val repository: DispatchRepository): UseCase<DispatchIdRequest,Dispatch>   {

    override fun execute(requestValues: DispatchIdRequest): Observable<Dispatch> = repository.completeDispatch(requestValues)
}
