/*
 * Pairs an option with the values chosen for it; either may be null, and OrderItem.getTotalPrice
 * skips a null values list.
 */
package sd.dispatch.domain.dispatch.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class OptionValue(
        @SerializedName("option") val option: Option?,
        @SerializedName("values") val values: List<Value>?) : Serializable
