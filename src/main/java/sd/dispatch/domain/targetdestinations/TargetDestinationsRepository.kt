/*
 * Declares the data source the three use cases delegate to, each taking its use case's request and
 * returning an Observable; cancel and get both yield the active-destination response.
 */
package sd.dispatch.domain.targetdestinations

import rx.Observable

import sd.dispatch.domain.targetdestinations.model.ActiveDestinationResponse
import sd.dispatch.domain.targetdestinations.model.TargetDestination

interface TargetDestinationsRepository {

    fun createTargetDestination(requestValues: CreateTargetDestinationUseCase.Request): Observable<TargetDestination>

    fun cancelTargetDestination(requestValues: CancelTargetDestinationUseCase.Request): Observable<ActiveDestinationResponse>

    fun getActiveTargetDestination( requestValues: GetActiveTargetDestinationUseCase.Request): Observable<ActiveDestinationResponse>

}
