/*
 * Source contract that emits the app config for a request carrying the app version code.
 */
package sd.dispatch.domain.appconfig

import rx.Observable

import sd.dispatch.domain.appconfig.GetAppConfigUseCase.Request
import sd.dispatch.domain.appconfig.model.AppConfig

interface AppConfigRepository {

    fun getConfigValues(request: Request): Observable<AppConfig>

}
