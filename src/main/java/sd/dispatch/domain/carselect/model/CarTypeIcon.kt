/*
 * Wraps a nullable icon URL read from the JSON key icon_url.
 */
package sd.dispatch.domain.carselect.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CarTypeIcon(
    @SerializedName("icon_url")
    val iconUrl: String?
): Serializable
