/*
 * Records a client drop-off at one dispatch point by forwarding the request to
 * DispatchRepository.dropOffClient, which emits the Dispatch returned.
 */
package sd.dispatch.domain.dispatch

import com.google.gson.annotations.SerializedName

import rx.Observable

import sd.dispatch.domain.commons.UseCase
import sd.dispatch.domain.dispatch.model.Dispatch

class DropOffClientUseCase(private val repository: DispatchRepository) : UseCase<DropOffClientUseCase.Request,Dispatch> {

    override fun execute(requestValues: DropOffClientUseCase.Request): Observable<Dispatch> = repository.dropOffClient(requestValues)

    /**
     * Gson serializes these as dispatch_id, dispatch_point_id and order_code. The request names
     * the dispatch, the point within it and an order code for that point.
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
