/*
 * Saves a pending dispatch to local storage. The Request carries the dispatch's route, price and
 * reference details, plus a counter that fixes when the stored entry expires; execute hands the
 * whole request to the repository.
 */
package sd.dispatch.domain.pendingdispatch

import java.util.Date
import javax.inject.Inject

class SavePendingDispatchToDbUseCase @Inject constructor(
        private  val pendingDispatchLocalRepository: PendingDispatchLocalRepository
){
    class Request(
            val dispatchId: String,
            val dispatchType: String,
            val fromAddress: String,
            val toAddress: String?,
            val pickupLat: Double?,
            val pickupLng: Double?,
            val destLat: Double?,
            val destLng: Double?,
            val distanceKm: Double?,
            val price: Double?,
            val carTypeId: Int?,
            val estimatedDuration: Int?,
            val note: String?,
            val counter: Long,
            val referenceType: Int?,
            val referenceData: String?,
            val staticMapFileId: String?,
            val distanceToClient: Double?,
            val routeRefToClient: String?,
            val driverLatitude: Double?,
            val driverLongitude: Double?,
            val peakRate: Double?,
            val dispatchSchemaVersion: Int,
            val shortPoints : String?,
            val channelId:String?
    )  {
        /**
         * Epoch milliseconds, fixed when the Request is built rather than when it is saved. For
         * example, a counter of 30000 built at time T gives T + 30000, so the entry expires 30
         * seconds after construction.
         */
        val expirationDate = Date().time + counter
    }

    fun execute(request:Request){
        pendingDispatchLocalRepository.savePendingDispatch(request)
    }
}
