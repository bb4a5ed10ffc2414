/*
 * Records a client pickup at one dispatch point by forwarding the request to
 * DispatchRepository.pickupClient, which emits the returned Dispatch.
 */
package sd.dispatch.domain.dispatch

import com.google.gson.annotations.SerializedName

import rx.Observable

import sd.dispatch.domain.commons.UseCase
import sd.dispatch.domain.dispatch.model.Dispatch

class PickupClientUseCase(private val repository: DispatchRepository) : UseCase<PickupClientUseCase.Request,Dispatch> {

    override fun execute(requestValues: PickupClientUseCase.Request): Observable<Dispatch> = repository.pickupClient(requestValues)

    /**
     * Gson serializes these as dispatch_id, dispatch_point_id and order_code. The shape matches
     * the drop-off and no-show requests, but the classes are separate.
     */
    class Request(
            @SerializedName("dispatch_id")
            val dispatchID: String,
            @SerializedName("dispatch_point_id")
            val dispatchPointID: String,
            @SerializedName("order_code")
            val orderCode: String,
    ) : UseCase.RequestValues

}
