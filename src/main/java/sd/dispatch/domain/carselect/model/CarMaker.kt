/*
 * Maker record nested in Car; unlike the other models, its creation time uses the key createdAt,
 * and only makerName may be null.
 */
package sd.dispatch.domain.carselect.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class CarMaker(
    @SerializedName("createdAt")
    val createdAt: String,
    val id: Int,
    @SerializedName("maker_name")
    val makerName: String?,
    @SerializedName("maker_name_ar")
    val makerNameAr: String,
    @SerializedName("maker_name_en")
    val makerNameEn: String,
    @SerializedName("updated_at")
    val updatedAt: String
) : Serializable
