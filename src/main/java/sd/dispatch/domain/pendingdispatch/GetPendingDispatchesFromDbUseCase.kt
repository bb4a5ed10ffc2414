/*
 * Returns all stored pending dispatches through the local repository, synchronously and without
 * filtering.
 */
package sd.dispatch.domain.pendingdispatch

import javax.inject.Inject
import sd.dispatch.domain.dispatch.model.Dispatch

class GetPendingDispatchesFromDbUseCase @Inject constructor(
        private val repository: PendingDispatchLocalRepository
){
    /**
     * Carries no fields.
     */
    class Request

    fun execute(request: Request): List<Dispatch> {
        return repository.getPendingDispatches(request)
    }

}
