/*
 * Pairs a pending driver with its access token from a login reply; Java serialization of this
 * object also needs PendingDriver to be Serializable.
 */
package sd.dispatch.domain.user.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import sd.dispatch.domain.pendingdriver.model.PendingDriver

data class PendingDriverLoginResponse(
    @SerializedName(value = "pending_driver")
    val pendingDriver: PendingDriver,
    @SerializedName(value = "access_token")
    val accessToken: String
) : Serializable
