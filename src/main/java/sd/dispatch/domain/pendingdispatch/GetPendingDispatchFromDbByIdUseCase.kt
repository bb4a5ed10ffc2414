/*
 * Loads one stored pending dispatch by its id through the local repository and returns it
 * synchronously.
 */
package sd.dispatch.domain.pendingdispatch

import javax.inject.Inject
import sd.dispatch.domain.dispatch.model.Dispatch

class GetPendingDispatchFromDbByIdUseCase @Inject constructor(
        private val mRepository: PendingDispatchLocalRepository
) {
    /**
     * Identifies the stored dispatch by its string id.
     */
    class Request(val dispatchId: String)

    fun execute(request: Request): Dispatch {
        return mRepository.getPendingDispatchById(request)
    }

}
