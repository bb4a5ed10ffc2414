/*
 * Declares the single source of nearby areas, delivered as an rx Observable list.
 */
package sd.dispatch.domain.areas

import rx.Observable

import sd.dispatch.domain.areas.model.Area

interface AreasRepository {

    fun getNearbyAreas(requestValues: GetNearbyAreasUseCase.Request): Observable<List<Area>>
}
