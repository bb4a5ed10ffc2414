/*
 * Holds the auto-dispatch range that Gson reads from auto_dispatch_range_km, as an Int.
 */
package sd.dispatch.domain.user.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class AutoDispatchRangeResponse(
    @SerializedName(value = "auto_dispatch_range_km")
    val autoDispatchRangeKm: Int
) : Serializable
