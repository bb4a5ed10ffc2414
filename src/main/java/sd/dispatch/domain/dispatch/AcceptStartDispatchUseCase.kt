/*
 * Accepts and starts a dispatch in one repository call, acceptStartDispatch, which takes only a
 * dispatch id and emits the returned Dispatch.
 */
package sd.dispatch.domain.dispatch

import rx.Observable

import sd.dispatch.domain.commons.UseCase
import sd.dispatch.domain.dispatch.model.Dispatch
import sd.dispatch.domain.dispatch.model.DispatchIdRequest

class AcceptStartDispatchUseCase(private val repository: DispatchRepository): UseCase<DispatchIdRequest,Dispatch>   {

    override fun execute(requestValues: DispatchIdRequest): Observable<Dispatch> = repository.acceptStartDispatch(requestValues)
}
