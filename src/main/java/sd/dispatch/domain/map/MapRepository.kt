package sd.dispatch.domain.map

import rx.Observable
import sd.dispatch.domain.map.model.ReverseGeocodeResult

/**
 * Interface to be implemented by a class which provides map dataset operations.
 */
interface MapRepository {

    /**
     * Emits the reverse geocode result for the given coordinates as an Observable.
     */
    fun reverse(requestValues: ReverseGeocodeUseCase.Request): Observable<ReverseGeocodeResult>

}
