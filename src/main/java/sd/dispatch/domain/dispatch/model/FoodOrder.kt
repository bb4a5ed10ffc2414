/*
 * Holds one food delivery order as Gson reads it from JSON, each field bound to its snake_case
 * key, with its restaurant, pickup and drop-off points, prices, payments, driver details and order
 * items. The mutable statusId is read through getStatus, which maps it to the nested Status enum
 * through a lookup table built once in the enum's companion.
 */
package sd.dispatch.domain.dispatch.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.math.BigDecimal

/**
 * Prices are BigDecimal so amounts keep exact decimals, and each AfterDiscount price is nullable
 * while the plain price is not. Java serialization of the whole order needs restaurant and every
 * OrderItem to be Serializable too.
 */
class FoodOrder(
        @SerializedName("status_id") var statusId: Int,
        @SerializedName("user_id") val userId: String,
        @SerializedName("dispatch_id") val dispatchId: String,
        @SerializedName("dispatch_status_id") val dispatchStatusId: Int?,
        @SerializedName("order_id") val orderId: String,
        @SerializedName("restaurant_id") val restaurantId: String,
        @SerializedName("restaurant") val restaurant: Restaurant,
        @SerializedName("car_type_id") val carTypeId: Int,
        @SerializedName("drop_off_latitude") val dropoffLatitude: Double,
        @SerializedName("drop_off_longitude") val dropoffLongitude: Double,
        @SerializedName("pick_up_latitude") val pickupLatitude: Double,
        @SerializedName("pick_up_longitude") val pickupLongitude: Double,
        @SerializedName("distance_km") val distance: Double?,
        @SerializedName("from_address") val fromAddress: String,
        @SerializedName("to_address") val toAddress: String,
        @SerializedName("order_price") var orderPrice: BigDecimal,
        @SerializedName("order_price_after_discount") var orderPriceAfterDiscount: BigDecimal?,
        @SerializedName("delivery_price") var deliveryPrice: BigDecimal,
        @SerializedName("delivery_price_after_discount") var deliveryPriceAfterDiscount: BigDecimal?,
        @SerializedName("total_price") var totalPrice: BigDecimal,
        @SerializedName("total_price_after_discount") var totalPriceAfterDiscount: BigDecimal?,
        @SerializedName("paid_cash") val paidCash: BigDecimal,
        @SerializedName("paid_balance") val paidBalance: BigDecimal,
        @SerializedName("paid_promo") val paidPromo: BigDecimal,
        @SerializedName("promo_code") val promoCode: String?,
        @SerializedName("peak_rate") val peakRate: Double,
        @SerializedName("driver_id") val driverId: String?,
        @SerializedName("driver_name") val driverName: String?,
        @SerializedName("driver_mobile") val driverMobile: String?,
        @SerializedName("driver_avatar") val driverAvatar: String?,
        @SerializedName("driver_note") val driverNote: String?,
        @SerializedName("cancel_reason") val cancelReason: String?,
        @SerializedName("created_at") val createdAt: String,
        @SerializedName("orders_items") val orderItems: MutableList<OrderItem>,
        @SerializedName("route_ref") var routeRef: String?,
        @SerializedName("updated_at") val updatedAt: String) : Serializable {


    // Codes are matched by value, not by ordinal, so each number must equal the status_id sent in
    // the JSON.
    enum class Status(val value: Int) {
        PENDING(1),
        ACCEPTED_BY_RESTAURANT(2),
        REJECTED_BY_RESTAURANT(3),
        CANCELED_BY_RESTAURANT(4),
        TIMED_OUT_BY_RESTAURANT(5),
        READY_BY_RESTAURANT(6),
        PICKED(7),
        COMPLETED(8),
        CANCELED_BY_CLIENT(9),
        CANCELED_BY_SUPERVISOR(10);

        companion object {
            /**
             * associateBy keeps the last entry when two constants share a value, so every code
             * must stay unique.
             */
            private val map = Status.values().associateBy(Status::value)
            /**
             * Returns null for any code not listed, e.g. 0 or 11.
             */
            fun fromValue(type: Int) = map[type]
        }
    }

    // Recomputed on each call, so it follows later writes to statusId, e.g. 3 gives
    // REJECTED_BY_RESTAURANT and 42 gives null, which callers must handle.
    fun getStatus() = Status.fromValue(statusId)
}
