/*
 * Picks the source of the app config: a valid cache is read first, otherwise the remote
 * repository. Errors from either source become the default config. A cached config whose stored
 * version code is missing or differs from the request's is refetched remotely. Remote results are
 * stamped with the request's version code and cached, so later calls can be served from cache.
 */
package sd.dispatch.domain.appconfig

import android.util.Log

import rx.Observable

import sd.dispatch.domain.appconfig.GetAppConfigUseCase.Request
import sd.dispatch.domain.appconfig.model.AppConfig

class AppConfigRepositoryManager(private val apiRepo: AppConfigRepository,
                                 private val cacheRepo: AppConfigCacheRepository) {

    companion object {
        private val TAG = "AppConfigManager"
    }

    fun getAppConfigValues(request: Request): Observable<AppConfig> {
        return if (cacheRepo.hasValidCache()) {
            this.getFromCache(request)
        } else {
            this.getFromApi(request)
        }
    }

    private fun getFromApi(request: Request): Observable<AppConfig> {
        Log.d(TAG, "loading app config from api")

        return apiRepo.getConfigValues(request)
                .onErrorResumeNext { _ -> Observable.just(AppConfig.defaultConfig) }
                .flatMap { appConfig ->

                    var result = Observable.just(appConfig)

                    if (appConfig != null) {

                        // The stamped code is what getFromCache compares against later; a config
                        // stamped 12 is refetched when a request carries 13.
                        appConfig.appVersion.localAppVersionCode = request.appVersionCode

                        // Configs flagged as default local values are returned but never written
                        // to the cache.
                        if (!appConfig.defaultLocalConfig) {
                            Log.d(TAG, "storing app config response")
                            cacheRepo.cacheValues(appConfig)
                        }

                    } else {
                        result = Observable.just<AppConfig>(AppConfig.defaultConfig)
                    }

                    result
                }
    }

    private fun getFromCache(request: Request): Observable<AppConfig> {
        Log.d(TAG, "loading app config from cache")

        // The cache repository must also implement AppConfigRepository, or this cast throws
        // ClassCastException.
        return (cacheRepo as AppConfigRepository).getConfigValues(request)
                .onErrorResumeNext { _ -> Observable.just(AppConfig.defaultConfig) }
                .flatMap { appConfig ->

                    val result: Observable<AppConfig>

                    if (appConfig != null) {

                        val localAppVersionCode = appConfig.appVersion.localAppVersionCode
                        val currentRequestAppCode = request.appVersionCode

                        // With a stored code of 12, a request with 12 returns the cached value,
                        // while 13 or a null stored code goes remote.
                        if (localAppVersionCode == null || localAppVersionCode != currentRequestAppCode) {
                            // This cache is not valid anymore, an app config update is required
                            result = getFromApi(request)
                        } else {
                            result = Observable.just(appConfig)
                        }

                    } else {
                        Log.d(TAG, "config values is null, ISSUE :(")
                        result = getFromApi(request)
                    }

                    result
                }
    }

}
