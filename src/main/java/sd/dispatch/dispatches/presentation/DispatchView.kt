/*
 * Contract a presenter calls to drive its screen. It covers online and driver status, load and
 * performance progress, messages and errors, and the driver profile. It also covers logout,
 * navigation to login, and starting or stopping a background service.
 */
package sd.dispatch.dispatches.presentation

import sd.dispatch.domain.performance.model.BasicPerformanceReportResponse

interface DispatchView {
    fun updateOnlineStatus(online: Boolean, showToast: Boolean)

    fun showMessage(resId: Int)

    /**
     * This is the Int overload. The String overload below takes the message text directly.
     */
    fun showErrorMessage(message: Int)

    fun startLoginPage()

    fun showLoadProgress()

    fun hideLoadProgress()

    fun showTimeoutMessage()

    fun showErrorMessage(message: String)

    fun showPerformanceProgress()

    fun hidePerformanceProgress()

    fun displayBasicPerformance(report: BasicPerformanceReportResponse)

    fun displayDriverStatus(online: Boolean, active: Boolean, available: Boolean)

    fun logout()

    fun displayPaymentBlockMessage()

    fun showProfileLoading()

    fun hideProfileLoading()

    fun displayDriverFullName(name: String?)

    fun displayDriverProfileImage(profileImage: String?)

    fun displayDriverRating(avgRating: Double?)

    fun displayUploadProfileImageDialog()

    fun runBackgroundService(start: Boolean)
}
