/*
 * Implements the dispatch repository by forwarding each call to the matching Retrofit endpoint and
 * passing every result through the same two-step Rx chain. Each method hands the service either
 * the whole request or only its id or paging fields. onErrorResumeNext gives any error raised by
 * the service observable to a ThrowableObservableFunc1. flatMap then passes each emitted Response
 * to a ResponseObservableFunc1 built with the shared error converter, and that function's
 * observable becomes the method's result. The class keeps no state beyond its two constructor
 * fields.
 */
package sd.dispatch.data.dispatch

import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Response
import rx.Observable
import sd.dispatch.data.commons.ApiErrorResponse
import sd.dispatch.data.commons.ResponseObservableFunc1
import sd.dispatch.data.commons.ThrowableObservableFunc1
import sd.dispatch.domain.dispatch.AddClientRemainderUseCase
import sd.dispatch.domain.dispatch.ArrivedPointUseCase
import sd.dispatch.domain.dispatch.CancelDispatchUseCase
import sd.dispatch.domain.dispatch.CancelMultipointDispatchUseCase
import sd.dispatch.domain.dispatch.ClientNotShowUseCase
import sd.dispatch.domain.dispatch.CompletedDispatchUseCase
import sd.dispatch.domain.dispatch.DispatchRepository
import sd.dispatch.domain.dispatch.DropOffClientUseCase
import sd.dispatch.domain.dispatch.GetActiveDispatchesUseCase
import sd.dispatch.domain.dispatch.GetCancelReasonsUseCase
import sd.dispatch.domain.dispatch.GetCompletedDispatchesUseCase
import sd.dispatch.domain.dispatch.GetOpenTripFareUseCase
import sd.dispatch.domain.dispatch.GetPendingDispatchesUseCase
import sd.dispatch.domain.dispatch.PickedPointUseCase
import sd.dispatch.domain.dispatch.PickupClientUseCase
import sd.dispatch.domain.dispatch.RateClientUseCase
import sd.dispatch.domain.dispatch.model.CancelReason
import sd.dispatch.domain.dispatch.model.Dispatch
import sd.dispatch.domain.dispatch.model.DispatchIdRequest
import sd.dispatch.domain.dispatch.model.DispatchPayment
import sd.dispatch.domain.dispatch.model.OpenTripFareResponse

/**
 * errorConverter turns a ResponseBody into an ApiErrorResponse. Every method builds a fresh
 * ResponseObservableFunc1 around this same instance, so changing the converter changes error
 * handling for all endpoints at once.
 */
class DispatchApiImpl(
    private val service: DispatchRetrofitService,
    private val errorConverter: Converter<ResponseBody, ApiErrorResponse>
): DispatchRepository {
    /**
     * The chain's order matters. onErrorResumeNext sits before flatMap, so it sees only errors
     * from the service observable itself. An error raised inside ResponseObservableFunc1 is not
     * routed through ThrowableObservableFunc1. Swapping the two steps would send both kinds of
     * error through the same handler.
     */
    override fun getActiveDispatches(request: GetActiveDispatchesUseCase.Request): Observable<List<Dispatch>> =
        service.getActiveDispatches()
            .onErrorResumeNext(ThrowableObservableFunc1<Response<List<Dispatch>>>())
            .flatMap(ResponseObservableFunc1<List<Dispatch>>(errorConverter))


    /**
     * Both paging values go out as query parameters. For example, pageSize 20 and pageNumber 3
     * produce GET dispatches/completed?page_size=20&page_number=3. Nothing here checks that the
     * values are in range.
     */
    override fun getCompletedDispatches(request: GetCompletedDispatchesUseCase.Request): Observable<List<Dispatch>> =
        service.getCompletedDispatches(request.pageSize, request.pageNumber)
            .onErrorResumeNext(ThrowableObservableFunc1<Response<List<Dispatch>>>())
            .flatMap(ResponseObservableFunc1<List<Dispatch>>(errorConverter))


    /**
     * Only dispatchId leaves the request object and is sent as the dispatch_id query parameter.
     * Any other field of the request is not transmitted.
     */
    override fun getCancelReasons(request: GetCancelReasonsUseCase.Request): Observable<List<CancelReason>> =
        service.getCancelReasons(request.dispatchId)
            .onErrorResumeNext(ThrowableObservableFunc1<Response<List<CancelReason>>>())
            .flatMap(ResponseObservableFunc1<List<CancelReason>>(errorConverter))

    /**
     * The endpoint declares a Void body, so the only payload this chain can pass on is whatever
     * ResponseObservableFunc1 emits for an empty-bodied Response.
     */
    override fun viewDispatch(request: DispatchIdRequest): Observable<Void> =
        service.viewDispatch(request)
            .onErrorResumeNext(ThrowableObservableFunc1<Response<Void>>())
            .flatMap(ResponseObservableFunc1<Void>(errorConverter))

    override fun receiveDispatch(request: DispatchIdRequest): Observable<Void> =
        service.receiveDispatch(request)
            .onErrorResumeNext(ThrowableObservableFunc1<Response<Void>>())
            .flatMap(ResponseObservableFunc1<Void>(errorConverter))

    override fun acceptDispatch(request: DispatchIdRequest): Observable<Dispatch> =
        service.acceptDispatch(request)
            .onErrorResumeNext(ThrowableObservableFunc1<Response<Dispatch>>())
            .flatMap(ResponseObservableFunc1<Dispatch>(errorConverter))

    /**
     * No return type is written here. Kotlin infers it from the chain, and
     * ResponseObservableFunc1<Void> makes it the same Void observable as the other id-only calls.
     */
    override fun rejectDispatch(request: DispatchIdRequest) =
        service.rejectDispatch(request)
            .onErrorResumeNext(ThrowableObservableFunc1<Response<Void>>())
            .flatMap(ResponseObservableFunc1<Void>(errorConverter))

    override fun cancelDispatch(request: CancelDispatchUseCase.CancelDispatchRequest): Observable<Void> =
        service.cancelDispatch(request)
            .onErrorResumeNext(ThrowableObservableFunc1<Response<Void>>())
            .flatMap(ResponseObservableFunc1<Void>(errorConverter))

    override fun arrivedDispatch(request: DispatchIdRequest): Observable<Void> =
        service.arrivedDispatch(request)
            .onErrorResumeNext(ThrowableObservableFunc1<Response<Void>>())
            .flatMap(ResponseObservableFunc1<Void>(errorConverter))

    override fun pickedupDispatch(request: DispatchIdRequest): Observable<Void> =
        service.pickedupDispatch(request)
            .onErrorResumeNext(ThrowableObservableFunc1<Response<Void>>())
            .flatMap(ResponseObservableFunc1<Void>(errorConverter))

    /**
     * This is not the same call as completeDispatch below. This one posts to dispatches/completed
     * and yields a DispatchPayment, while completeDispatch posts to the multi-point completed
     * endpoint and yields a Dispatch.
     */
    override fun completedDispatch(request: CompletedDispatchUseCase.Request): Observable<DispatchPayment> =
        service.completedDispatch(request)
            .onErrorResumeNext(ThrowableObservableFunc1<Response<DispatchPayment>>())
            .flatMap(ResponseObservableFunc1<DispatchPayment>(errorConverter))

    override fun addClientRemainder(request: AddClientRemainderUseCase.Request): Observable<Void> =
        service.addClientRemainder(request)
            .onErrorResumeNext(ThrowableObservableFunc1<Response<Void>>())
            .flatMap(ResponseObservableFunc1<Void>(errorConverter))

    /**
     * The dispatch id goes into the URL path rather than a query or body. For example, id 42
     * requests dispatches/open_dispatch_fare/42.
     */
    override fun getOpenTripFare(request: GetOpenTripFareUseCase.Request): Observable<OpenTripFareResponse> =
        service.getOpenTripFare(request.dispatchId)
            .onErrorResumeNext(ThrowableObservableFunc1<Response<OpenTripFareResponse>>())
            .flatMap(ResponseObservableFunc1<OpenTripFareResponse>(errorConverter))

    override fun getPendingDispatches(request: GetPendingDispatchesUseCase.Request): Observable<List<Dispatch>> =
        service.getPendingDispatches()
            .onErrorResumeNext(ThrowableObservableFunc1<Response<List<Dispatch>>>())
            .flatMap(ResponseObservableFunc1<List<Dispatch>>(errorConverter))

    override fun rateDispatch(request: RateClientUseCase.Request): Observable<Dispatch> =
        service.rateDispatch(request)
            .onErrorResumeNext(ThrowableObservableFunc1<Response<Dispatch>>())
            .flatMap(ResponseObservableFunc1<Dispatch>(errorConverter))

    /**
     * The repository name startTrip maps to the service method startDispatch, which posts to
     * multi_point_dispatches/start. Rename the two independently with care.
     */
    override fun startTrip(request: DispatchIdRequest): Observable<Dispatch> =
        service.startDispatch(request)
            .onErrorResumeNext(ThrowableObservableFunc1<Response<Dispatch>>())
            .flatMap(ResponseObservableFunc1<Dispatch>(errorConverter))

    override fun arrivedPoint(request: ArrivedPointUseCase.Request): Observable<Dispatch> =
        service.arrivedPoint(request)
            .onErrorResumeNext(ThrowableObservableFunc1<Response<Dispatch>>())
            .flatMap(ResponseObservableFunc1<Dispatch>(errorConverter))

    override fun pickedPoint(request: PickedPointUseCase.Request): Observable<Dispatch> =
        service.pickedPoint(request)
            .onErrorResumeNext(ThrowableObservableFunc1<Response<Dispatch>>())
            .flatMap(ResponseObservableFunc1<Dispatch>(errorConverter))

    /**
     * This goes to the multi-point completed endpoint and returns the updated Dispatch, not a
     * payment. See completedDispatch for the single-dispatch variant.
     */
    override fun completeDispatch(request: DispatchIdRequest): Observable<Dispatch> =
        service.completeDispatch(request)
            .onErrorResumeNext(ThrowableObservableFunc1<Response<Dispatch>>())
            .flatMap(ResponseObservableFunc1<Dispatch>(errorConverter))

    override fun pickupClient(request: PickupClientUseCase.Request): Observable<Dispatch> =
        service.pickupClient(request)
            .onErrorResumeNext(ThrowableObservableFunc1<Response<Dispatch>>())
            .flatMap(ResponseObservableFunc1<Dispatch>(errorConverter))

    override fun dropOffClient(request: DropOffClientUseCase.Request): Observable<Dispatch> =
        service.dropOffClient(request)
            .onErrorResumeNext(ThrowableObservableFunc1<Response<Dispatch>>())
            .flatMap(ResponseObservableFunc1<Dispatch>(errorConverter))

    override fun acceptDispatchV2(request: DispatchIdRequest): Observable<Dispatch> =
        service.acceptDispatchV2(request)
            .onErrorResumeNext(ThrowableObservableFunc1<Response<Dispatch>>())
            .flatMap(ResponseObservableFunc1<Dispatch>(errorConverter))

    /**
     * The id is placed in the path of dispatches/{dispatch_id}, which uses GET. So this call sends
     * no body, although it takes the same DispatchIdRequest that the POST calls send whole.
     */
    override fun getDispatchDetails(request: DispatchIdRequest): Observable<Dispatch> =
        service.getDispatchDetails(request.dispatchId)
            .onErrorResumeNext(ThrowableObservableFunc1<Response<Dispatch>>())
            .flatMap(ResponseObservableFunc1<Dispatch>(errorConverter))

    override fun acceptStartDispatch(request: DispatchIdRequest): Observable<Dispatch> =
        service.acceptStartDispatch(request)
            .onErrorResumeNext(ThrowableObservableFunc1<Response<Dispatch>>())
            .flatMap(ResponseObservableFunc1<Dispatch>(errorConverter))

    override fun clientNotShow(request: ClientNotShowUseCase.Request): Observable<Dispatch> =
        service.clientNotShow(request)
            .onErrorResumeNext(ThrowableObservableFunc1<Response<Dispatch>>())
            .flatMap(ResponseObservableFunc1<Dispatch>(errorConverter))

    /**
     * This uses the multi-point cancel_by_driver endpoint and its own request type. It emits the
     * same Void stream as cancelDispatch.
     */
    override fun cancelMultipointDispatch(request: CancelMultipointDispatchUseCase.CancelDispatchRequest): Observable<Void> =
        service.cancelMultipointDispatch(request)
            .onErrorResumeNext(ThrowableObservableFunc1<Response<Void>>())
            .flatMap(ResponseObservableFunc1<Void>(errorConverter))
}
