/*
 * Screen callbacks the login presenter drives: progress toggling, errors as text or string
 * resource, and navigation to the verify or registration page.
 */
package sd.dispatch.pendingdrivers.otp

import sd.dispatch.domain.pendingdriver.model.PendingDriver

interface PendingDriverLoginView {

    fun showProgress()

    fun hideProgress()

    fun showTimeoutMessage()

    fun showErrorMessage(msg: String)

    fun showErrorMessage(msg: Int)

    fun openVerifyPage(phoneNumber: String)

    fun codeSentSuccess()

    fun openRegistrationPage(pendingDriver: PendingDriver? = null, accessToken: String)

}
