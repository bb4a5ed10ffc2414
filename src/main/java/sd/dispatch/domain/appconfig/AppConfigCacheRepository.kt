/*
 * Contract for storing an app config and reporting whether a valid cached copy exists.
 */
package sd.dispatch.domain.appconfig

import sd.dispatch.domain.appconfig.model.AppConfig

interface AppConfigCacheRepository {

    fun cacheValues(appConfig: AppConfig)

    fun hasValidCache(): Boolean

}
