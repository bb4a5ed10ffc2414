/*
 * Records that a locally stored dispatch was viewed by passing its id request to the repository.
 */
package sd.dispatch.domain.pendingdispatch

import sd.dispatch.domain.dispatch.model.DispatchIdRequest

class ViewLocalDispatchUseCase(
    private val  repository: PendingDispatchLocalRepository
) {
    fun execute(request: DispatchIdRequest){
        repository.viewDispatch(request)
    }
}
