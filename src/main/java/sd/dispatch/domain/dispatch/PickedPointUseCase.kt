/*
 * Marks a dispatch point as picked by passing both ids to DispatchRepository.pickedPoint, which
 * emits the resulting Dispatch.
 */
package sd.dispatch.domain.dispatch

import com.google.gson.annotations.SerializedName

import rx.Observable

import sd.dispatch.domain.commons.UseCase
import sd.dispatch.domain.dispatch.model.Dispatch

class PickedPointUseCase (private val repository: DispatchRepository): UseCase<PickedPointUseCase.Request,Dispatch>   {

    override fun execute(requestValues: PickedPointUseCase.Request): Observable<Dispatch> = repository.pickedPoint(requestValues)

    /**
     * Unlike PickupClientUseCase's request, this carries no order code, only the dispatch_id and
     * dispatch_point_id keys.
     */
    class Request(
        @SerializedName("dispatch_id")
        val dispatchId : String,
        @SerializedName("dispatch_point_id")
        val dispatchPointId : String,
    ): UseCase.RequestValues
}
