/*
 * Implements the pending driver repository on top of the Retrofit service. Each of its four
 * methods makes one HTTP call and runs the same chain. Failures of the call itself go to
 * ThrowableObservableFunc1. The Response is then unwrapped by ResponseObservableFunc1, which uses
 * errorConverter to read error bodies as ApiErrorResponse. Only registration reshapes its input:
 * PendingDriverRegisterRequestFactory turns it into multipart parts.
 */
package sd.dispatch.data.pendingdriver

import okhttp3.ResponseBody

import retrofit2.Converter

import rx.Observable

import sd.dispatch.data.commons.ApiErrorResponse
import sd.dispatch.data.commons.ResponseObservableFunc1
import sd.dispatch.data.commons.ThrowableObservableFunc1
import sd.dispatch.domain.pendingdriver.DeletePendingDriverFilesUseCase
import sd.dispatch.domain.pendingdriver.PendingDriverOTPUseCase
import sd.dispatch.domain.pendingdriver.PendingDriverRepository
import sd.dispatch.domain.pendingdriver.PendingDriverSMSVerifyUseCase
import sd.dispatch.domain.pendingdriver.RegisterUseCase
import sd.dispatch.domain.pendingdriver.model.PendingDriver
import sd.dispatch.domain.user.model.OTPResponse
import sd.dispatch.domain.user.model.PendingDriverLoginResponse

class PendingDriverApiImpl(private val service: PendingDriverRetrofitService, private val errorConverter: Converter<ResponseBody, ApiErrorResponse>) : PendingDriverRepository {
    /**
     * The access token travels as a header, and the other fields become form parts. Null fields
     * and image paths starting with http produce no part.
     */
    override fun register(request: RegisterUseCase.Request): Observable<PendingDriver> = service
            .register(request.accessToken, PendingDriverRegisterRequestFactory.create(request))
            .onErrorResumeNext(ThrowableObservableFunc1())
            .flatMap(ResponseObservableFunc1(errorConverter))

    /**
     * The use case request object is passed unchanged as the request body, and the same holds for
     * pendingDriverLogin.
     */
    override fun pendingDriverOtp(request: PendingDriverOTPUseCase.Request): Observable<OTPResponse> = service
            .pendingDriverOtp(request)
            .onErrorResumeNext(ThrowableObservableFunc1())
            .flatMap(ResponseObservableFunc1(errorConverter))

    override fun pendingDriverLogin(request: PendingDriverSMSVerifyUseCase.Request): Observable<PendingDriverLoginResponse> = service
            .pendingDriverLogin(request)
            .onErrorResumeNext(ThrowableObservableFunc1())
            .flatMap(ResponseObservableFunc1(errorConverter))

    /**
     * The token is read from the request and sent as a header, while the same request object,
     * token included, is also sent as the body.
     */
    override fun deletePendingDriverFiles(requestValues: DeletePendingDriverFilesUseCase.Request): Observable<Void> = service
            .deletePendingDriverFiles(requestValues.accessToken, requestValues)
            .onErrorResumeNext(ThrowableObservableFunc1())
            .flatMap(ResponseObservableFunc1(errorConverter))
}
