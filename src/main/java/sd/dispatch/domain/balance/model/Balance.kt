/*
 * Wraps one amount that Gson may leave null and callers may reassign.
 */
package sd.dispatch.domain.balance.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.math.BigDecimal

data class Balance(
        @SerializedName("balance")
        var balance: BigDecimal?
) : Serializable
