/*
 * Declares the pending-driver data operations that the use cases delegate to, each taking that use
 * case's Request and returning an RxJava Observable.
 */
package sd.dispatch.domain.pendingdriver

import rx.Observable
import sd.dispatch.domain.pendingdriver.model.PendingDriver
import sd.dispatch.domain.user.model.OTPResponse
import sd.dispatch.domain.user.model.PendingDriverLoginResponse

interface PendingDriverRepository {

    /**
     * responsible to register driver and return pending driver
     */
    fun register(request: RegisterUseCase.Request): Observable<PendingDriver>

    fun pendingDriverOtp(request: PendingDriverOTPUseCase.Request): Observable<OTPResponse>

    /**
     * Backs the SMS verify step, taking the mobile number and code.
     */
    fun pendingDriverLogin(request: PendingDriverSMSVerifyUseCase.Request): Observable<PendingDriverLoginResponse>

    /**
     * The Void type carries no data, so callers learn only completion or error.
     */
    fun deletePendingDriverFiles(requestValues: DeletePendingDriverFilesUseCase.Request): Observable<Void>

}
