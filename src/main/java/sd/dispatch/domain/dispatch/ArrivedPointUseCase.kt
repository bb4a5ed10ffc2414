/*
 * Marks arrival at one point of a dispatch by passing both ids to DispatchRepository.arrivedPoint,
 * which emits the Dispatch returned.
 */
package sd.dispatch.domain.dispatch

import com.google.gson.annotations.SerializedName

import rx.Observable

import sd.dispatch.domain.commons.UseCase
import sd.dispatch.domain.dispatch.model.Dispatch

class ArrivedPointUseCase(private val repository: DispatchRepository) : UseCase<ArrivedPointUseCase.Request,Dispatch> {
    override fun execute(requestValues: ArrivedPointUseCase.Request): Observable<Dispatch> = repository.arrivedPoint(requestValues)

    /**
     * The point id picks out a stop within the dispatch, and Gson sends the ids as dispatch_id and
     * dispatch_point_id.
     */
    class Request(
        @SerializedName("dispatch_id")
        val dispatchId : String,
        @SerializedName("dispatch_point_id")
        val dispatchPointId : String,
    ): UseCase.RequestValues


}
