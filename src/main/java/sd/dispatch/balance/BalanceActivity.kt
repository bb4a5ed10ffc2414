/*
 * Shows the user's points balance and a paged list of balance transactions, acting as the
 * BalanceView that BalancePresenter drives. onCreate injects the presenter and session, attaches
 * itself, wires the toolbar, filter button, pull-to-refresh and list, then asks for a refresh,
 * which loads the balance and page 0. Scrolling to the end appends a null footer item and asks the
 * presenter for the next page, and the presenter's callbacks then replace, extend or trim the
 * list. Two flags are shared by the scroll listener and those callbacks: loadingFinished stops a
 * second scroll-triggered request before the first settles, and noMoreItems stops paging once the
 * end is reported.
 */
package sd.dispatch.balance

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.snackbar.Snackbar

import java.math.BigDecimal

import javax.inject.Inject

import sd.dispatch.R
import sd.dispatch.application.Session
import sd.dispatch.balance.balancefilter.BalanceFilterActivity
import sd.dispatch.balance.di.BalanceModule
import sd.dispatch.balance.di.DaggerBalanceComponent
import sd.dispatch.commons.BaseActivity
import sd.dispatch.commons.widgets.StatefulGroupView
import sd.dispatch.databinding.ActivityBalanceBinding
import sd.dispatch.domain.balance.model.BalanceTransaction
import sd.dispatch.onboarding.OnboardingActivity
import sd.dispatch.tracker.TrackerService

class BalanceActivity : BaseActivity(), BalanceView {

    /**
     * Built in initRecyclerView with an empty list. It holds nullable items because a null entry
     * serves as the loading footer while a page is fetched.
     */
    private lateinit var adapter: BalanceTransactionsAdapter

    private lateinit var binding: ActivityBalanceBinding
    /**
     * These getters read binding on every access, so they can only be used after onCreate has
     * inflated it.
     */
    private val filterFab get() = binding.filterFab
    private val progressView get() = binding.progressView
    private val rootView get() = binding.rootView
    private val balanceViewGroup get() = binding.balanceViewGroup
    private val balanceTextView get() = binding.balanceTextView
    private val swiperefresh get() = binding.swiperefresh
    private val statefulRecyclerView get() = binding.statefulRecyclerView

    @Inject
    lateinit var presenter: BalancePresenter
    @Inject
    lateinit var session: Session

    /**
     * Written only by the scroll listener and read nowhere else.
     */
    private var visibleItemCount: Int = 0
    private var totalItemCount: Int = 0
    private var pastVisibleItems: Int = 0

    /**
     * Created on the main thread with the activity, so posted work runs on the main looper.
     */
    private val handler = Handler()
    /**
     * Set once the presenter reports no further pages, through removeLoadMore or through
     * addTransactions with loadMoreTransactions false. displayTransactionList clears it, so a
     * refresh turns paging back on.
     */
    private var noMoreItems: Boolean = false
    /**
     * False from the moment a page load is triggered until its result or error arrives. While it
     * is false, the scroll listener starts no new request, and dropLoadMoreFooter treats the last
     * item as the footer.
     */
    private var loadingFinished = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBalanceBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Must run before attachView because presenter and session are lateinit and are only set
        // by component.inject.
        initDaggerComponent()
        presenter.attachView(this)

        initToolbar()
        initView()
        initSwipeToRefresh()
        initRecyclerView()
        // Runs after initRecyclerView because refresh synchronously calls
        // showLoadingTransactionsProgress, which moves statefulRecyclerView into its progress
        // state.
        presenter.refresh()
    }

    private fun initView() {
        filterFab.setOnClickListener { startActivity(Intent(this, BalanceFilterActivity::class.java)) }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Lets the presenter cancel its pending subscriptions and forget this activity, so late
        // results never reach a destroyed screen.
        presenter.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        when (id) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun initToolbar() {
        setSupportActionBar(findViewById(R.id.toolbar))
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setTitle(R.string.my_points)
        }
    }

    private fun initDaggerComponent() {
        val component = DaggerBalanceComponent.builder()
                .appComponent(getAppComponent())
                .balanceModule(BalanceModule())
                .build()
        component.inject(this)
    }

    override fun showLoadingBalanceProgress() {
        progressView.visibility = View.VISIBLE
    }

    override fun hideLoadingBalanceProgress() {
        progressView.visibility = View.GONE
    }

    override fun showBalanceTimeOutMessage() {
        val snackbar = Snackbar.make(rootView, R.string.error_timeout, Snackbar.LENGTH_LONG)
        snackbar.setAction(R.string.dismiss, { snackbar.dismiss() })
                .show()
    }

    override fun showBalanceErrorMessage(message: String) {
        val snackbar = Snackbar.make(rootView, message, Snackbar.LENGTH_LONG)
        snackbar.setAction(R.string.dismiss, { snackbar.dismiss() })
                .show()
    }

    override fun displayBalance(balance: BigDecimal) {
        balanceViewGroup.visibility = View.VISIBLE
        balanceTextView.text = "${balance.toDouble()}"
        // Negative balances are red. Zero and above are green.
        if (balance.toDouble() < 0)
            balanceTextView.setTextColor(ContextCompat.getColor(this, R.color.red))
        else
            balanceTextView.setTextColor(ContextCompat.getColor(this, R.color.green))
    }

    private fun initSwipeToRefresh() {
        // A pull reloads both the balance and the transaction list from page 0.
        swiperefresh.setOnRefreshListener { presenter.refresh() }
        swiperefresh.setColorSchemeResources(R.color.colorPrimary, R.color.red)
    }

    private fun initRecyclerView() {
        val context = this
        adapter = BalanceTransactionsAdapter(context, ArrayList<BalanceTransaction?>())
        // The retry action reloads only the transactions from page 0, without the balance or the
        // progress state.
        statefulRecyclerView.init(adapter) {
            // retry
            presenter.onRefreshTransaction()
        }
        val emptyView = LayoutInflater.from(context).inflate(R.layout.view_empty_transactions, null, false)
        statefulRecyclerView.setEmptyView(emptyView)
        val recyclerView = statefulRecyclerView.recyclerView

        recyclerView.setHasFixedSize(false)
        val layoutManager = LinearLayoutManager(context)
        recyclerView.layoutManager = layoutManager
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Only downward scrolls are checked. Upward scrolls and the dy of 0 that comes
                // from layout changes never trigger a page.
                if (!noMoreItems) {
                    if (dy > 0) {
                        visibleItemCount = layoutManager.childCount
                        totalItemCount = layoutManager.itemCount
                        pastVisibleItems = layoutManager.findFirstVisibleItemPosition()
                        // For example, with 5 rows on screen starting at position 15 of 20, 5 + 15
                        // >= 20 triggers the next page.
                        if (loadingFinished && visibleItemCount + pastVisibleItems >= totalItemCount) {
                            loadingFinished = false
                            // Posted rather than run inline, because changing the adapter inside a
                            // scroll callback is not allowed by RecyclerView. The null item is the
                            // loading footer that removeLastAndAppend or removeLast later drops.
                            handler.post {
                                adapter.add(null)
                                presenter.loadMore()
                            }
                        }
                    }
                }
            }
        })
    }

    override fun displayTransactionList(transactions: List<BalanceTransaction>) {
        // A fresh page 0 resets both flags, so paging resumes after an earlier end of list or a
        // pending footer.
        noMoreItems = false
        loadingFinished = true
        adapter.update(transactions)
        statefulRecyclerView.updateState()
        swiperefresh.isRefreshing = false
    }

    override fun showLoadingTransactionsProgress() {
        // Pull-to-refresh's own spinner is stopped so that only the list's progress state shows.
        swiperefresh.isRefreshing = false
        statefulRecyclerView.goToState(StatefulGroupView.State.PROGRESS_STATE)
    }

    private fun dropLoadMoreFooter() {
        // Removes an item only while a page load is marked as pending. Otherwise the last item is
        // a real transaction and must stay.
        if (!loadingFinished) {
            adapter.removeLast()
            loadingFinished = true
        }
    }

    override fun showTimeoutMessage() {
        dropLoadMoreFooter()
        swiperefresh.isRefreshing = false
        statefulRecyclerView.goToState(StatefulGroupView.State.TIMEOUT_STATE)
    }

    override fun showErrorMessage(message: String) {
        dropLoadMoreFooter()
        swiperefresh.isRefreshing = false
        statefulRecyclerView.goToState(StatefulGroupView.State.BUSINESS_ERROR_STATE)
        // The message may be empty when the error carried none.
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    override fun addTransactions(transactions: List<BalanceTransaction>, loadMoreTransactions: Boolean) {
        // When the presenter signals that no more pages follow, paging stops after this append.
        if (!loadMoreTransactions) {
            noMoreItems = true
        }
        adapter.removeLastAndAppend(transactions)
        statefulRecyclerView.updateState()
        swiperefresh.isRefreshing = false
        loadingFinished = true
    }

    /**
     * Sent when a page comes back null. The footer is removed, and scrolling requests no more
     * pages until the next page 0 result.
     */
    override fun removeLoadMore() {
        noMoreItems = true
        adapter.removeLast()
        statefulRecyclerView.updateState()
        swiperefresh.isRefreshing = false
        loadingFinished = true
    }

    /**
     * Sent on an unauthorised transaction request. It ends the session, stops the tracking service
     * with the stop flag extra, and opens onboarding in a new task that replaces the current one,
     * so back cannot return here.
     */
    override fun redirectToLoginPage() {
        session.logout()
        val intent = Intent(this, TrackerService::class.java)
        intent.putExtra("EXTRA_STOP_FLAG", true)
        stopService(intent)
        val login = OnboardingActivity.newInstance(this, false)
        login.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(login)
    }

}
