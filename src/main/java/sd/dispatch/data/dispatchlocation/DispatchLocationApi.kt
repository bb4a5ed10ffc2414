/*
 * Turns a domain request to post dispatch locations into a DispatchLocationDto, sends it through
 * the Retrofit service and adapts the reply to the repository's Observable<Void>. Errors thrown by
 * the call are routed through ThrowableObservableFunc1 by onErrorResumeNext, and each Response is
 * flattened by ResponseObservableFunc1, which is given the converter for ApiErrorResponse bodies.
 */
package sd.dispatch.data.dispatchlocation

import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Response
import rx.Observable
import sd.dispatch.data.commons.ApiErrorResponse
import sd.dispatch.data.commons.ResponseObservableFunc1
import sd.dispatch.data.commons.ThrowableObservableFunc1
import sd.dispatch.domain.dispatchlocation.DispatchLocationRepository
import sd.dispatch.domain.dispatchlocation.PostDispatchLocationsUseCase

class DispatchLocationApi(private val server: DispatchLocationRetrofitService,
                          private val errorConverter: Converter<ResponseBody, ApiErrorResponse>
) : DispatchLocationRepository {
    override fun postDispatchLocations(request: PostDispatchLocationsUseCase.Request): Observable<Void> {

        val id = request.dispatchLocation.dispatchId
        val loc = request.dispatchLocation.locations

        val body = DispatchLocationDto(id, loc)

        return (server.postLocations(body) as Observable<Response<Void>>)

                .onErrorResumeNext(ThrowableObservableFunc1())

                .flatMap(ResponseObservableFunc1(errorConverter))
    }

}
