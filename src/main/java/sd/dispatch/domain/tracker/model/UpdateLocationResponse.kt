/*
 * Holds the server's success flag, which Gson reads from the "success" key.
 */
package sd.dispatch.domain.tracker.model

import com.google.gson.annotations.SerializedName

data class UpdateLocationResponse(
    @SerializedName(value = "success")
    val success: Boolean)
