/*
 * Declares the pending driver endpoints: multipart registration, OTP request, SMS verification and
 * file deletion. Each method returns an Observable of the raw Retrofit Response, so callers can
 * check the status and read the error body themselves.
 */
package sd.dispatch.data.pendingdriver

import okhttp3.RequestBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PartMap

import rx.Observable

import sd.dispatch.domain.pendingdriver.DeletePendingDriverFilesUseCase
import sd.dispatch.domain.pendingdriver.PendingDriverOTPUseCase
import sd.dispatch.domain.pendingdriver.PendingDriverSMSVerifyUseCase
import sd.dispatch.domain.pendingdriver.model.PendingDriver
import sd.dispatch.domain.user.model.OTPResponse
import sd.dispatch.domain.user.model.PendingDriverLoginResponse

interface PendingDriverRetrofitService {
    @Multipart
    @POST("pending_drivers")
    @Headers("No-Authentication: true")
    fun register(@Header("pending_driver_access_token") accessToken: String, @PartMap bodyMap: Map<String, @JvmSuppressWildcards RequestBody>): Observable<Response<PendingDriver>>

    @POST("pending_drivers/otp")
    fun pendingDriverOtp(@Body request: PendingDriverOTPUseCase.Request): Observable<Response<OTPResponse>>

    @POST("pending_drivers/verify")
    fun pendingDriverLogin(@Body request: PendingDriverSMSVerifyUseCase.Request): Observable<Response<PendingDriverLoginResponse>>

    @HTTP(path = "pending_driver_files", method = "DELETE", hasBody = true)
    fun deletePendingDriverFiles(@Header("pending_driver_access_token") accessToken: String, @Body request: DeletePendingDriverFilesUseCase.Request): Observable<Response<Void>>
}
