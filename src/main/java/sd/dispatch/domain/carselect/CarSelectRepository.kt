/*
 * Contract for the car data source; both car use cases hand it their request objects unchanged and
 * get back Rx Observables.
 */
package sd.dispatch.domain.carselect

import rx.Observable

import sd.dispatch.domain.carselect.model.CompanyCar

interface CarSelectRepository {
    fun getCars(requestValues: GetCarsUseCase.Request): Observable<List<CompanyCar>>
    fun selectCar(requestValues: SelectCarUseCase.Request): Observable<Void>
}
