/*
 * Checks whether Google Play services or Huawei Mobile Services can be used on this device, each
 * through its vendor's availability singleton. The two checks are independent, and @JvmStatic lets
 * Java callers skip the Companion.
 */
package sd.dispatch.utils

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.huawei.hms.api.HuaweiApiAvailability
import kotlin.jvm.JvmStatic

class MobileServiceUtils {

    companion object {
        @JvmStatic
        fun isGooglePlayServicesAvailable(context: Context): Boolean {
            val googleAPI: GoogleApiAvailability = GoogleApiAvailability.getInstance()
            val result: Int = googleAPI.isGooglePlayServicesAvailable(context)
            // Any code other than SUCCESS, such as missing or outdated services, gives false.
            return result == ConnectionResult.SUCCESS
        }

        @JvmStatic
        fun isHuaweiMobileServiceAvailable(context: Context): Boolean {
            val huaweiApi = HuaweiApiAvailability.getInstance()
            val resultCode: Int = huaweiApi.isHuaweiMobileServicesAvailable(context)
            // This compares against Huawei's own ConnectionResult, not Google's.
            return resultCode == com.huawei.hms.api.ConnectionResult.SUCCESS
        }
    }
}
