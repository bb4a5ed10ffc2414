/*
 * Implements the target destination repository over Retrofit with three calls: read the active
 * destination, create one and cancel one. Each call goes through the same chain. First,
 * onErrorResumeNext with ThrowableObservableFunc1 handles failures of the HTTP call itself. Then
 * flatMap with ResponseObservableFunc1 and the error converter unwraps the Response into its body
 * type.
 */
package sd.dispatch.data.targetdestinations

import okhttp3.ResponseBody
import retrofit2.Converter
import rx.Observable
import sd.dispatch.data.commons.ApiErrorResponse
import sd.dispatch.data.commons.ResponseObservableFunc1
import sd.dispatch.data.commons.ThrowableObservableFunc1
import sd.dispatch.domain.targetdestinations.CancelTargetDestinationUseCase
import sd.dispatch.domain.targetdestinations.CreateTargetDestinationUseCase
import sd.dispatch.domain.targetdestinations.GetActiveTargetDestinationUseCase
import sd.dispatch.domain.targetdestinations.TargetDestinationsRepository
import sd.dispatch.domain.targetdestinations.model.ActiveDestinationResponse
import sd.dispatch.domain.targetdestinations.model.TargetDestination

/**
 * The converter is only handed to ResponseObservableFunc1; this class never calls it directly.
 */
class TargetDestinationApiImpl(private val service: TargetDestinationsRetrofitService,
                               private val converter: Converter<ResponseBody, ApiErrorResponse>) : TargetDestinationsRepository {

    /**
     * requestValues is not read, because the endpoint takes no parameters and every call asks for
     * the same resource.
     */
    override fun getActiveTargetDestination(requestValues: GetActiveTargetDestinationUseCase.Request): Observable<ActiveDestinationResponse> {
        return service.getActiveTargetDestination()
                .onErrorResumeNext(ThrowableObservableFunc1())
                .flatMap(ResponseObservableFunc1(converter))
    }

    /**
     * The use case request object itself is sent as the POST body, so changing its serialized
     * fields changes what the server receives.
     */
    override fun createTargetDestination(requestValues: CreateTargetDestinationUseCase.Request): Observable<TargetDestination> {
        return service.createTargetDestination(requestValues)
                .onErrorResumeNext(ThrowableObservableFunc1())
                .flatMap(ResponseObservableFunc1(converter))
    }

    /**
     * Cancelling emits the same ActiveDestinationResponse type as getActiveTargetDestination, not
     * a TargetDestination.
     */
    override fun cancelTargetDestination(requestValues: CancelTargetDestinationUseCase.Request): Observable<ActiveDestinationResponse> {
        return service.cancelTargetDestination(requestValues)
                .onErrorResumeNext(ThrowableObservableFunc1())
                .flatMap(ResponseObservableFunc1(converter))
    }
}
