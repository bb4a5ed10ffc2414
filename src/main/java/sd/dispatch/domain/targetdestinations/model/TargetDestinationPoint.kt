/*
 * One target destination coordinate, Serializable, with Gson keys matching its field names.
 */
package sd.dispatch.domain.targetdestinations.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class TargetDestinationPoint(
        @SerializedName("latitude")
        val latitude: Double,
        @SerializedName("longitude")
        val longitude: Double
) : Serializable
