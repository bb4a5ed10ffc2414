/*
 * Local storage contract for pending dispatches, driven by the use cases in this package. Each
 * method takes its use case's Request type, so a storage implementation reads the fields it needs,
 * such as expirationDate, straight from those requests.
 */
package sd.dispatch.domain.pendingdispatch

import sd.dispatch.domain.dispatch.model.Dispatch
import sd.dispatch.domain.dispatch.model.DispatchIdRequest

interface PendingDispatchLocalRepository {
    fun getPendingDispatchById(request: GetPendingDispatchFromDbByIdUseCase.Request): Dispatch
    fun getPendingDispatches(request: GetPendingDispatchesFromDbUseCase.Request): List<Dispatch>
    fun removeExpiredPendingDispatches(mRemovePendingDispatchesFromDbUseCaseRequest: RemoveExpiredPendingDispatchesFromDbUseCase.Request)
    fun removePendingDispatchById(request: RemovePendingDispatchFromDbByIdUseCase.Request)
    fun savePendingDispatch(request: SavePendingDispatchToDbUseCase.Request)
    /**
     * Marks the dispatch named by the request as viewed in local storage.
     */
    fun viewDispatch(request: DispatchIdRequest)

}
