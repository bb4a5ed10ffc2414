/*
 * Drives a performance screen that shows a basic performance report together with either hourly
 * earnings for one day or the weekly earnings for a Sunday-to-Saturday week. The view is attached
 * and detached around the screen's lifetime. setPerformanceBasis (reached through init and
 * refresh) resets paging to the current day or week, and the older/newer handlers step a counter
 * from there. Each selection computes calendar bounds, updates the range label and starts the
 * report request plus one earnings request on an IO thread, with results delivered on the main
 * thread. All live requests share one CompositeSubscription, which is cleared before every new
 * selection so earlier responses are dropped.
 */
package sd.dispatch.performance

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

import sd.dispatch.R
import sd.dispatch.commons.TimeUtil
import sd.dispatch.data.commons.ApiException
import sd.dispatch.data.commons.ClientConnectionException
import sd.dispatch.data.commons.TimeoutConnectionException
import sd.dispatch.domain.performance.GetBasicPerformanceReportUseCase
import sd.dispatch.domain.performance.GetHourlyEarningsUseCase
import sd.dispatch.domain.performance.GetWeeklyEarningsUseCase

class PerformancePresenter(private val getBasicPerformanceReportUseCase: GetBasicPerformanceReportUseCase,
                           private val getWeeklyEarningsUseCase: GetWeeklyEarningsUseCase,
                           private val getHourlyEarningsUseCase: GetHourlyEarningsUseCase) {

    /**
     * Nullable so the presenter can outlive its screen; every callback uses safe calls, so results
     * arriving after detachView are not shown.
     */
    private var view: PerformanceView? = null
    /**
     * Holds the requests of the current selection only. clear() unsubscribes them but leaves the
     * composite usable, which is why it is reused for every later selection.
     */
    private val compositeSubscription = CompositeSubscription()
    private var basis: PerformanceBasis = PerformanceBasis.DAILY_BASIS
    /**
     * Offset in days from today, kept between -21 and 0 only by hiding the navigation buttons at
     * those bounds.
     */
    private var dailyCounter: Int = 0 // viewing today by default (startup)
    /**
     * Offset in weeks from the current week, kept between -3 and 0 the same way.
     */
    private var weeklyCounter: Int = 0 // viewing current week by default (startup)

    enum class PerformanceBasis {
        DAILY_BASIS, WEEKLY_BASIS
    }

    fun init() {
        setPerformanceBasis(PerformanceBasis.DAILY_BASIS)
    }

    fun attachView(view: PerformanceView) {
        this.view = view
    }

    fun detachView() {
        this.view = null
    }

    fun onDestroy() {
        compositeSubscription.clear()
    }

    /**
     * Assigns basis before anything else because displayRange, getPerformanceAndEarnings and
     * refreshNavigationVisibility all branch on this.basis. The chosen basis's counter is always
     * reset to 0, so switching basis or refreshing returns to today or to the current week.
     */
    fun setPerformanceBasis(basis: PerformanceBasis) {
        this.basis = basis
        when (basis) {
            PerformanceBasis.DAILY_BASIS -> {
                dailyCounter = 0
                val dayCal = getDayCalendar(dailyCounter)
                // A null end date selects the single-day label with its today/yesterday flags.
                displayRange(dayCal, null)
                getPerformanceAndEarnings(dayCal, dayCal)
                view?.displayBasis(basis)
            }
            PerformanceBasis.WEEKLY_BASIS -> {
                weeklyCounter = 0
                val firstDayInWeek = getFirstDayInWeek(weeklyCounter)
                val lastDayInWeek = getLastDayInWeek(weeklyCounter)
                displayRange(firstDayInWeek, lastDayInWeek)
                getPerformanceAndEarnings(firstDayInWeek, lastDayInWeek)
                view?.displayBasis(basis)
            }
        }
        refreshNavigationVisibility()
    }

    /**
     * The daily label compares yyyy-MM-dd strings, so time of day is ignored. For example, with
     * dailyCounter at -1 the second test matches and the view gets (false, true, date). A weekly
     * range with an end date gets the two-date label.
     */
    private fun displayRange(fromCal: Calendar, toCal: Calendar?) {
        val simpleDateFormat = SimpleDateFormat("yyyy/MM/dd", Locale.US)
        if (basis == PerformanceBasis.DAILY_BASIS || toCal == null) {
            if (formatCalendarForCompare(fromCal) == formatCalendarForCompare(getDayCalendar())) {
                view?.displayRange(true, false, simpleDateFormat.format(fromCal.time))
            } else if (formatCalendarForCompare(fromCal) == formatCalendarForCompare(getDayCalendar(-1))) {
                view?.displayRange(false, true, simpleDateFormat.format(fromCal.time))
            } else
                view?.displayRange(false, false, simpleDateFormat.format(fromCal.time))
        } else {
            view?.displayRange(simpleDateFormat.format(fromCal.time),
                    simpleDateFormat.format(toCal.time))
        }
    }

    /**
     * Daily: at 0 only "older" shows; at -21 only "newer" shows, so 22 days are reachable. Weekly:
     * at 0 only "older" shows; at -3 only "newer" shows, so four weeks are reachable.
     */
    private fun refreshNavigationVisibility() {
        when (basis) {
            PerformanceBasis.DAILY_BASIS -> {
                if (dailyCounter >= 0) {
                    view?.hideNewerButton()
                } else {
                    view?.showNewerButton()
                }
                if (dailyCounter <= -21) {
                    view?.hideOlderButton()
                } else {
                    view?.showOlderButton()
                }
            }
            PerformanceBasis.WEEKLY_BASIS -> {
                if (weeklyCounter < 0) {
                    view?.showNewerButton()
                } else {
                    view?.hideNewerButton()
                }
                if (weeklyCounter <= -3) {
                    view?.hideOlderButton()
                } else {
                    view?.showOlderButton()
                }
            }
        }
    }

    /**
     * Keeps the current time of day; the request methods later widen the result to the whole day.
     */
    private fun getDayCalendar(days: Int = 0): Calendar {
        val cal = Calendar.getInstance()
        cal.add(Calendar.DATE, days)
        return cal
    }

    /**
     * Setting the first day to Sunday makes DAY_OF_WEEK = SUNDAY land inside the
     * Sunday-to-Saturday week, whatever the locale's default. The weeks are added first. On a
     * Wednesday with addWeek -1, the calendar moves to the previous Wednesday and then back to the
     * Sunday before it.
     */
    private fun getFirstDayInWeek(addWeek: Int = 0): Calendar {
        val cal = Calendar.getInstance()
        cal.firstDayOfWeek = Calendar.SUNDAY
        cal.add(Calendar.WEEK_OF_YEAR, addWeek)
        cal.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY)
        return cal
    }

    /**
     * Same steps as getFirstDayInWeek but lands on the Saturday, the last day of that Sunday-based
     * week.
     */
    private fun getLastDayInWeek(addWeek: Int = 0): Calendar {
        val cal = Calendar.getInstance()
        cal.firstDayOfWeek = Calendar.SUNDAY
        cal.add(Calendar.WEEK_OF_YEAR, addWeek)
        cal.set(Calendar.DAY_OF_WEEK, Calendar.SATURDAY)
        return cal
    }

    /**
     * Day-only string used by displayRange to test for today and yesterday by plain equality.
     */
    private fun formatCalendarForCompare(calendar: Calendar): String {
        val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        return formatter.format(calendar.time)
    }

    /**
     * Steps one day or week back and reloads. There is no bound check here; the -21 and -3 limits
     * come only from refreshNavigationVisibility hiding the button.
     */
    fun onLoadOlderClicked() {
        if (basis == PerformanceBasis.DAILY_BASIS) {
            --dailyCounter
            val dayCal = getDayCalendar(dailyCounter)
            displayRange(dayCal, null)
            getPerformanceAndEarnings(dayCal, dayCal)
        } else {
            --weeklyCounter
            val firstDayInWeek = getFirstDayInWeek(weeklyCounter)
            val lastDayInWeek = getLastDayInWeek(weeklyCounter)
            displayRange(firstDayInWeek, lastDayInWeek)
            getPerformanceAndEarnings(firstDayInWeek, lastDayInWeek)
        }
        refreshNavigationVisibility()
    }

    /**
     * Mirror of onLoadOlderClicked; the 0 upper limit also relies on the newer button being
     * hidden.
     */
    fun onLoadNewerClicked() {
        if (basis == PerformanceBasis.DAILY_BASIS) {
            ++dailyCounter
            val dayCal = getDayCalendar(dailyCounter)
            displayRange(dayCal, null)
            getPerformanceAndEarnings(dayCal, dayCal)
        } else {
            ++weeklyCounter
            val firstDayInWeek = getFirstDayInWeek(weeklyCounter)
            val lastDayInWeek = getLastDayInWeek(weeklyCounter)
            displayRange(firstDayInWeek, lastDayInWeek)
            getPerformanceAndEarnings(firstDayInWeek, lastDayInWeek)
        }
        refreshNavigationVisibility()
    }

    /**
     * Clearing first cancels the previous selection's requests, so a slow old response cannot
     * overwrite the new one. The report is always fetched; the weekly basis adds weekly earnings
     * and the daily basis adds hourly earnings.
     */
    private fun getPerformanceAndEarnings(fromCal: Calendar, toCal: Calendar) {
        compositeSubscription.clear()
        getBasicPerformanceReport(fromCal, toCal)
        if (basis == PerformanceBasis.WEEKLY_BASIS) {
            getWeeklyEarnings(fromCal, toCal)
        } else {
            getHourlyEarnings(fromCal, toCal)
        }
    }

    private fun getHourlyEarnings(fromCal: Calendar, toCal: Calendar) {
        val fromDay: Calendar = fromCal.clone() as Calendar
        var toDay: Calendar = toCal.clone() as Calendar
        // Works on clones so the caller's calendars, reused later for labels, keep their values.
        // The range becomes 00:00:00.000 of the first day to 23:59:59.999 of the last day before
        // the TimeUtil.getUtcTime conversion.
        fromDay[Calendar.HOUR_OF_DAY] = 0
        fromDay[Calendar.MINUTE] = 0
        fromDay[Calendar.SECOND] = 0
        fromDay[Calendar.MILLISECOND] = 0
        toDay[Calendar.HOUR_OF_DAY] = 23
        toDay[Calendar.MINUTE] = 59
        toDay[Calendar.SECOND] = 59
        toDay[Calendar.MILLISECOND] = 999

        val subscription = getHourlyEarningsUseCase
                .execute(GetHourlyEarningsUseCase.Request(
                        TimeUtil.getUtcTime(fromDay),
                        TimeUtil.getUtcTime(toDay)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map {
                    // Convert each UTC hour into the hour shown on the device clock
                    it?.forEach {
                        // The hour is set on a UTC copy of the day, and df formats in the device's
                        // default zone, so each entry's hour is rewritten in place to device-local
                        // time. On a device two hours ahead of UTC, hour 5 becomes 7.
                        val df = SimpleDateFormat("HH", Locale.US)
                        val localDate = fromDay.clone() as Calendar
                        localDate.timeZone = TimeZone.getTimeZone("UTC")
                        localDate[Calendar.HOUR_OF_DAY] = it.hour
                        val calCopy = localDate.clone() as Calendar
                        calCopy.timeZone = TimeZone.getTimeZone("GMT")
                        it.hour = df.format(calCopy.time).toInt()
                    }
                    it
                }
                .map {
                    // Re-sorted after conversion because shifted hours can wrap; at UTC+2, UTC
                    // hour 23 becomes 1 and must move to the front.
                    it.sortedBy { it.hour }
                }
                .subscribe({
                    // Success does not hide progress here; that is done by the report request's
                    // callback.
                    if (it != null) {
                        displayRange(fromCal, toCal)
                        val simpleDateFormat = SimpleDateFormat("yyyy/MM/dd",
                                Locale.US)
                        view?.displayHourlyEarnings(it,
                                simpleDateFormat.format(fromCal.time))
                    }
                }, {
                    it.printStackTrace()
                    // Every request's error path hides progress and shows a timeout message, the
                    // no-internet string resource, the API's message, or otherwise the throwable's
                    // own message if it has one.
                    view?.hideProgress()
                    when (it) {
                        is TimeoutConnectionException -> view?.showTimeoutMessage()
                        is ClientConnectionException -> view?.showErrorMessage(
                                R.string.error_no_internet)
                        is ApiException -> view?.showErrorMessage(
                                it.apiErrorResponse.message)
                        else -> it.message?.let {
                            view?.showErrorMessage(it)
                        }
                    }
                })
        // Registered so the next getPerformanceAndEarnings or onDestroy cancels it.
        compositeSubscription.add(subscription)
    }

    /**
     * Same whole-day widening as getHourlyEarnings, applied to the first and last day of the week.
     */
    private fun getWeeklyEarnings(fromCal: Calendar, toCal: Calendar) {
        val fromDay: Calendar = fromCal.clone() as Calendar
        var toDay: Calendar = toCal.clone() as Calendar
        fromDay[Calendar.HOUR_OF_DAY] = 0
        fromDay[Calendar.MINUTE] = 0
        fromDay[Calendar.SECOND] = 0
        fromDay[Calendar.MILLISECOND] = 0
        toDay[Calendar.HOUR_OF_DAY] = 23
        toDay[Calendar.MINUTE] = 59
        toDay[Calendar.SECOND] = 59
        toDay[Calendar.MILLISECOND] = 999

        val subscription = getWeeklyEarningsUseCase
                .execute(GetWeeklyEarningsUseCase.Request(
                        TimeUtil.getUtcTime(fromDay),
                        TimeUtil.getUtcTime(toDay)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it != null) {
                        // Called with a non-null end date while the basis is weekly, so the
                        // two-date label is shown.
                        displayRange(fromCal, toCal)
                        val simpleDateFormat = SimpleDateFormat("yyyy/MM/dd",
                                Locale.US)
                        view?.displayWeeklyEarnings(it,
                                simpleDateFormat.format(fromCal.time),
                                simpleDateFormat.format(toCal.time))
                    }
                }, {
                    it.printStackTrace()
                    view?.hideProgress()
                    when (it) {
                        is TimeoutConnectionException -> view?.showTimeoutMessage()
                        is ClientConnectionException -> view?.showErrorMessage(
                                R.string.error_no_internet)
                        is ApiException -> view?.showErrorMessage(
                                it.apiErrorResponse.message)
                        else -> it.message?.let {
                            view?.showErrorMessage(it)
                        }
                    }
                })
        compositeSubscription.add(subscription)
    }

    private fun getBasicPerformanceReport(fromCal: Calendar, toCal: Calendar) {
        val fromDay: Calendar = fromCal.clone() as Calendar
        var toDay: Calendar = toCal.clone() as Calendar
        fromDay[Calendar.HOUR_OF_DAY] = 0
        fromDay[Calendar.MINUTE] = 0
        fromDay[Calendar.SECOND] = 0
        fromDay[Calendar.MILLISECOND] = 0
        toDay[Calendar.HOUR_OF_DAY] = 23
        toDay[Calendar.MINUTE] = 59
        toDay[Calendar.SECOND] = 59
        toDay[Calendar.MILLISECOND] = 999

        // Of the three requests, only this one shows progress, and its success callback is the
        // only success path that hides it.
        view?.showProgress()
        val subscription = getBasicPerformanceReportUseCase
                .execute(GetBasicPerformanceReportUseCase.Request(
                        TimeUtil.getUtcTime(fromDay),
                        TimeUtil.getUtcTime(toDay)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    view?.hideProgress()
                    if (it != null) {
                        view?.displayBasicPerformance(it)
                    }
                }, {
                    it.printStackTrace()
                    view?.hideProgress()
                    when (it) {
                        is TimeoutConnectionException -> view?.showTimeoutMessage()
                        is ClientConnectionException -> view?.showErrorMessage(
                                R.string.error_no_internet)
                        is ApiException -> view?.showErrorMessage(
                                it.apiErrorResponse.message)
                        else -> it.message?.let {
                            view?.showErrorMessage(it)
                        }
                    }
                })
        compositeSubscription.add(subscription)
    }

    /**
     * Because setPerformanceBasis resets the counter, a refresh also jumps back to today or the
     * current week.
     */
    fun refresh() {
        view?.displayRefreshProgress()
        setPerformanceBasis(basis)
    }

}
