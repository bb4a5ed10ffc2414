/*
 * Holds one day's earnings from JSON, with the same money fields as the hourly entry.
 */
package sd.dispatch.domain.performance.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.math.BigDecimal

/**
 * day is a read-only Int, and the code sets no range for it.
 */
data class WeeklyEarningEntity(
        @SerializedName("day")
        val day: Int,

        @SerializedName("total_price")
        val totalPrice: BigDecimal,

        @SerializedName("paid_cash")
        val paidCash: BigDecimal,

        @SerializedName("paid_balance")
        val paidBalance: BigDecimal) : Serializable
