/*
 * Implements the map repository by calling the reverse geocoding endpoint through the Retrofit
 * service and turning each HTTP response into a stream of geocode results. Failures of the call go
 * to ThrowableObservableFunc1, and each response is then unwrapped by ResponseObservableFunc1,
 * which is given the converter for error bodies.
 */
package sd.dispatch.data.map

import okhttp3.ResponseBody

import retrofit2.Converter

import rx.Observable

import sd.dispatch.data.commons.ApiErrorResponse
import sd.dispatch.data.commons.ResponseObservableFunc1
import sd.dispatch.data.commons.ThrowableObservableFunc1
import sd.dispatch.domain.map.MapRepository
import sd.dispatch.domain.map.ReverseGeocodeUseCase
import sd.dispatch.domain.map.model.ReverseGeocodeResult

class MapApiImpl(private val service: MapRetrofitService, private val converter: Converter<ResponseBody, ApiErrorResponse>) : MapRepository {
    /**
     * onErrorResumeNext sits before flatMap, so it handles only failures of the network call and
     * not errors raised while unwrapping the response.
     */
    override fun reverse(requestValues: ReverseGeocodeUseCase.Request): Observable<ReverseGeocodeResult> = service
            .reverse(requestValues.lat, requestValues.lng)
            .onErrorResumeNext(ThrowableObservableFunc1())
            .flatMap(ResponseObservableFunc1(converter))
}
