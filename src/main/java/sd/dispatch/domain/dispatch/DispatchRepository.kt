/*
 * Declares the dispatch operations that the use cases delegate to, covering accepting, picking up,
 * drop-off, completion, rating, cancellation and the list queries. Each method takes either a use
 * case's own Request or a bare DispatchIdRequest and returns an RxJava Observable, so the data
 * source stays behind this interface.
 */
package sd.dispatch.domain.dispatch

import rx.Observable

import sd.dispatch.domain.dispatch.model.CancelReason
import sd.dispatch.domain.dispatch.model.Dispatch
import sd.dispatch.domain.dispatch.model.DispatchIdRequest
import sd.dispatch.domain.dispatch.model.DispatchPayment
import sd.dispatch.domain.dispatch.model.OpenTripFareResponse

interface DispatchRepository {

    /**
     * Emits a DispatchPayment rather than a Dispatch, and takes its own request type, unlike
     * completeDispatch below.
     */
    fun completedDispatch(request: CompletedDispatchUseCase.Request): Observable<DispatchPayment>

    fun acceptDispatch(request: DispatchIdRequest): Observable<Dispatch>

    fun acceptDispatchV2(request: DispatchIdRequest): Observable<Dispatch>

    fun acceptStartDispatch(request: DispatchIdRequest): Observable<Dispatch>

    fun pickupClient(request: PickupClientUseCase.Request): Observable<Dispatch>

    /**
     * Methods typed Observable<Void>, such as this one, report only completion or failure. A
     * caller that needs the dispatch's new state can fetch it with getDispatchDetails.
     */
    fun pickedupDispatch(request: DispatchIdRequest): Observable<Void>

    fun startTrip(request: DispatchIdRequest): Observable<Dispatch>

    fun dropOffClient(request: DropOffClientUseCase.Request): Observable<Dispatch>

    fun receiveDispatch(request: DispatchIdRequest): Observable<Void>

    fun rejectDispatch(request: DispatchIdRequest): Observable<Void>

    fun completeDispatch(request: DispatchIdRequest): Observable<Dispatch>

    fun viewDispatch(request: DispatchIdRequest): Observable<Void>

    /**
     * Each list query takes its own Request type rather than DispatchIdRequest, and emits the
     * whole list in one item.
     */
    fun getActiveDispatches(request: GetActiveDispatchesUseCase.Request): Observable<List<Dispatch>>

    fun getPendingDispatches(request: GetPendingDispatchesUseCase.Request): Observable<List<Dispatch>>

    fun getCompletedDispatches(request: GetCompletedDispatchesUseCase.Request): Observable<List<Dispatch>>

    fun getDispatchDetails(request: DispatchIdRequest): Observable<Dispatch>

    fun arrivedDispatch(request: DispatchIdRequest): Observable<Void>

    fun addClientRemainder(request: AddClientRemainderUseCase.Request): Observable<Void>

    fun rateDispatch(request: RateClientUseCase.Request): Observable<Dispatch>

    fun getCancelReasons(request: GetCancelReasonsUseCase.Request): Observable<List<CancelReason>>

    /**
     * Single and multipoint cancellation use separate request classes nested in their own use
     * cases, and both return Void.
     */
    fun cancelDispatch(request: CancelDispatchUseCase.CancelDispatchRequest): Observable<Void>

    fun cancelMultipointDispatch(request: CancelMultipointDispatchUseCase.CancelDispatchRequest): Observable<Void>

    fun getOpenTripFare(request: GetOpenTripFareUseCase.Request): Observable<OpenTripFareResponse>

    /**
     * The point-level calls (arrivedPoint, clientNotShow, pickedPoint) identify a dispatch point
     * as well as the dispatch and emit a Dispatch.
     */
    fun arrivedPoint(request: ArrivedPointUseCase.Request): Observable<Dispatch>

    fun clientNotShow(request: ClientNotShowUseCase.Request): Observable<Dispatch>

    fun pickedPoint(request: PickedPointUseCase.Request): Observable<Dispatch>
}
