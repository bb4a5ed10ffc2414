/*
 * Holds the app settings that arrive as JSON, each property bound to a snake_case key through
 * Gson's SerializedName, and implements Serializable so a whole config can go through Java
 * serialization. The companion's defaultConfig builds a built-in set of values marked with
 * defaultLocalConfig true, which lets callers tell a local fallback from a server copy.
 * getLocationUpdateOption turns a null or empty location update mode into one usable string.
 */
package sd.dispatch.domain.appconfig.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * defaultLocalConfig has no SerializedName, so Gson binds it under its own property name; being a
 * data class gives value equality and copy over every property.
 */
data class AppConfig(
    val defaultLocalConfig: Boolean = false,
    @SerializedName("app_version") val appVersion: AppVersion,
    @SerializedName("support_mobile_number") val supportMobileNumber: String,
    @SerializedName("action_min_radius_meter") val actionMinRadiusMeter: Int,
    @SerializedName("location_update_interval") val locationUpdateInterval: Int,
    @SerializedName("location_fastest_update_interval") val locationFastestUpdateInterval: Int,
    @SerializedName("location_smallest_displacement") val locationSmallestDisplacement: Int,
    @SerializedName("live_dispatch_google_distance_api_enable") val liveDispatchGoogleDistanceApiEnable: Boolean,
    @SerializedName("location_provider") val locationProvider: String,
    @SerializedName("force_location_provider") val forceLocationProvider: Boolean,
    @SerializedName("max_distance_accuracy") val maxDistanceAccuracy: Int,
    @SerializedName("max_dispatch_distance") val maxDispatchDistance: Int,
    @SerializedName("client_remainder_is_enabled") val clientRemainderIsEnabled: Boolean,
    @SerializedName("client_remainder_max_duration") val clientRemainderMaxDuration: Int,
    @SerializedName("max_food_dispatch_distance") val maxFoodDispatchDistance: Int,
    @SerializedName("radius_validation_enabled") val radiusValidationEnabled: Boolean,
    @SerializedName("force_upload_profile_pic") val forceUploadProfilePic: Boolean,
    @SerializedName("location_update") val locationUpdate: String?,
    @SerializedName("dispatch_delay_ui") val dispatchDelayUi: String,
    @SerializedName("accept_open_trip_location_mode") val acceptOpenTripLocationMode: String,
    @SerializedName("target_destination_enabled") val targetDestinationEnabled: Boolean
) : Serializable {

    // Falls back to "socket" when the server sends no location update mode
    fun getLocationUpdateOption(): String {
        // isNullOrEmpty catches both null and an empty string, so "" also yields "socket"; in the
        // else branch the smart cast lets locationUpdate be returned as a non-null String, so a
        // value "x" comes back as "x".
        return if (locationUpdate.isNullOrEmpty()) "socket" else locationUpdate
    }

    companion object {
        /**
         * This is a getter, not a stored value, so each access builds a new AppConfig and a caller
         * that changes the mutable appVersion never affects other callers; JvmStatic exposes it to
         * Java as a static method.
         */
        @JvmStatic
        val defaultConfig: AppConfig
            get() = AppConfig(
                defaultLocalConfig = true,
                appVersion = AppVersion(
                    newUpdateAvailable = false,
                    forceUpdate = false,
                    localAppVersionCode = null
                ),
                supportMobileNumber = "+15550100000",
                actionMinRadiusMeter = 500,
                locationUpdateInterval = 4000,
                locationFastestUpdateInterval = 3000,
                locationSmallestDisplacement = 0,
                liveDispatchGoogleDistanceApiEnable = true,
                locationProvider = "fused",
                forceLocationProvider = true,
                maxDistanceAccuracy = 800,
                maxDispatchDistance = 4000,
                clientRemainderIsEnabled = true,
                clientRemainderMaxDuration = 300000,
                maxFoodDispatchDistance = 10000,
                radiusValidationEnabled = false,
                forceUploadProfilePic = false,
                locationUpdate = "socket",
                dispatchDelayUi = "progress",
                acceptOpenTripLocationMode = "fused",
                targetDestinationEnabled = true
            )
    }
}
