/*
 * Holds a driver's id, full name, mobile number and profile image, read from snake_case JSON keys
 * by Gson and Serializable so it can be passed as one object.
 */
package sd.dispatch.domain.carselect.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class TakenByDriver
(
        @SerializedName("driver_id")
        val driverId: String,

        @SerializedName("full_name")
        val fullName: String,

        @SerializedName("mobile_number")
        val mobileNumber: String,

        @SerializedName("profile_image")
        val profileImage: String
): Serializable
