/*
 * Holds one car model as Gson reads it from snake_case JSON, keeping Arabic, English and plain
 * model names side by side.
 */
package sd.dispatch.domain.carselect.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Timestamps stay raw strings; Gson does not parse them.
 */
data class CarModel(
    @SerializedName("id")
    val id: Int,
    @SerializedName("car_maker_id")
    val carMakerId: Int,
    @SerializedName("model_name_ar")
    val modelNameAr: String,
    @SerializedName("model_name_en")
    val modelNameEn: String,
    @SerializedName("model_name")
    val modelName: String,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("updated_at")
    val updatedAt: String
): Serializable
