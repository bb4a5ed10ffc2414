/*
 * Retrofit GET for app_config; typing it as Response lets non-2xx replies arrive as items.
 */
package sd.dispatch.data.appconfig

import retrofit2.Response
import retrofit2.http.GET
import rx.Observable
import sd.dispatch.domain.appconfig.model.AppConfig

interface AppConfigRetrofitService {
    @GET("app_config")
    fun getAppConfigValues(): Observable<Response<AppConfig>>
}
