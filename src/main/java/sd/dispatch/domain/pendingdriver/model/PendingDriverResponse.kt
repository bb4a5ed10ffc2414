/*
 * Pairs a pending driver record with an access token, which Gson reads from snake_case JSON keys.
 */
package sd.dispatch.domain.pendingdriver.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PendingDriverResponse(
    @SerializedName("pending_driver")
    val pendingDriver: PendingDriver,
    @SerializedName("access_token")
    val accessToken: String
): Serializable
