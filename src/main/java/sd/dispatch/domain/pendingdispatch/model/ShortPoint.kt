/*
 * A named map point with latitude, longitude and a distance in kilometres, mapped by Gson to
 * snake_case JSON keys.
 */
package sd.dispatch.domain.pendingdispatch.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ShortPoint(

        @SerializedName("point_display_name") val pointDisplayName: String,

        @SerializedName("point_latitude") val pointLatitude: Double,

        @SerializedName("point_longitude") val pointLongitude: Double,

        @SerializedName("distance_km") val distanceKm: Double

) : Serializable
