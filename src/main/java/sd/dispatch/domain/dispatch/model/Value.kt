/*
 * Holds one priced entry tied to a restaurant by restaurantId, with Arabic, English and plain
 * names; price is a BigDecimal, and each field maps to its annotated JSON key.
 */
package sd.dispatch.domain.dispatch.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.math.BigDecimal

class Value(
    @SerializedName("restaurant_id")
        val restaurantId: String,
    @SerializedName("value_id")
        val valueId: String,
    @SerializedName("name_ar")
        val nameAr: String,
    @SerializedName("name_en")
        val nameEn: String,
    @SerializedName("name")
        val name: String,
    @SerializedName("price")
        val price: BigDecimal

) : Serializable
