/*
 * Links a car to the company that owns it, nesting both full records next to their ids, and
 * records whether a driver has taken it.
 */
package sd.dispatch.domain.carselect.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * enabled and taken have no SerializedName, so Gson matches them by field name; every taken-by
 * field is nullable.
 */
data class CompanyCar(
    @SerializedName("car")
    val car: Car,
    @SerializedName("car_id")
    val carId: String,
    @SerializedName("company")
    val company: Company,
    @SerializedName("company_car_id")
    val companyCarId: String,
    @SerializedName("company_id")
    val companyId: String,
    @SerializedName("created_at")
    val createdAt: String,
    val enabled: Boolean,
    val taken: Boolean,
    @SerializedName("taken_at")
    val takenAt: String?,
    @SerializedName("taken_by_driver")
    val takenByDriver: TakenByDriver?,
    @SerializedName("taken_by_driver_id")
    val takenByDriverId: String?,
    @SerializedName("updated_at")
    val updatedAt: String
): Serializable
