/*
 * Holds one hour's earnings from JSON, with money amounts kept as BigDecimal so they are not
 * rounded.
 */
package sd.dispatch.domain.performance.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.math.BigDecimal

/**
 * hour is a var, so it is the only field that can be changed after parsing.
 */
data class HourlyEarningEntity(
        @SerializedName("hour")
        var hour: Int,

        @SerializedName("total_price")
        val totalPrice: BigDecimal,

        @SerializedName("paid_cash")
        val paidCash: BigDecimal,

        @SerializedName("paid_balance")
        val paidBalance: BigDecimal) : Serializable
