/*
 * Version-update flags read from server JSON; localAppVersionCode is the only mutable field and
 * may be null.
 */
package sd.dispatch.domain.appconfig.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AppVersion(
    @SerializedName("new_update_available") val newUpdateAvailable: Boolean,
    @SerializedName("force_update") val forceUpdate: Boolean,
    @SerializedName("local_app_version_code") var localAppVersionCode: Int?
) : Serializable
