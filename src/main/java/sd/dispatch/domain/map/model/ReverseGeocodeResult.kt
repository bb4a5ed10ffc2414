/*
 * Gson-mapped reverse geocoding result holding an optional place name.
 */
package sd.dispatch.domain.map.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ReverseGeocodeResult(

        @SerializedName("name")
        val name: String?
) : Serializable
