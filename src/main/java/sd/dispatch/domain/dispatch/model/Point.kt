/*
 * Immutable record of a named map point, with a code, Arabic and English names, a display name and
 * coordinates; Gson reads each field from the snake_case key in its annotation rather than from
 * the Kotlin property name.
 */
package sd.dispatch.domain.dispatch.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Point (
    @SerializedName("point_id")
    val pointId: String,
    @SerializedName("point_code")
    val pointCode: String,
    @SerializedName("point_name_ar")
    val pointNameAr: String,
    @SerializedName("point_name_en")
    val pointNameEn: String,
    @SerializedName("point_latitude") val pointLatitude: Double,
    @SerializedName("point_longitude") val pointLongitude: Double,
    @SerializedName("point_display_name")
    val pointDisplayName: String

) : Serializable
