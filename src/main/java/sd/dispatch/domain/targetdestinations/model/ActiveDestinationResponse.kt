package sd.dispatch.domain.targetdestinations.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Data model class to consume a the response.
 */
data class ActiveDestinationResponse(
        @SerializedName("remaining_target_destinations")
        val remainingTargetDestinations: Int,
        @SerializedName("max_target_destination_points")
        val maxTargetDestinationPoints: Int,
        @SerializedName("active_target_destinations")
        val activeTargetDestination: TargetDestination?
) : Serializable
