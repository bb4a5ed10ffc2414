/*
 * Declares the three target destination endpoints; their paths are relative, so they resolve
 * against the Retrofit instance's base URL.
 */
package sd.dispatch.data.targetdestinations

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import rx.Observable
import sd.dispatch.domain.targetdestinations.CancelTargetDestinationUseCase
import sd.dispatch.domain.targetdestinations.CreateTargetDestinationUseCase
import sd.dispatch.domain.targetdestinations.model.ActiveDestinationResponse
import sd.dispatch.domain.targetdestinations.model.TargetDestination

interface TargetDestinationsRetrofitService {
    /**
     * As with the other methods, the body is wrapped in Response, so HTTP error statuses are
     * emitted as values and left to ResponseObservableFunc1.
     */
    @GET("target_destinations/active_and_remaining_target_destinations")
    fun getActiveTargetDestination(): Observable<Response<ActiveDestinationResponse>>

    @POST("target_destinations")
    fun createTargetDestination(@Body request: CreateTargetDestinationUseCase.Request): Observable<Response<TargetDestination>>

    /**
     * A PUT with a body: the whole cancel request object is serialized by the Retrofit converter.
     */
    @PUT("target_destinations/cancel")
    fun cancelTargetDestination(@Body request: CancelTargetDestinationUseCase.Request): Observable<Response<ActiveDestinationResponse>>
}
