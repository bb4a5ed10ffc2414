/*
 * Callbacks the presenter uses to drive the screen: counts, pickers, progress, confirmation,
 * success and errors.
 */
package sd.dispatch.home.targetdestinations

interface AddDestinationView {
	fun showRemaining(remaining: Int)
	fun showAddDestinationButton(firstDestination: Boolean)
	fun showErrorMessage(err: Int)
	fun hideProgress()
	fun destinationsCreatedSuccessfully()
	fun showErrorMessage(err: String)
	fun showProgress()
	fun showTimeoutMessage()
	fun confirmAddTargetDestination()
}
