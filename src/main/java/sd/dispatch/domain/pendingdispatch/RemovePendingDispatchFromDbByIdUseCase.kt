/*
 * Deletes one stored pending dispatch by its string id through the local repository.
 */
package sd.dispatch.domain.pendingdispatch

import javax.inject.Inject

class RemovePendingDispatchFromDbByIdUseCase @Inject constructor(
        private val mRepository: PendingDispatchLocalRepository
) {
    class Request(val dispatchId: String)

    fun execute(request: Request) {
        mRepository.removePendingDispatchById(request)
    }

}
