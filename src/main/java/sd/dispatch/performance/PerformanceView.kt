/*
 * Lists the screen operations PerformancePresenter calls on the main thread: progress and errors,
 * report and earnings data, range labels, the selected basis, and the visibility of the paging
 * buttons.
 */
package sd.dispatch.performance

import sd.dispatch.domain.performance.model.BasicPerformanceReportResponse
import sd.dispatch.domain.performance.model.HourlyEarningEntity
import sd.dispatch.domain.performance.model.WeeklyEarningEntity

interface PerformanceView {
    fun showProgress()

    fun hideProgress()

    fun showTimeoutMessage()

    fun showErrorMessage(err: String)

    /**
     * Receives a string resource id such as R.string.error_no_internet.
     */
    fun showErrorMessage(err: Int)

    fun displayBasicPerformance(performance: BasicPerformanceReportResponse)

    fun displayWeeklyEarnings(weeklyEarnings: List<WeeklyEarningEntity>,
                              fromCal: String, toCal: String)

    fun displayHourlyEarnings(hourlyEarnings: List<HourlyEarningEntity>,
                              day: String)

    fun displayRange(fromCal: String, toCal: String)

    /**
     * Single-day label; the presenter sets at most one flag, for today or for yesterday.
     */
    fun displayRange(isToday: Boolean, isYesterday: Boolean, range: String)

    fun displayBasis(basis: PerformancePresenter.PerformanceBasis)

    fun displayRefreshProgress()

    fun hideOlderButton()

    fun showOlderButton()

    fun hideNewerButton()

    fun showNewerButton()
}
