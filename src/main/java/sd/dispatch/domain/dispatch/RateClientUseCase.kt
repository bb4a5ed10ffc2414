/*
 * Rates a dispatch: execute passes a Request (dispatch id, rating, optional comment) unchanged to
 * DispatchRepository.rateDispatch and returns its Observable<Dispatch>.
 */
package sd.dispatch.domain.dispatch

import com.google.gson.annotations.SerializedName
import rx.Observable
import sd.dispatch.domain.commons.UseCase
import sd.dispatch.domain.dispatch.model.Dispatch

class RateClientUseCase(
        private val repository: DispatchRepository
) : UseCase<RateClientUseCase.Request, Dispatch> {

    override fun execute(requestValues: Request): Observable<Dispatch> {
        return repository.rateDispatch(requestValues)
    }

    /**
     * SerializedName fixes the JSON keys; comment stays null unless the caller supplies one.
     */
    class Request(
            @SerializedName("dispatch_id")
            val dispatchId: String,
            @SerializedName("rating")
            val rating: Int,
            @SerializedName("comment")
            val comment: String? = null
    ) : UseCase.RequestValues
}
