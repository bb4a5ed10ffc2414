/*
 * Chooses which map fragment to create based on the mobile services the device offers.
 */
package sd.dispatch.maps

import android.content.Context
import sd.dispatch.utils.MobileServiceUtils

class MapProviderFactory {
    companion object {
        fun getMap(context: Context): BaseMapFragment {
            return when {
                // Google is checked first, so a device with both services gets the Google
                // fragment, and a device with neither still falls back to Google.
                MobileServiceUtils.isGooglePlayServicesAvailable(context) -> {
                    GoogleMapFragment.newInstance()
                }
                MobileServiceUtils.isHuaweiMobileServiceAvailable(context) -> {
                    HuaweiMapFragment.newInstance()
                }
                else -> {
                    GoogleMapFragment.newInstance()
                }
            }
        }
    }
}
