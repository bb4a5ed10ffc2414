/*
 * Color record from JSON with a generic name plus Arabic and English names; it is Serializable so
 * it can travel inside a serialized Car.
 */
package sd.dispatch.domain.carselect.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class CarColor(
    @SerializedName("color_name")
    val colorName: String,
    @SerializedName("color_name_ar")
    val colorNameAr: String,
    @SerializedName("color_name_en")
    val colorNameEn: String,
    @SerializedName("created_at")
    val createdAt: String,
    val id: Int,
    @SerializedName("updated_at")
    val updatedAt: String
) : Serializable
