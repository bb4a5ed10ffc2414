/*
 * Screen callbacks used by the registration presenter for progress, errors, timeouts, the OTP step
 * and finishing.
 */
package sd.dispatch.onboarding.registration

interface RegistrationView {
    fun showLoadProgress()

    fun hideLoadProgress()

    fun openOTPPage(mobileNumber: String?)

    fun showErrorMessage(message: String?)

    fun showErrorMessage(resId: Int)

    fun showExceedLimitErrorMessage()

    fun finishSuccess()

    fun showTimeoutMessage()
}
