/*
 * Requests a one-time password for a pending driver by passing the mobile-number request unchanged
 * to the repository, whose Observable emits the OTPResponse.
 */
package sd.dispatch.domain.pendingdriver

import com.google.gson.annotations.SerializedName
import rx.Observable
import sd.dispatch.domain.commons.UseCase
import sd.dispatch.domain.user.model.OTPResponse

class PendingDriverOTPUseCase(private val repository: PendingDriverRepository) : UseCase<PendingDriverOTPUseCase.Request, OTPResponse> {

    override fun execute(requestValues: Request): Observable<OTPResponse> {
        return repository.pendingDriverOtp(requestValues)
    }

    /**
     * Serialized by Gson as a single "mobile_number" field.
     */
    class Request(@SerializedName("mobile_number") 
                  val mobileNumber: String) : UseCase.RequestValues

}
