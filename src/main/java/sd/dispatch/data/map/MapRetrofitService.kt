/*
 * Declares the GET map/reverse endpoint, which sends latitude and longitude as the lat and lng
 * query parameters and returns the raw Retrofit Response.
 */
package sd.dispatch.data.map

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

import rx.Observable

import sd.dispatch.domain.map.model.ReverseGeocodeResult

interface MapRetrofitService {
    @GET("map/reverse")
    fun reverse(@Query("lat") lat: Double, @Query("lng") lng: Double): Observable<Response<ReverseGeocodeResult>>
}
