/*
 * Holds one dispatch order as parsed from JSON, with Gson keys given by each field's annotation,
 * plus its pickup and drop-off points. Those two points are transient, so they are not read from
 * the JSON. The status property turns the raw statusId into a Status value through a lookup table
 * that the companion builds once.
 */
package sd.dispatch.domain.dispatch.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson skips transient fields by default, and Java serialization of this object leaves them out
 * too.
 */
data class DispatchPointOrder(
        @SerializedName("id")
        val id: Int,
        @SerializedName("client_order_id")
        val clientOrderId: String,
        @SerializedName("dispatch_id")
        val dispatchId: String,
        @SerializedName("order_code")
        val orderCode: String,
        @SerializedName("status_id")
        val statusId: Int,
        @SerializedName("client_id")
        val clientId: String,
        @SerializedName("client_name")
        val clientName: String,
        @SerializedName("client_mobile")
        val clientMobile: String,
        @SerializedName("driver_note")
        val driverNote: String?,
        @SerializedName("pickup_dispatch_point_id")
        val pickupDispatchPointId: String,
        @SerializedName("drop_off_dispatch_point_id")
        val dropOffDispatchPointId: String,
        @SerializedName("seats_count")
        val seatsCount: Int,
        @SerializedName("reference_data")
        val referenceData: String?,
        @SerializedName("reference_type")
        val referenceType: Int,
        @SerializedName("total_price")
        val totalPrice: Int,
        @SerializedName("order_price")
        val orderPrice: Int,
        @SerializedName("delivery_price")
        val deliveryPrice: Int,
        @SerializedName("paid_cash")
        val paidCash: Int,
        @SerializedName("paid_balance")
        val paidBalance: Int,
        @SerializedName("picked_at")
        val pickedAt: String?,
        @SerializedName("dropped_at")
        val droppedAt: String?,
        @SerializedName("created_at")
        val createdAt: String,
        @SerializedName("updated_at")
        val updatedAt: String,
        @Transient var pickupPoint: DispatchPoint,
        @Transient var dropOffPoint: DispatchPoint
) : Serializable {
    // Looked up again on every read. A code with no entry, such as 8 or 12, makes the !! throw.
    // For example, statusId 6 gives PICKED.
    val status: Status
        get() = Status.fromValue(statusId)!!

    // The codes have a gap: 8 through 12 are unused, and NOT_SHOW jumps to 13.
    enum class Status(val value: Int) {
        PENDING(1),
        ACCEPTED(2),
        TIMED_OUT(3),
        CANCELED(4),
        ARRIVED(5),
        PICKED(6),
        COMPLETED(7),
        NOT_SHOW(13),
        // Read by DispatchPointOrdersRecyclerAdapter; the code gives no server codes for these two,
        // so they take codes after the known ones.
        PREPARING(14),
        CANCELED_BY_TAXA(15);

        companion object {
            private val valueMap = HashMap<Int, Status>()

            /**
             * Runs once, when the companion is first used. If two entries shared a value, the
             * later one would overwrite the earlier one in the map.
             */
            init {
                for (status in Status.values()) {
                    valueMap.put(status.value, status)
                }
            }

            /**
             * Returns null, not an exception, for a code that has no entry.
             */
            fun fromValue(value: Int): Status? {
                return valueMap[value]
            }
        }
    }
}
