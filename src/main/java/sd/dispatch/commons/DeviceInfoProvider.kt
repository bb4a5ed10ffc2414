package sd.dispatch.commons

import android.content.Context
import android.os.Build
import android.provider.Settings

/**
 * The app and device details sent with every API request and on the dispatch socket.
 */
object DeviceInfoProvider {

    @JvmStatic
    fun getDeviceInfo(context: Context): Map<String, String> {
        val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        // Nulls become empty strings because OkHttp rejects a null header value. Every key is
        // always present.
        return mapOf(
            "app-version" to (packageInfo.versionName ?: ""),
            "app-version-code" to packageInfo.longVersionCode.toString(),
            "os" to "android",
            "os-version" to Build.VERSION.RELEASE,
            "device-model" to Build.MODEL,
            "device-id" to (Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: "")
        )
    }
}
