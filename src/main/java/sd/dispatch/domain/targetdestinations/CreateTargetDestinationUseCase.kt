/*
 * Wraps the repository's create call as a use case: execute forwards the request holding the
 * points to be set and returns the repository's Observable of the created TargetDestination.
 */
package sd.dispatch.domain.targetdestinations

import com.google.gson.annotations.SerializedName

import rx.Observable

import sd.dispatch.domain.commons.UseCase
import sd.dispatch.domain.targetdestinations.model.TargetDestination

class CreateTargetDestinationUseCase(
        private var repository: TargetDestinationsRepository
) : UseCase<CreateTargetDestinationUseCase.Request, TargetDestination> {


    override fun execute(requestValues: Request): Observable<TargetDestination> = repository.createTargetDestination(requestValues)

    class Request(
            @SerializedName("target_destination_points")
            val targetDestinationPoints: List<PointDto>
    ) : UseCase.RequestValues {
        // Each point serializes as a latitude/longitude pair; no range check is made here.
        data class PointDto(
                @SerializedName("latitude")
                val latitude: Double,
                @SerializedName("longitude")
                val longitude: Double
        )
    }
}
