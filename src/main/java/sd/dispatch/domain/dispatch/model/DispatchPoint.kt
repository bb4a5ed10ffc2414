/*
 * Models one dispatch stop as a record that Gson maps to and from snake_case JSON keys and that
 * Java serialization can also store. Its status is decoded from the numeric statusId, and its main
 * order is picked from two order lists. Both order lists are @Transient, so Java serialization and
 * Gson by default leave them out.
 */
package sd.dispatch.domain.dispatch.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DispatchPoint(
    @SerializedName("dispatch_point_id")
    val dispatchPointId: String,
    @SerializedName("point")
    val point: Point,
    @SerializedName("sort_id")
    val sortId: Int,
    @SerializedName("point_waiting_time_in_minute")
    val pointWaitingTimeInMinute: Int,
    @SerializedName("distance_km")
    val distanceKm: Double,
    @SerializedName("route_ref")
    val routeRef: String?,
    @SerializedName("estimated_duration")
    val estimatedDuration: Double,
    @SerializedName("status_id")
    val statusId: Int,
    @SerializedName("paid_cash")
    var paidCash: Int,
    @SerializedName("paid_balance")
    var paidBalance: Int,
    @SerializedName("total_price")
    var totalPrice: Int,
    @SerializedName("order_price")
    val orderPrice: Int,
    @SerializedName("delivery_price")
    val deliveryPrice: Int,
    @SerializedName("next_point")
    val nextPoint: Point?,
    @Transient
    var pickupOrders: MutableList<DispatchPointOrder> = mutableListOf(),
    @Transient
    var dropOffOrders: MutableList<DispatchPointOrder> = mutableListOf(),
) : Serializable {
    val status: Status get() {
        // fromValue returns null for an unknown id, so any statusId outside 1..7 makes this throw
        // a NullPointerException.
        return Status.fromValue(statusId)!!
    }

    /**
     * Pickup orders come first, so a drop-off order is returned only when pickupOrders is empty;
     * the result is null when both lists are empty.
     */
    val order get() = (pickupOrders + dropOffOrders).firstOrNull()

    enum class Status(val value: Int) {
        PENDING(1),
        ACCEPTED(2),
        TIMED_OUT(3),
        CANCELED(4),
        ARRIVED(5),
        PICKED(6),
        COMPLETED(7);

        companion object {
            /**
             * Each status has its own value, so no key is overwritten; for example, 5 looks up
             * ARRIVED.
             */
            private val valueMap = values().associateBy(Status::value)
            fun fromValue(value: Int): Status? {
                return valueMap[value]
            }
        }
    }
}
