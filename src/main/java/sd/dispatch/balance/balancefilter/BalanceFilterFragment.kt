/*
 * Shows balance transactions filtered by reference type and date range, with paging on scroll. The
 * fragment forwards user actions (a spinner choice, a date pick, reaching the list end) to the
 * injected presenter. The presenter answers through the BalanceFilterView methods here to fill the
 * total and the rows. Injection must finish in onCreate before attachView, and the adapter is made
 * in onViewCreated before getReferenceTypes can fill the spinner. Two flags gate paging:
 * noMoreItems stops requests after the last page, and loadingFinished lets only one loadMore be
 * pending.
 */
package sd.dispatch.balance.balancefilter

import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import javax.inject.Inject

import sd.dispatch.R
import sd.dispatch.application.Session
import sd.dispatch.balance.BalanceTransactionsAdapter
import sd.dispatch.balance.balancefilter.di.BalanceFilterModule
import sd.dispatch.balance.balancefilter.di.DaggerBalanceFilterComponent
import sd.dispatch.commons.BaseFragment
import sd.dispatch.commons.widgets.StatefulGroupView
import sd.dispatch.databinding.BalanceFilterLayoutBinding
import sd.dispatch.domain.balance.model.BalanceTransaction
import sd.dispatch.domain.balance.model.ReferenceType
import sd.dispatch.onboarding.OnboardingActivity
import sd.dispatch.tracker.TrackerService

/**
 * Balance filtered by reference type and a from/to date range (picked as yyyy-MM-dd), with the
 * total of the filtered rows and the rows paged below it.
 */
class BalanceFilterFragment : BaseFragment(), BalanceFilterView {

    @Inject
    lateinit var presenter: BalanceFilterPresenter
    @Inject
    lateinit var session: Session

    private lateinit var binding: BalanceFilterLayoutBinding
    private lateinit var adapter: BalanceTransactionsAdapter

    /**
     * Scroll snapshot, refreshed on each downward scroll and read only inside onScrolled.
     */
    private var visibleItemCount: Int = 0
    private var totalItemCount: Int = 0
    private var pastVisibleItems: Int = 0

    /**
     * Bound to the looper of the thread that creates the fragment; posted work runs after the
     * current scroll callback returns.
     */
    private val handler = Handler()
    /**
     * Set when the presenter reports the last page or drops the footer; cleared only by
     * displayTransactionList when a new first page arrives.
     */
    private var noMoreItems: Boolean = false
    /**
     * False from the moment a load is queued until addTransactions or removeLoadMore reports back,
     * so fast scrolling queues only one request.
     */
    private var loadingFinished = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before attachView, because presenter is lateinit and stays unset until inject
        // runs.
        initDaggerComponent()
        presenter.attachView(this)
    }

    private fun initDaggerComponent() {
        DaggerBalanceFilterComponent.builder()
                .appComponent(appComponent)
                .balanceFilterModule(BalanceFilterModule())
                .build()
                .inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BalanceFilterLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView()
        binding.fromDateEditText.setOnClickListener { presenter.onFromDateClicked() }
        binding.toDateEditText.setOnClickListener { presenter.onToDateClicked() }
        // No balance is requested before reference types arrive, since loading starts from the
        // spinner selection.
        presenter.getReferenceTypes()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter is released when the fragment is destroyed, not when its view is, so it
        // outlives view recreation.
        presenter.onDestroy()
    }

    private fun initRecyclerView() {
        val context = requireContext()
        adapter = BalanceTransactionsAdapter(context, ArrayList<BalanceTransaction?>())
        // The callback given to the stateful view reloads the first page with the current filter.
        binding.statefulRecyclerView.init(adapter) { presenter.refreshBalance() }
        val emptyView = LayoutInflater.from(context).inflate(R.layout.view_empty_transactions, null, false)
        binding.statefulRecyclerView.setEmptyView(emptyView)
        val recyclerView = binding.statefulRecyclerView.recyclerView

        recyclerView.setHasFixedSize(false)
        val layoutManager = LinearLayoutManager(context)
        recyclerView.layoutManager = layoutManager
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Upward or sideways scrolls (dy <= 0) and finished lists never start a load.
                if (!noMoreItems && dy > 0) {
                    visibleItemCount = layoutManager.childCount
                    totalItemCount = layoutManager.itemCount
                    pastVisibleItems = layoutManager.findFirstVisibleItemPosition()
                    // The end is reached when visible rows plus rows scrolled past cover every
                    // row: 8 visible from position 12 of 20 items gives 20 >= 20, so the next page
                    // is requested.
                    if (loadingFinished && visibleItemCount + pastVisibleItems >= totalItemCount) {
                        loadingFinished = false
                        // Posted, since the adapter must not change inside a scroll callback; the
                        // null item is the loading footer.
                        handler.post {
                            adapter.add(null)
                            presenter.loadMore()
                        }
                    }
                }
            }
        })
    }

    override fun displayReferenceTypes(referenceTypes: List<ReferenceType>) {
        val spinnerAdapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, referenceTypes)
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.referenceTypesSpinner.adapter = spinnerAdapter
        // The spinner selects the first type on its own, which loads the first result.
        binding.referenceTypesSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // position indexes into referenceTypes, the same list the spinner adapter shows,
                // so it stays in range.
                presenter.setReferenceType(referenceTypes[position])
                presenter.refreshBalance()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    override fun onFromDateClicked(fromDate: String?) {
        // Every pick restarts the list from its first page with the new range.
        showDatePicker(fromDate) { date ->
            binding.fromDateEditText.setText(date)
            presenter.setFromDate(date)
            presenter.refreshBalance()
        }
    }

    override fun onToDateClicked(toDate: String?) {
        showDatePicker(toDate) { date ->
            binding.toDateEditText.setText(date)
            presenter.setToDate(date)
            presenter.refreshBalance()
        }
    }

    /**
     * Opens on the given yyyy-MM-dd day, or on today when there is none, and hands back the picked
     * day in the same form.
     */
    private fun showDatePicker(date: String?, onPicked: (String) -> Unit) {
        val calendar = Calendar.getInstance()
        if (date != null) {
            // Locale.US here matches the Locale.US used when the picker writes a date, so digits
            // read back the same way.
            SimpleDateFormat(DATE_PATTERN, Locale.US).parse(date)?.let { calendar.time = it }
        }
        // Calendar months are 0-based, hence month + 1: day 5 of the third month arrives as month
        // 2 and is written as 03-05 after the year.
        DatePickerDialog(requireContext(), { _, year, month, dayOfMonth ->
            onPicked(String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, dayOfMonth))
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show()
    }

    override fun showTimeoutMessage() {
        // Hiding result loading also reveals the results group, so the timeout state shows where
        // the progress was.
        hideResultLoading()
        binding.statefulRecyclerView.goToState(StatefulGroupView.State.TIMEOUT_STATE)
    }

    override fun showErrorMessage(message: String?) {
        hideResultLoading()
        binding.statefulRecyclerView.goToState(StatefulGroupView.State.BUSINESS_ERROR_STATE)
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Clears the session and stops the tracker before the login screen replaces the whole task.
     */
    override fun redirectToLoginPage() {
        val context = requireContext()
        session.logout()
        val intent = Intent(context, TrackerService::class.java)
        intent.putExtra("EXTRA_STOP_FLAG", true)
        context.stopService(intent)
        val login = OnboardingActivity.newInstance(context, false)
        // CLEAR_TASK only works together with NEW_TASK; together they finish every activity in the
        // task, including this one, so back cannot return here.
        login.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(login)
    }

    override fun displayBalance(balance: BigDecimal) {
        binding.balanceViewGroup.visibility = View.VISIBLE
        binding.balanceTextView.text = "${balance.toDouble()}"
        // Zero is treated as non-negative and shown green.
        if (balance.toDouble() < 0)
            binding.balanceTextView.setTextColor(ContextCompat.getColor(requireContext(), R.color.red))
        else
            binding.balanceTextView.setTextColor(ContextCompat.getColor(requireContext(), R.color.green))
    }

    override fun addTransactions(transactions: List<BalanceTransaction>, loadMoreTransactions: Boolean) {
        // A false flag means this page is the last, so later scrolls stop asking for more.
        if (!loadMoreTransactions) {
            noMoreItems = true
        }
        // Runs after onScrolled added the null footer, so the footer is the last item when this is
        // called.
        adapter.removeLastAndAppend(transactions)
        binding.statefulRecyclerView.updateState()
        loadingFinished = true
    }

    override fun removeLoadMore() {
        // Ends paging for this filter without adding rows; the last row here is the footer posted
        // in onScrolled.
        noMoreItems = true
        adapter.removeLast()
        binding.statefulRecyclerView.updateState()
        loadingFinished = true
    }

    override fun showLoading() {
        binding.filterResultsProgressViewGroup.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        binding.filterResultsProgressViewGroup.visibility = View.GONE
    }

    override fun hideResultLoading() {
        // The two groups are swapped as a pair, so exactly one of progress or results is shown
        // afterwards.
        binding.filterResultsProgressViewGroup.visibility = View.GONE
        binding.filterResultsViewGroup.visibility = View.VISIBLE
    }

    override fun showResultLoading() {
        binding.filterResultsViewGroup.visibility = View.GONE
        binding.filterResultsProgressViewGroup.visibility = View.VISIBLE
    }

    override fun displayTransactionList(transactions: List<BalanceTransaction>?) {
        // A first page re-enables paging for the new filter.
        noMoreItems = false
        loadingFinished = true
        // A null list is shown as empty, letting the stateful view switch to its empty view.
        adapter.update(transactions ?: emptyList())
        binding.statefulRecyclerView.updateState()
    }

    companion object {
        /**
         * Matches the %04d-%02d-%02d output of showDatePicker, so a stored date parses back to the
         * same day.
         */
        private const val DATE_PATTERN = "yyyy-MM-dd"
    }
}
