/*
 * Wraps the repository's cancel call as a use case: execute passes the request straight through
 * and returns the repository's Observable of the updated active-destination response unchanged.
 */
package sd.dispatch.domain.targetdestinations

import com.google.gson.annotations.SerializedName

import rx.Observable

import sd.dispatch.domain.commons.UseCase
import sd.dispatch.domain.targetdestinations.model.ActiveDestinationResponse

class CancelTargetDestinationUseCase(
        private var repository: TargetDestinationsRepository
) : UseCase<CancelTargetDestinationUseCase.Request, ActiveDestinationResponse> {


    override fun execute(requestValues: Request)
            : Observable<ActiveDestinationResponse> = repository.cancelTargetDestination(requestValues)

    /**
     * Gson serializes the id under the key target_destination_id.
     */
    class Request(
            @SerializedName("target_destination_id")
            val targetDestinationId: String
    ) : UseCase.RequestValues
}
