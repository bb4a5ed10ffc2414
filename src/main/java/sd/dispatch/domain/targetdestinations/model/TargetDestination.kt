package sd.dispatch.domain.targetdestinations.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Data model class to consume a the response.
 */
data class TargetDestination(
        @SerializedName("id")
        val id: String,
        @SerializedName("driver_id")
        val driverId: String,
        @SerializedName("target_destination_points")
        val targetDestinationPoints: List<TargetDestinationPoint>,
        @SerializedName("from_date")
        val fromDate: String,
        @SerializedName("to_date")
        val toDate: String,
        @SerializedName("created_at")
        val createdAt: String,
        @SerializedName("updated_at")
        val updatedAt: String
) : Serializable
