/*
 * Screen contract for rating a completed dispatch: progress, messages, error text, rating success
 * and login redirect.
 */
package sd.dispatch.dispatches.details.completeddispatchdetails

interface DispatchDetailsView {

    fun showLoadProgress()

    fun hideProgressBar()

    fun showMessage(resId: Int)

    fun showErrorMessage(resId: Int)

    fun showErrorMessage(message: String)

    fun showTimeoutMessage()

    fun onRatingSuccess()
    fun redirectToLoginPage()
}
