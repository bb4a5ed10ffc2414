/*
 * Asks the local repository to delete pending dispatches whose time has run out.
 */
package sd.dispatch.domain.pendingdispatch

import javax.inject.Inject

class RemoveExpiredPendingDispatchesFromDbUseCase @Inject constructor(
        private val mRepository: PendingDispatchLocalRepository
) {
    class Request

    fun execute(request: Request) {
        mRepository.removeExpiredPendingDispatches(request)
    }

}
