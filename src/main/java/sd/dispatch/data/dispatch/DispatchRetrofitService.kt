/*
 * Declares the dispatch HTTP API for Retrofit, one relative endpoint per method. DispatchApiImpl
 * calls each method and post-processes the result. Every method returns an RxJava 1 Observable of
 * the raw Response. Because of that, non-success statuses arrive as Responses carrying their error
 * body rather than as thrown HTTP errors. Endpoints fall into four groups: plain dispatches,
 * multi_point_dispatches, dispatch_point_orders, and a few standalone resources.
 */
package sd.dispatch.data.dispatch

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import rx.Observable
import sd.dispatch.domain.dispatch.AddClientRemainderUseCase
import sd.dispatch.domain.dispatch.ArrivedPointUseCase
import sd.dispatch.domain.dispatch.CancelDispatchUseCase
import sd.dispatch.domain.dispatch.CancelMultipointDispatchUseCase
import sd.dispatch.domain.dispatch.ClientNotShowUseCase
import sd.dispatch.domain.dispatch.CompletedDispatchUseCase
import sd.dispatch.domain.dispatch.DropOffClientUseCase
import sd.dispatch.domain.dispatch.PickedPointUseCase
import sd.dispatch.domain.dispatch.PickupClientUseCase
import sd.dispatch.domain.dispatch.RateClientUseCase
import sd.dispatch.domain.dispatch.model.CancelReason
import sd.dispatch.domain.dispatch.model.Dispatch
import sd.dispatch.domain.dispatch.model.DispatchIdRequest
import sd.dispatch.domain.dispatch.model.DispatchPayment
import sd.dispatch.domain.dispatch.model.OpenTripFareResponse

interface DispatchRetrofitService {

    @GET("dispatches/active")
    fun getActiveDispatches(): Observable<Response<List<Dispatch>>>

    /**
     * Retrofit appends both values as query parameters in declaration order. For example, 10 and 1
     * give dispatches/completed?page_size=10&page_number=1.
     */
    @GET("dispatches/completed")
    fun getCompletedDispatches(@Query("page_size") pageSize: Int, @Query("page_number") pageNumber: Int): Observable<Response<List<Dispatch>>>

    @GET("cancel_reasons")
    fun getCancelReasons(@Query("dispatch_id") dispatchId: String): Observable<Response<List<CancelReason>>>

    /**
     * The path segment is spelled pendings; it must match the server route exactly.
     */
    @GET("dispatches/pendings")
    fun getPendingDispatches(): Observable<Response<List<Dispatch>>>

    /**
     * PUT is used only for the viewed and received acknowledgements. The body is the
     * DispatchIdRequest serialized by the configured converter.
     */
    @PUT("dispatches/viewed")
    fun viewDispatch(@Body request: DispatchIdRequest): Observable<Response<Void>>

    @PUT("dispatches/received")
    fun receiveDispatch(@Body request: DispatchIdRequest): Observable<Response<Void>>

    @POST("dispatches/accept")
    fun acceptDispatch(@Body request: DispatchIdRequest): Observable<Response<Dispatch>>

    @POST("dispatches/reject")
    fun rejectDispatch(@Body request: DispatchIdRequest): Observable<Response<Void>>

    @POST("dispatches/cancel")
    fun cancelDispatch(@Body request: CancelDispatchUseCase.CancelDispatchRequest): Observable<Response<Void>>

    @POST("dispatches/arrived")
    fun arrivedDispatch(@Body request: DispatchIdRequest): Observable<Response<Void>>

    @POST("dispatches/pickedup")
    fun pickedupDispatch(@Body request: DispatchIdRequest): Observable<Response<Void>>

    /**
     * This shares the dispatches/completed path with getCompletedDispatches. Only the HTTP method
     * tells them apart: GET lists completed dispatches, and POST completes one and returns a
     * DispatchPayment.
     */
    @POST("dispatches/completed")
    fun completedDispatch(@Body request: CompletedDispatchUseCase.Request): Observable<Response<DispatchPayment>>

    @POST("client_remainder")
    fun addClientRemainder(@Body request: AddClientRemainderUseCase.Request): Observable<Response<Void>>

    @GET("dispatches/open_dispatch_fare/{dispatch_id}")
    fun getOpenTripFare(@Path("dispatch_id") dispatchId: String): Observable<Response<OpenTripFareResponse>>

    @POST("dispatches/rate")
    fun rateDispatch(@Body request: RateClientUseCase.Request): Observable<Response<Dispatch>>

    /**
     * The multi_point_dispatches endpoints return the updated Dispatch rather than Void, so the
     * caller gets fresh state after each step.
     */
    @POST("multi_point_dispatches/start")
    fun startDispatch(@Body request: DispatchIdRequest): Observable<Response<Dispatch>>

    @POST("multi_point_dispatches/arrived")
    fun arrivedPoint(@Body request: ArrivedPointUseCase.Request): Observable<Response<Dispatch>>

    @POST("multi_point_dispatches/pickedup")
    fun pickedPoint(@Body request: PickedPointUseCase.Request): Observable<Response<Dispatch>>

    /**
     * This path is the multi-point counterpart of dispatches/completed. It returns a Dispatch, not
     * a DispatchPayment.
     */
    @POST("multi_point_dispatches/completed")
    fun completeDispatch(@Body request: DispatchIdRequest): Observable<Response<Dispatch>>

    /**
     * The dispatch_point_orders endpoints act on a single point order within a dispatch,
     * identified by fields of their own request types.
     */
    @POST("dispatch_point_orders/pickup")
    fun pickupClient(@Body request: PickupClientUseCase.Request): Observable<Response<Dispatch>>

    @POST("dispatch_point_orders/dropoff")
    fun dropOffClient(@Body request: DropOffClientUseCase.Request): Observable<Response<Dispatch>>

    /**
     * A literal route such as dispatches/active shares this prefix with the templated route. The
     * fixed routes must not be removed on the assumption that this one covers them.
     */
    @GET("dispatches/{dispatch_id}")
    fun getDispatchDetails(@Path("dispatch_id") dispatchId: String): Observable<Response<Dispatch>>

    @POST("multi_point_dispatches/accept")
    fun acceptDispatchV2(@Body request: DispatchIdRequest): Observable<Response<Dispatch>>

    @POST("multi_point_dispatches/accept_start")
    fun acceptStartDispatch(@Body request: DispatchIdRequest): Observable<Response<Dispatch>>

    @POST("dispatch_point_orders/not_show")
    fun clientNotShow(@Body request: ClientNotShowUseCase.Request): Observable<Response<Dispatch>>

    /**
     * The only multi-point call that returns Void. Its body type is separate from the
     * single-dispatch CancelDispatchRequest.
     */
    @POST("multi_point_dispatches/cancel_by_driver")
    fun cancelMultipointDispatch(@Body request: CancelMultipointDispatchUseCase.CancelDispatchRequest): Observable<Response<Void>>
}
