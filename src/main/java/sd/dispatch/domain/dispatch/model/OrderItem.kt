/*
 * Represents one line of an order, holding an item, its quantity and the option values picked for
 * it, as Gson reads it from JSON, and derives a price from the item and those values.
 */
package sd.dispatch.domain.dispatch.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.math.BigDecimal

class OrderItem(
        @SerializedName("order_id") val orderId: String,
        @SerializedName("item_id") var itemId: String?,
        @SerializedName("item") val item: Item,
        @SerializedName("qty") val qty: Int,
        @SerializedName("option_values") val optionValues: List<OptionValue>?,
        @SerializedName("item_values_price") var itemValuesPrice: Double?,
        @SerializedName("item_values_price_after_discount") var itemValuesPriceAfterDiscount: Double?,
        @SerializedName("created_at") val createdAt: String,
        @SerializedName("updated_at") val updatedAt: String) : Serializable {
    /**
     * Adds every chosen value price onto item.price, and null optionValues or values lists add
     * nothing, so an item without options returns item.price. qty is not applied, so the result is
     * for one unit.
     */
    fun getTotalPrice(): BigDecimal {
        var total = BigDecimal.ZERO
        optionValues?.forEach {
            it.values?.forEach {
                // The fraction is kept, e.g. option values 2.50 and 1.75 add 4.25.
                total = total.add(it.price)
            }
        }
        // With item price 10.00 and the values above, this returns 14.25.
        return item.price.add(total)
    }
}
