/*
 * Loads nearby areas from the current-peaks endpoint and unwraps the Retrofit response into a list
 * of Area for the repository interface.
 */
package sd.dispatch.data.areas

import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Response
import rx.Observable
import sd.dispatch.data.commons.ApiErrorResponse
import sd.dispatch.data.commons.ResponseObservableFunc1
import sd.dispatch.data.commons.ThrowableObservableFunc1
import sd.dispatch.domain.areas.AreasRepository
import sd.dispatch.domain.areas.GetNearbyAreasUseCase
import sd.dispatch.domain.areas.model.Area

class AreasApiImpl(private val service: AreasRetrofitService,
                   private val converter: Converter<ResponseBody, ApiErrorResponse>)
    : AreasRepository {

    override fun getNearbyAreas(request: GetNearbyAreasUseCase.Request): Observable<List<Area>> {

        // Failures of the call itself go to ThrowableObservableFunc1; each Response is then
        // unwrapped by ResponseObservableFunc1, given converter for error bodies.
        return service.getCurrentPeaks()
                .onErrorResumeNext(ThrowableObservableFunc1<Response<List<Area>>>())
                .flatMap(ResponseObservableFunc1<List<Area>>(converter))
    }

}
