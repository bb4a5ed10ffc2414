/*
 * Describes a configurable restaurant option as Gson reads it from JSON; type, min and max are
 * kept as received, and nothing here checks that min is at most max.
 */
package sd.dispatch.domain.dispatch.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Option(@SerializedName("restaurant_id") val restaurantId: String,
             @SerializedName("option_id") val optionId: String,
             @SerializedName("name") val name: String,
             @SerializedName("type") val type: Int,
             @SerializedName("min") val min: Int,
             @SerializedName("max") val max: Int) : Serializable
