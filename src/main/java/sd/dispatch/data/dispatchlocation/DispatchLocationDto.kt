/*
 * Request body for posting locations; Gson writes the private fields under the keys dispatch_id
 * and locations.
 */
package sd.dispatch.data.dispatchlocation

import com.google.gson.annotations.SerializedName
import sd.dispatch.domain.dispatchlocation.models.Location

class DispatchLocationDto(

        @SerializedName("dispatch_id")
        private val dispatchId: String,

        @SerializedName("locations")
        private var locations: List<Location>

)
