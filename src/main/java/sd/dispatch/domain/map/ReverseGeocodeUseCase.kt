/*
 * Reverse geocoding use case: it passes a latitude and longitude to MapRepository and returns that
 * repository's Observable unchanged, with no extra mapping or threading.
 */
package sd.dispatch.domain.map

import rx.Observable
import sd.dispatch.domain.commons.UseCase
import sd.dispatch.domain.map.model.ReverseGeocodeResult

class ReverseGeocodeUseCase(
        private val repository: MapRepository)
    : UseCase<ReverseGeocodeUseCase.Request, ReverseGeocodeResult> {

    /**
     * Coordinates to look up, taken as given with no range check.
     */
    class Request(val lat: Double, val lng: Double)
        : UseCase.RequestValues

    override fun execute(requestValues: Request): Observable<ReverseGeocodeResult> {
        return repository.reverse(requestValues)
    }
}
