/*
 * Holds the basic performance report that Gson builds from a snake_case JSON object, with each
 * field taken from its @SerializedName key. It is Serializable so it can travel through Java
 * serialization.
 */
package sd.dispatch.domain.performance.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * autoDispatchCount is the only non-null field and becomes a primitive int, so if its key is
 * missing it reads as 0. Every other field stays null when its key is missing.
 * ignoredDispatchesCount is read from the singular key "ignored_dispatch_count".
 */
data class BasicPerformanceReportResponse(

        @SerializedName("acceptance_rate")
        val acceptanceRate: Double?,

        @SerializedName("auto_dispatch_count")
        val autoDispatchCount: Int,

        @SerializedName("avg_rating")
        val avgRating: Double?,

        @SerializedName("duration_seconds")
        val durationSeconds: Int?,

        @SerializedName("duration_formatted")
        val durationFormatted: String?,

        @SerializedName("total_earnings")
        val totalEarnings: Double?,

        @SerializedName("completed_dispatches_count")
        val completedDispatchesCount: Int?,

        @SerializedName("completed_dispatches_total_amount")
        val completedDispatchesTotalAmount: Double?,

        @SerializedName("canceled_dispatches_count")
        val canceledDispatchesCount: Int?,

        @SerializedName("canceled_dispatches_total_amount")
        val canceledDispatchesTotalAmount: Double?,

        @SerializedName("bonuses_count")
        val bonusesCount: Int?,

        @SerializedName("bonuses_total_amount")
        val bonusesTotalAmount: Double?,

        @SerializedName("guaranteed_count")
        val guaranteedCount: Int?,

        @SerializedName("guaranteed_total_amount")
        val guaranteedTotalAmount: Double?,

        @SerializedName("ignored_dispatch_count")
        val ignoredDispatchesCount: Int?): Serializable
