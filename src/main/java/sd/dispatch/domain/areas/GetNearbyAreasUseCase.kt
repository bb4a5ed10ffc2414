/*
 * Passes the nearby-areas request straight to the injected repository and returns its Observable
 * unchanged, adding no filtering, mapping or threading of its own.
 */
package sd.dispatch.domain.areas

import rx.Observable

import sd.dispatch.domain.areas.model.Area
import sd.dispatch.domain.commons.UseCase

class GetNearbyAreasUseCase(private val repository: AreasRepository) : UseCase<GetNearbyAreasUseCase.Request, List<Area>> {

    override fun execute(requestValues: GetNearbyAreasUseCase.Request): Observable<List<Area>> {
        return repository.getNearbyAreas(requestValues)
    }

    /**
     * Has no fields, so every request is alike.
     */
    class Request : UseCase.RequestValues
}
