/*
 * Converts coordinates between the Google and Huawei map types; callers import these extension
 * functions from the companion. Only latitude and longitude carry over.
 */
package sd.dispatch.maps

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.huawei.hms.maps.model.LatLng as HuaweiLatLng
import com.huawei.hms.maps.model.LatLngBounds as HuaweiLatLngBounds

class MapExtension {
    companion object {
        fun LatLng.toHuaweiLatLng(): HuaweiLatLng {
            return HuaweiLatLng(this.latitude, this.longitude)
        }

        fun HuaweiLatLng.toGoogleLatLng(): LatLng {
            return LatLng(this.latitude, this.longitude)
        }

        @JvmName("toHuaweiLatLngBounds")
        fun List<LatLng>.toHuaweiLatLngBounds(): HuaweiLatLngBounds {
            val builder = HuaweiLatLngBounds.builder()

            this.forEach {
                builder.include(it.toHuaweiLatLng())
            }

            return builder.build()
        }

        @JvmName("toGoogleLatLngBounds")
        fun List<LatLng>.toGoogleLatLngBounds(): LatLngBounds {
            val builder = LatLngBounds.builder()

            this.forEach {
                builder.include(it)
            }

            return builder.build()
        }
    }
}
