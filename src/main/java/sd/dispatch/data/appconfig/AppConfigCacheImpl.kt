/*
 * Keeps the last app config in preferences together with the time it was saved, and treats that
 * copy as fresh for five minutes. cacheValues writes both keys, getConfigValues reads the stored
 * config back as a one-item Observable, and hasValidCache compares the saved time with now. Until
 * cacheValues has run once, reads yield null and the cache counts as invalid.
 */
package sd.dispatch.data.appconfig

import android.util.Log
import rx.Observable
import sd.dispatch.data.utils.PreferenceUtil
import sd.dispatch.domain.appconfig.AppConfigCacheRepository
import sd.dispatch.domain.appconfig.AppConfigRepository
import sd.dispatch.domain.appconfig.GetAppConfigUseCase
import sd.dispatch.domain.appconfig.model.AppConfig
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * A Repository which caches app config values locally and tells whether the cache is still valid.
 */
class AppConfigCacheImpl(private val preferenceUtil: PreferenceUtil) :
        AppConfigRepository, AppConfigCacheRepository {

    companion object {
        private const val TAG = "AppConfigCacheImpl"
        private const val APP_CONFIG_VALUES_RESPONSE = "APP_CONFIG_VALUES_RESPONSE"
        private const val STORE_AT = "APP_CONFIG_STORE_AT"
        /**
         * Window length: 60 * 5 = 300 seconds, compared against whole seconds since STORE_AT.
         */
        private const val cacheExpiryInSeconds: Int = 60 * 5   //5 minutes
    }

    override fun getConfigValues(request: GetAppConfigUseCase.Request): Observable<AppConfig> {
        return getAppConfigValuesObservable()
    }

    private fun getAppConfigValuesObservable(): Observable<AppConfig> {
        // The preference read runs on each subscription and emits exactly one item, then
        // completes; with no stored config that item is null, not an error.
        return Observable.create { subscriber ->
            val append = getAppConfigValuesFromCache()
            if (append != null) {
                subscriber.onNext(append)
                subscriber.onCompleted()
            } else {
                subscriber.onNext(null)
                subscriber.onCompleted()
            }
        }
    }

    private fun getAppConfigValuesFromCache(): AppConfig? {
        return if (preferenceUtil.isKeyExist(APP_CONFIG_VALUES_RESPONSE)) {
            return preferenceUtil.get(APP_CONFIG_VALUES_RESPONSE, AppConfig::class.java) as AppConfig
        } else {
            null
        }
    }

    override fun hasValidCache(): Boolean {
        val lastSyncMils = getStoreAt()
        // A missing saved time, as before any cacheValues call, means no valid cache.
        return if (lastSyncMils != null) {
            val calendar: Calendar? = Calendar.getInstance()
            val currentMills = calendar!!.timeInMillis
            // toSeconds truncates, so 300,999 ms since saving gives 300 and still counts as valid,
            // while 301,000 ms gives 301 and does not.
            val secondsFromLastSync = TimeUnit.MILLISECONDS.toSeconds(currentMills - lastSyncMils)
            Log.v(TAG, "cashExpiryInSec: ${cacheExpiryInSeconds}, seconds from last sync: $secondsFromLastSync")
            return (secondsFromLastSync <= cacheExpiryInSeconds)
        } else {
            false
        }
    }

    private fun getStoreAt(): Long? {
        return if (preferenceUtil.isKeyExist(STORE_AT)) {
            return preferenceUtil.get(STORE_AT, Long::class.java) as Long
        } else {
            null
        }
    }

    override fun cacheValues(appConfig: AppConfig) {
        preferenceUtil.save(APP_CONFIG_VALUES_RESPONSE, appConfig)
        // Saving the time here restarts the five-minute window that hasValidCache measures.
        preferenceUtil.save(STORE_AT, System.currentTimeMillis())
    }
}
