/*
 * Retrofit GET for peaks/current_peaks, returning the whole Response so non-2xx replies arrive as
 * items.
 */
package sd.dispatch.data.areas

import retrofit2.Response
import retrofit2.http.GET
import rx.Observable
import sd.dispatch.domain.areas.model.Area

interface AreasRetrofitService {

    @GET("peaks/current_peaks")
    fun getCurrentPeaks(): Observable<Response<List<Area>>>
}
