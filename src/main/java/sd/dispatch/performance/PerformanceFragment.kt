/*
 * Shows a performance report: rating, acceptance and active-time metrics, order and bonus counts
 * with money totals, and either an hourly line chart or a weekly bar chart. An injected presenter
 * drives all of it through the PerformanceView callbacks. onCreate injects the presenter and
 * attaches this fragment as its view. onCreateView binds the widgets, and onViewCreated calls
 * presenter.init, after which the presenter pushes data back. Clicks on the older, newer, refresh
 * and overflow controls are forwarded to the presenter. showProgress and hideProgress switch
 * between shimmer placeholders and real values, and onDestroy releases the presenter before the
 * fragment goes away.
 */
package sd.dispatch.performance

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.TextView

import androidx.core.content.ContextCompat

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.facebook.shimmer.ShimmerFrameLayout
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.google.android.material.snackbar.Snackbar

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

import javax.inject.Inject

import sd.dispatch.R
import sd.dispatch.commons.BaseFragment
import sd.dispatch.domain.performance.model.BasicPerformanceReportResponse
import sd.dispatch.domain.performance.model.HourlyEarningEntity
import sd.dispatch.domain.performance.model.WeeklyEarningEntity
import sd.dispatch.performance.di.DaggerPerformanceComponent
import sd.dispatch.performance.di.PerformanceModule

/**
 * Holds no report data of its own; the only data it keeps are the lists captured by the chart
 * formatters built in the two display*Earnings methods.
 */
class PerformanceFragment : BaseFragment(), PerformanceView {

    /**
     * Filled by initDaggerComponent; being lateinit, any use before onCreate runs throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var presenter: PerformancePresenter

    /**
     * All bound views are lateinit and are set by ButterKnife.bind in onCreateView, so a presenter
     * callback that arrives before the view is created would throw.
     */
    @BindView(R.id.performanceBasisTextView) lateinit var performanceBasisTextView: TextView
    @BindView(R.id.shimmerView1) lateinit var shimmerView1: View
    @BindView(R.id.shimmerView2) lateinit var shimmerView2: View
    @BindView(R.id.shimmerView3) lateinit var shimmerView3: View
    @BindView(R.id.refreshImageView) lateinit var refreshImageView: ImageView
    @BindView(R.id.acceptanceRateTextView) lateinit var acceptanceRateTextView: TextView
    @BindView(R.id.ratingTextView) lateinit var ratingTextView: TextView
    @BindView(R.id.activeTimeTextView) lateinit var activeTimeTextView: TextView
    @BindView(R.id.acceptanceRateShimmer) lateinit var acceptanceRateShimmer: ShimmerFrameLayout
    @BindView(R.id.ratingShimmer) lateinit var ratingShimmer: ShimmerFrameLayout
    @BindView(R.id.activeTimeShimmer) lateinit var activeTimeShimmer: ShimmerFrameLayout
    @BindView(R.id.hourlyEarningChart) lateinit var hourlyEarningChart: LineChart
    @BindView(R.id.weeklyEarningBarChart) lateinit var weeklyEarningBarChart: BarChart
    @BindView(R.id.completedOrdersCountTextView) lateinit var completedOrdersCountTextView: TextView
    @BindView(R.id.completedOrdersTotalTextView) lateinit var completedOrdersTotalTextView: TextView
    @BindView(R.id.canceledOrderCountTextView) lateinit var canceledOrderCountTextView: TextView
    @BindView(R.id.canceledOrdersTotalTextView) lateinit var canceledOrdersTotalTextView: TextView
    @BindView(R.id.ignoredOrderCountTextView) lateinit var ignoredOrderCountTextView: TextView
    @BindView(R.id.bonusesCountTextView) lateinit var bonusesCountTextView: TextView
    @BindView(R.id.bonusesTotalTextView) lateinit var bonusesTotalTextView: TextView
    @BindView(R.id.guaranteesCountTextView) lateinit var guaranteesCountTextView: TextView
    @BindView(R.id.guaranteesTotalTextView) lateinit var guaranteesTotalTextView: TextView
    @BindView(R.id.totalEarningsTextView) lateinit var totalEarningsTextView: TextView
    /**
     * Used both as the Snackbar anchor in showMessage and as the parent searched for the overflow
     * icon when the popup is built.
     */
    @BindView(sd.dispatch.R.id.rootView) lateinit var rootViewGroup: ViewGroup
    @BindView(R.id.newerViewGroup) lateinit var newerViewGroup: ViewGroup
    @BindView(R.id.olderViewGroup) lateinit var olderViewGroup: ViewGroup
    @BindView(R.id.rangeTextView) lateinit var rangeTextView: TextView


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to run before attachView, because presenter is only assigned by the Dagger
        // component.
        initDaggerComponent()
        presenter.attachView(this)
    }

    private fun initDaggerComponent() {
        // Builds a fresh component on each onCreate from BaseFragment's appComponent and a new
        // PerformanceModule, then injects this instance.
        DaggerPerformanceComponent.builder()
                .appComponent(appComponent)
                .performanceModule(PerformanceModule())
                .build()
                .inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.performance_fragment_layout, container, false).apply {
            ButterKnife.bind(this@PerformanceFragment, this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // init runs only after binding, so the callbacks it triggers find every bound view already
        // set.
        presenter.init()
    }

    /**
     * Shows the bar chart and hides the line chart. Each bar's x position is its list index and
     * its height is totalPrice. The x-axis formatter captures weeklyEarnings and maps each index
     * back to a weekday name through day - 1, so every day must be at least 1 and no larger than
     * the size of the abbreviation array.
     */
    override fun displayWeeklyEarnings(weeklyEarnings: List<WeeklyEarningEntity>, fromCal: String, toCal: String) {
        weeklyEarningBarChart.visibility = View.VISIBLE
        hourlyEarningChart.visibility = View.GONE

        val thisWeekEarningEntries = mutableListOf<BarEntry>()
        // Read once, outside the formatter, and captured by the x-axis label lambda below.
        val stringArray = resources.getStringArray(R.array.days_of_week_abbreviations)
        weeklyEarnings.forEachIndexed { index, weeklyEarningEntity ->
            thisWeekEarningEntries.add(BarEntry(index.toFloat(), weeklyEarningEntity.totalPrice.toFloat()))
        }
        // The legend label is the week range, built from the same string resource that
        // displayRange uses.
        val barDataSet = BarDataSet(thisWeekEarningEntries, getString(R.string.week_range, fromCal, toCal))
        barDataSet.valueTextSize = 10f
        barDataSet.valueTypeface = Typeface.createFromAsset(resources.assets, getString(R.string.app_font))
        barDataSet.color = ContextCompat.getColor(requireContext(), R.color.colorAccent)
        val barData = BarData(barDataSet)
        weeklyEarningBarChart.data = barData
        // Bars with a zero total get no value label; any other value, such as 125.5f, is formatted
        // with the short_price_sdg pattern under Locale.US, so the digits and decimal point do not
        // change with the device locale.
        weeklyEarningBarChart.getData().setValueFormatter(object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                return if (value == 0f) "" else String.format(Locale.US, getString(R.string.short_price_sdg), value)
            }
        })
        weeklyEarningBarChart.getData().setValueTypeface(Typeface.createFromAsset(resources.assets, getString(R.string.app_font)))
        val description = Description()
        description.text = ""
        weeklyEarningBarChart.setDescription(description)
        weeklyEarningBarChart.xAxis.typeface = Typeface.createFromAsset(resources.assets, getString(R.string.app_font))
        weeklyEarningBarChart.xAxis.valueFormatter = object : ValueFormatter(){
            override fun getAxisLabel(value: Float, axis: AxisBase?): String {
                // The axis passes a float position that is truncated to an index. For example,
                // value 2.0 picks weeklyEarnings[2]; if its day is 5, the label is stringArray[4].
                return stringArray[weeklyEarnings[value.toInt()].day - 1]
            }
        }
        weeklyEarningBarChart.axisLeft.typeface = Typeface.createFromAsset(resources.assets, getString(R.string.app_font))
        weeklyEarningBarChart.axisLeft.valueFormatter = object : ValueFormatter(){
            override fun getAxisLabel(value: Float, axis: AxisBase?): String {
                return String.format(Locale.US, getString(R.string.short_price_sdg), value)
            }
        }
        // Right-axis labels are turned off, so amounts appear only on the left axis.
        weeklyEarningBarChart.axisRight.setDrawLabels(false)
        // Forces a redraw, since the chart data was replaced.
        weeklyEarningBarChart.invalidate()
    }

    /**
     * Shows the line chart and hides the bar chart. Points are spaced by their index in the
     * hour-sorted list, not by the hour value, so missing hours leave no gap. For example, input
     * hours [14, 9] become [9, 14]: index 0 is labelled 09:00 and index 1 is labelled 14:00.
     */
    override fun displayHourlyEarnings(hourlyEarnings: List<HourlyEarningEntity>, day: String) {
        hourlyEarningChart.visibility = View.VISIBLE
        weeklyEarningBarChart.visibility = View.GONE

        val todayEarningEntries = mutableListOf<Entry>()
        // Entries and axis labels share the same hour-sorted order
        val sortedHourlyEarnings = hourlyEarnings.sortedWith(compareBy { it.hour })
        sortedHourlyEarnings.forEachIndexed { index, hourlyEarningEntity ->
            todayEarningEntries.add(Entry(index.toFloat(), hourlyEarningEntity.totalPrice.toFloat()))
        }
        // The day string is the dataset's legend label.
        val lineDataSet = LineDataSet(todayEarningEntries, day)
        // Same rule as the bar chart: zero points show no label, and other values use
        // short_price_sdg in Locale.US.
        lineDataSet.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                return if (value == 0f) "" else String.format(Locale.US, getString(R.string.short_price_sdg), value)
            }
        }
        lineDataSet.valueTypeface = Typeface.createFromAsset(resources.assets, getString(R.string.app_font))
        lineDataSet.valueTextSize = 10f
        lineDataSet.color = ContextCompat.getColor(requireContext(), R.color.red)
        lineDataSet.circleColor = ContextCompat.getColor(requireContext(), R.color.red)
        val lineData = LineData(lineDataSet)
        hourlyEarningChart.data = lineData
        hourlyEarningChart.getData().setValueTypeface(Typeface.createFromAsset(resources.assets, getString(R.string.app_font)))
        val description = Description()
        description.text = ""
        hourlyEarningChart.description = description
        hourlyEarningChart.xAxis.typeface = Typeface.createFromAsset(resources.assets, getString(R.string.app_font))
        hourlyEarningChart.xAxis.valueFormatter = object : ValueFormatter() {
            override fun getAxisLabel(value: Float, axis: AxisBase?): String {
                val x = sortedHourlyEarnings[value.toInt()].hour
                // The pattern ##00 pads to at least two digits, so hour 9 becomes "09:00" and hour
                // 14 becomes "14:00".
                return String.format(Locale.US, "%s:00", DecimalFormat("##00", DecimalFormatSymbols(Locale.US)).format(x))
            }
        }
        hourlyEarningChart.axisLeft.typeface = Typeface.createFromAsset(resources.assets, getString(R.string.app_font))
        hourlyEarningChart.axisLeft.valueFormatter = object : ValueFormatter(){
            override fun getAxisLabel(value: Float, axis: AxisBase?): String {
                return String.format(Locale.US, getString(R.string.short_price_sdg), value)
            }
        }
        // Right-axis labels are hidden here too, matching the weekly chart.
        hourlyEarningChart.axisRight.setDrawLabels(false)
        hourlyEarningChart.invalidate()
    }

    override fun onDestroy() {
        // The presenter gets its onDestroy call while the view is still attached; it is then
        // detached before the superclass tears the fragment down.
        presenter.onDestroy()
        presenter.detachView()
        super.onDestroy()
    }

    @OnClick(R.id.olderViewGroup)
    fun onOlderViewGroupClicked() {
        presenter.onLoadOlderClicked()
    }

    @OnClick(R.id.refreshImageView)
    fun onRefreshClicked() {
        presenter.refresh()
    }

    @OnClick(R.id.newerViewGroup)
    fun onNewerViewGroupClicked() {
        presenter.onLoadNewerClicked()
    }

    /**
     * Each time it is opened, the menu is rebuilt with two items. Each handler returns true to
     * mark the click as consumed, and passes the chosen basis to the presenter.
     */
    @OnClick(R.id.overflowMenuImageView)
    fun onOverflowIconClicked() {
        // The popup is anchored to overflowMenuImageView, looked up under rootViewGroup.
        val popup = PopupMenu(requireContext(), rootViewGroup.findViewById(R.id.overflowMenuImageView))
        popup.menu.let { menu ->
            menu.add(getString(R.string.daily_performance)).setOnMenuItemClickListener {
                presenter.setPerformanceBasis(PerformancePresenter.PerformanceBasis.DAILY_BASIS)
                true
            }
            menu.add(getString(R.string.weekly_performance)).setOnMenuItemClickListener {
                presenter.setPerformanceBasis(PerformancePresenter.PerformanceBasis.WEEKLY_BASIS)
                true
            }
        }
        popup.show()
    }

    /**
     * Weekly form: the range text is built from the same week_range resource used in the bar chart
     * legend.
     */
    override fun displayRange(fromCal: String, toCal: String) {
        rangeTextView.text = getString(R.string.week_range, fromCal, toCal)
    }

    override fun displayRange(isToday: Boolean, isYesterday: Boolean, range: String) {
        // If both flags are true, isToday wins because it is checked first; with neither flag set,
        // the plain range string is shown.
        when {
            isToday -> rangeTextView.text = getString(R.string.today_calendar, range)
            isYesterday -> rangeTextView.text = getString(R.string.yesterday_calendar, range)
            else -> rangeTextView.text = range
        }
    }

    override fun hideNewerButton() {
        // INVISIBLE rather than GONE, so the control keeps its space in the layout while hidden.
        newerViewGroup.visibility = View.INVISIBLE
    }

    override fun showNewerButton() {
        newerViewGroup.visibility = View.VISIBLE
    }

    override fun showOlderButton() {
        olderViewGroup.visibility = View.VISIBLE
    }

    override fun hideOlderButton() {
        // Hidden the same way as the newer control, keeping its layout space.
        olderViewGroup.visibility = View.INVISIBLE
    }

    override fun displayBasis(basis: PerformancePresenter.PerformanceBasis) {
        // Any basis other than DAILY_BASIS shows the weekly label.
        performanceBasisTextView.setText(if (basis == PerformancePresenter.PerformanceBasis.DAILY_BASIS)
            R.string.daily_performance else R.string.weekly_performance)
    }

    /**
     * Fills in the values that showProgress and displayRefreshProgress cleared. A null
     * acceptanceRate or avgRating falls back to a placeholder string. The amounts are converted to
     * Float before being formatted with short_price_sdg under Locale.US.
     */
    override fun displayBasicPerformance(performance: BasicPerformanceReportResponse) {
        // metrics
        acceptanceRateTextView.text = performance.acceptanceRate?.let { "${performance.acceptanceRate}%" }
                ?: getString(R.string.no_rate)
        ratingTextView.text = performance.avgRating?.let { "${performance.avgRating}" }
                ?: getString(R.string.no_rating)
        // Shown exactly as the report formats it; no conversion happens here.
        activeTimeTextView.text = performance.durationFormatted
        completedOrdersCountTextView.text = performance.completedDispatchesCount.toString()
        canceledOrderCountTextView.text = performance.canceledDispatchesCount.toString()
        ignoredOrderCountTextView.text = performance.ignoredDispatchesCount.toString()
        bonusesCountTextView.text = performance.bonusesCount.toString()
        guaranteesCountTextView.text = performance.guaranteedCount.toString()

        // -- amounts
        completedOrdersTotalTextView.text = String.format(Locale.US, getString(R.string.short_price_sdg), performance.completedDispatchesTotalAmount?.toFloat())
        canceledOrdersTotalTextView.text = String.format(Locale.US, getString(R.string.short_price_sdg), performance.canceledDispatchesTotalAmount?.toFloat())
        bonusesTotalTextView.text = String.format(Locale.US, getString(R.string.short_price_sdg), performance.bonusesTotalAmount?.toFloat())
        guaranteesTotalTextView.text = String.format(Locale.US, getString(R.string.short_price_sdg), performance.guaranteedTotalAmount?.toFloat())
        totalEarningsTextView.text = String.format(Locale.US, getString(R.string.short_price_sdg), performance.totalEarnings?.toFloat())
    }

    /**
     * Spins the refresh icon about its own center, one full turn per 1000 ms, with no end. It also
     * blanks the counts and totals. Unlike showProgress, it leaves the charts and the shimmer
     * placeholders untouched.
     */
    override fun displayRefreshProgress() {
        val rotateAnim = RotateAnimation(0f, 360f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f).apply {
            duration = 1000
            repeatCount = Animation.INFINITE
            startOffset = 0
            fillAfter = true
            setInterpolator(context, android.R.anim.decelerate_interpolator)
        }
        // Assigning the animation and starting it here is what hideProgress later detects and
        // clears.
        refreshImageView.apply {
            animation = rotateAnim
            animation.start()
        }

        // The ignored-orders count is not blanked here; only the listed fields are cleared.
        completedOrdersCountTextView.text = ""
        canceledOrderCountTextView.text = ""
        bonusesCountTextView.text = ""
        guaranteesCountTextView.text = ""
        completedOrdersTotalTextView.text = ""
        canceledOrdersTotalTextView.text = ""
        bonusesTotalTextView.text = ""
        guaranteesTotalTextView.text = ""
        totalEarningsTextView.text = ""
    }

    /**
     * Swaps the three metric texts for shimmer placeholders and hides both charts; a chart
     * reappears only when a display*Earnings call sets it visible. The counts and totals are
     * blanked until displayBasicPerformance refills them.
     */
    override fun showProgress() {
        shimmerView1.visibility = View.VISIBLE
        shimmerView2.visibility = View.VISIBLE
        shimmerView3.visibility = View.VISIBLE
        activeTimeTextView.visibility = View.INVISIBLE
        ratingTextView.visibility = View.INVISIBLE
        acceptanceRateTextView.visibility = View.INVISIBLE
        acceptanceRateShimmer.showShimmer(true)
        ratingShimmer.showShimmer(true)
        activeTimeShimmer.showShimmer(true)

        weeklyEarningBarChart.visibility = View.GONE
        hourlyEarningChart.visibility = View.GONE

        completedOrdersCountTextView.text = ""
        canceledOrderCountTextView.text = ""
        bonusesCountTextView.text = ""
        guaranteesCountTextView.text = ""
        completedOrdersTotalTextView.text = ""
        canceledOrdersTotalTextView.text = ""
        bonusesTotalTextView.text = ""
        guaranteesTotalTextView.text = ""
        totalEarningsTextView.text = ""
    }

    /**
     * Reverses the shimmer state and makes the refresh icon and metric texts visible again. The
     * blanked counts and totals are not restored here; displayBasicPerformance refills them.
     */
    override fun hideProgress() {
        shimmerView1.visibility = View.GONE
        shimmerView2.visibility = View.GONE
        shimmerView3.visibility = View.GONE
        refreshImageView.visibility = View.VISIBLE
        activeTimeTextView.visibility = View.VISIBLE
        ratingTextView.visibility = View.VISIBLE
        acceptanceRateTextView.visibility = View.VISIBLE
        acceptanceRateShimmer.apply {
            stopShimmer()
            hideShimmer()
        }
        ratingShimmer.apply {
            stopShimmer()
            hideShimmer()
        }
        activeTimeShimmer.apply {
            stopShimmer()
            hideShimmer()
        }
        // The rotation is cleared only if displayRefreshProgress has set and started it; otherwise
        // animation can be null, and the check avoids dereferencing it.
        if (refreshImageView.animation != null && refreshImageView.animation.hasStarted())
            refreshImageView.clearAnimation()
    }

    /**
     * Takes a string resource id and resolves it before showing the message.
     */
    override fun showErrorMessage(err: Int) {
        showMessage(getString(err))
    }

    override fun showErrorMessage(err: String) {
        showMessage(err)
    }

    /**
     * Uses the same Snackbar path, with a fixed timeout text.
     */
    override fun showTimeoutMessage() {
        showMessage(getString(R.string.error_timeout))
    }

    /**
     * Every message, including errors and timeouts, shows a long Snackbar whose action calls
     * presenter.refresh, so each failure offers a retry.
     */
    private fun showMessage(msg: String) {
        Snackbar.make(rootViewGroup, msg, Snackbar.LENGTH_LONG)
                .setAction(R.string.error_try_again) {
                    presenter.refresh()
                }
                .show()
    }

    companion object {
        /**
         * Takes no arguments; all state comes from the presenter after injection.
         */
        @JvmStatic fun newInstance(): PerformanceFragment = PerformanceFragment()
    }
}
