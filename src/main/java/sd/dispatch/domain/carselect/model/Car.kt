/*
 * Car record parsed from JSON by Gson, holding plate text in Arabic and English plus ids and
 * optional nested objects for color, maker, model and type.
 */
package sd.dispatch.domain.carselect.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The nested objects are nullable but their ids are plain Int; year has no annotation, so Gson
 * reads it from the key year.
 */
data class Car(
    @SerializedName("car_color")
    val carColor: CarColor?,
    @SerializedName("car_color_id")
    val carColorId: Int,
    @SerializedName("car_id")
    val carId: String,
    @SerializedName("car_maker")
    val carMaker: CarMaker?,
    @SerializedName("car_maker_id")
    val carMakerId: Int,
    @SerializedName("car_model")
    val carModel: CarModel?,
    @SerializedName("car_model_id")
    val carModelId: Int,
    @SerializedName("car_type_id")
    val carTypeId: Int,
    @SerializedName("car_type")
    val carType: CarTypeIcon?,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("plate_chars_ar")
    val plateCharsAr: String,
    @SerializedName("plate_chars_en")
    val plateCharsEn: String,
    @SerializedName("plate_number_ar")
    val plateNumberAr: String,
    @SerializedName("plate_number_en")
    val plateNumberEn: String,
    @SerializedName("updated_at")
    val updatedAt: String,
    val year: Int
) : Serializable
