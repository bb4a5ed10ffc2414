/*
 * Holds one area that Gson reads from snake_case JSON keys, kept Serializable.
 */
package sd.dispatch.domain.areas.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Area(
        @SerializedName("peak_id")
        val peakId: String,

        @SerializedName("cell_bbox")
        val cellBbox: List<Double>,

        @SerializedName("factor")
        val factor: Double
) : Serializable
