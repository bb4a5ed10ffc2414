/*
 * Describes one restaurant menu item as Gson reads it from JSON, with its name in several forms
 * and a BigDecimal price that OrderItem.getTotalPrice uses as its base.
 */
package sd.dispatch.domain.dispatch.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.math.BigDecimal

class Item(@SerializedName("restaurant_id") val restaurantId: String,
           @SerializedName("category_id") val categoryId: Int,
           @SerializedName("item_id") val itemId: String?,
           @SerializedName("name") val name: String,
           @SerializedName("name_ar") val nameAr: String,
           @SerializedName("name_en") val nameEn: String,
           @SerializedName("price") val price: BigDecimal,
           @SerializedName("descriptions") val descriptions: String) : Serializable
