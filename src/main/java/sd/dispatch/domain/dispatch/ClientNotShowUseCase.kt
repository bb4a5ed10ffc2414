/*
 * Reports that the client did not show at a dispatch point by forwarding the request to
 * DispatchRepository.clientNotShow, which emits a Dispatch.
 */
package sd.dispatch.domain.dispatch

import com.google.gson.annotations.SerializedName

import rx.Observable

import sd.dispatch.domain.commons.UseCase
import sd.dispatch.domain.dispatch.model.Dispatch

class ClientNotShowUseCase(private val repository: DispatchRepository) : UseCase<ClientNotShowUseCase.Request,Dispatch> {

    override fun execute(requestValues: ClientNotShowUseCase.Request): Observable<Dispatch> = repository.clientNotShow(requestValues)

    /**
     * Gson serializes these as dispatch_id, dispatch_point_id and order_code, the same shape as
     * the PickupClientUseCase and DropOffClientUseCase requests.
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
