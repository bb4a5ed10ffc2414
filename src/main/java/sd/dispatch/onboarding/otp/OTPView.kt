/*
 * Callbacks the OTP presenter uses to show progress, success and errors. showErrorMessage accepts
 * either literal text or a string resource id.
 */
package sd.dispatch.onboarding.otp

interface OTPView {

    fun verifySuccess()

    fun passcodeRequestSuccess()

    fun showInvalidMobileNumber()
    fun showLoadProgress()
    fun hideProgressDialog()
    fun showErrorMessage(msg: String?)
    fun showExceedLimitErrorMessage()
    fun showErrorMessage(msg: Int?)
    fun showTimeoutMessage()
    fun handlePasscodeError(e: Throwable)

}
