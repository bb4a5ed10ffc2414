/*
 * Verifies a pending driver's SMS code by passing the mobile number and code to the repository's
 * login call, whose Observable emits the login response.
 */
package sd.dispatch.domain.pendingdriver

import com.google.gson.annotations.SerializedName
import rx.Observable
import sd.dispatch.domain.commons.UseCase
import sd.dispatch.domain.user.model.PendingDriverLoginResponse

class PendingDriverSMSVerifyUseCase(val repository: PendingDriverRepository) : UseCase<PendingDriverSMSVerifyUseCase.Request, PendingDriverLoginResponse> {

    override fun execute(requestValues: Request): Observable<PendingDriverLoginResponse> {
        return repository.pendingDriverLogin(requestValues)
    }

    /**
     * Gson writes "mobile_number" and "code"; because the code is an Int, a code entered as 0421
     * is held and sent as 421.
     */
    class Request(@SerializedName("mobile_number") 
                  val mobileNumber: String,

                  @SerializedName("code") 
                  val code: Int) : UseCase.RequestValues

}
