/*
 * Fetches app config over the network and turns the Retrofit response stream into an AppConfig
 * stream for the repository interface.
 */
package sd.dispatch.data.appconfig

import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Response
import rx.Observable
import sd.dispatch.data.commons.ApiErrorResponse
import sd.dispatch.data.commons.ResponseObservableFunc1
import sd.dispatch.data.commons.ThrowableObservableFunc1
import sd.dispatch.domain.appconfig.AppConfigRepository
import sd.dispatch.domain.appconfig.GetAppConfigUseCase
import sd.dispatch.domain.appconfig.model.AppConfig

class AppConfigApiImpl(private val service: AppConfigRetrofitService,
                        private val errorConverter: Converter<ResponseBody, ApiErrorResponse>
) : AppConfigRepository {
    override fun getConfigValues(request: GetAppConfigUseCase.Request): Observable<AppConfig> {
        // The error handler comes before flatMap, so it only sees failures of the service call
        // itself; ResponseObservableFunc1 then unwraps each Response, given errorConverter to turn
        // a response body into ApiErrorResponse.
        return service.getAppConfigValues()
                .onErrorResumeNext(ThrowableObservableFunc1<Response<AppConfig>>())
                .flatMap(ResponseObservableFunc1<AppConfig>(errorConverter))
    }
}
