/*
 * Models a pending driver application as Gson reads it, mapping snake_case JSON keys onto Kotlin
 * properties for car details, rejection data, a nested status object and a file list. statusId is
 * the only mutable property: setStatus writes an enum's numeric code into it, and getStatus turns
 * that code back into a PendingDriverStatus.Status. getStatus reads statusId alone and never
 * pendingDriverStatus.id, so the two can differ after setStatus.
 */
package sd.dispatch.domain.pendingdriver.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PendingDriver(
    @SerializedName("driver_id")
    val driverId: String,
    @SerializedName("full_name")
    val fullName: String,
    @SerializedName("mobile_number")
    val mobileNumber: String,
    @SerializedName("device_id")
    val deviceId: String,
    @SerializedName("driver_licence")
    val driverLicence: String,
    @SerializedName("car_type_id")
    val carTypeId: Int,
    @SerializedName("car_plate")
    val carPlate: String,
    @SerializedName("car_color")
    val carColor: String,
    @SerializedName("car_status_id")
    val carStatusId: Int,
    @SerializedName("car_ac_status")
    val carConditioningStatusId: String,
    @SerializedName("car_desc")
    val carDesc: String,
    @SerializedName("car_model_year")
    val carModelYear: String,
    @SerializedName("rejected")
    val rejected: Boolean,
    @SerializedName("reject_reason")
    val rejectReason: String?,
    @SerializedName("referral_number")
    val referralNumber: String?,
    @SerializedName("national_id")
    val nationalId: String?,
    @SerializedName("status_id")
    var statusId: Int?,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("updated_at")
    val updatedAt: String,
    @SerializedName("pending_driver_status")
    val pendingDriverStatus: PendingDriverStatus,
    @SerializedName("files")
    val files: List<File>
) : Serializable {
    /**
     * Stores the enum's code; for example, NEED_UPDATE stores 2.
     */
    fun setStatus(value: PendingDriverStatus.Status) {
        statusId = value.value
    }
    // Missing or unknown status ids fall back to PENDING_REVIEW
    fun getStatus(): PendingDriverStatus.Status {
        // Each check confirms the code is one of the three enum values before calling fromValue,
        // so the !! cannot throw, while a null or a code such as 7 skips every branch.
        statusId?.let {
            if (it == PendingDriverStatus.Status.PENDING_REVIEW.value) return PendingDriverStatus.Status.fromValue(
                statusId
            )!!
            if (it == PendingDriverStatus.Status.NEED_UPDATE.value) return PendingDriverStatus.Status.fromValue(
                statusId
            )!!
            if (it == PendingDriverStatus.Status.REJECTED.value) return PendingDriverStatus.Status.fromValue(
                statusId
            )!!
        }
        return PendingDriverStatus.Status.PENDING_REVIEW
    }
}
