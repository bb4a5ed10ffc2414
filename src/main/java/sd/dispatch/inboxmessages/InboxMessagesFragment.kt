/*
 * Shows inbox messages as a paged list with pull-to-refresh and loading on scroll, acting as the
 * view that InboxMessagesPresenter drives. onCreate injects the presenter and attaches this
 * fragment, onViewCreated sets up the list and refresh gesture and asks for the first page, and
 * the presenter answers through the InboxMessagesView methods. The scroll listener and the display
 * callbacks share the loadingFinished and noMoreItems flags, which decide when another page may be
 * requested. A null entry is added to the adapter before each load-more and is the last item when
 * appendInboxMessages calls removeLastAndAppend.
 */
package sd.dispatch.inboxmessages

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import butterknife.BindView
import butterknife.ButterKnife

import javax.inject.Inject

import sd.dispatch.R
import sd.dispatch.commons.BaseFragment
import sd.dispatch.commons.widgets.StatefulGroupView
import sd.dispatch.commons.widgets.StatefulRecyclerView
import sd.dispatch.domain.inboxmessages.model.InboxMessage
import sd.dispatch.inboxmessages.details.InboxMessageDetailsActivity
import sd.dispatch.inboxmessages.di.DaggerInboxMessagesComponent
import sd.dispatch.inboxmessages.di.InboxMessagesModule
import sd.dispatch.inboxmessages.services.ViewAllInboxMessagesService

class InboxMessagesFragment : BaseFragment(), InboxMessagesView {

    @BindView(sd.dispatch.R.id.statefulRecyclerView)
    lateinit var statefulRecyclerView: StatefulRecyclerView

    @BindView(sd.dispatch.R.id.swiperefresh)
    lateinit var swipeRefreshLayout: SwipeRefreshLayout

    @Inject
    lateinit var presenter: InboxMessagesPresenter

    lateinit var adapter: InboxMessagesAdapter

    /**
     * Scroll-position snapshots, refreshed on each downward scroll and read only inside
     * onScrolled.
     */
    private var pastVisiblesItems = 0
    private var visibleItemCount = 0
    private var totalItemCount = 0

    /**
     * Cleared when a load-more starts and set again in appendInboxMessages or by a fresh first
     * page, so at most one load-more is in flight.
     */
    private var loadingFinished = true
    /**
     * Set when a load-more brings an empty page and cleared by a fresh first page.
     */
    private var noMoreItems = false
    /**
     * Set in initRecyclerView; the scroll listener dereferences it with !!, so it must exist
     * before any scroll event.
     */
    private var layoutManager: LinearLayoutManager? = null

    /**
     * Bound to the looper of the thread that constructs the fragment; posting to it keeps adapter
     * changes out of RecyclerView's own scroll callback.
     */
    private val mHandler = Handler()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before attachView, because presenter is a lateinit field filled by injection
        // and reading it earlier throws.
        initDaggerComponent()

        presenter.attachView(this)
    }

    private fun initDaggerComponent() {
        DaggerInboxMessagesComponent.builder()
            .appComponent(appComponent)
            .inboxMessagesModule(InboxMessagesModule())
            .build()
            .inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_inbox_messages, container, false)

        // Fills the @BindView fields that onViewCreated and the view callbacks use.
        ButterKnife.bind(this, view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initRecyclerView()
        initSwipeRefresh()

        // Shows the progress state and then loads page 0.
        presenter.getInboxMessages()

        // The service work is enqueued each time the view is created.
        ViewAllInboxMessagesService.enqueueWork(context)
    }

    private fun initSwipeRefresh() {
        swipeRefreshLayout.setOnRefreshListener {
            presenter.onRefresh()
        }
    }

    private fun initRecyclerView() {
        adapter = InboxMessagesAdapter()
        adapter.setOnClickListener {
            // Opens the details screen with the clicked message's id and title.
            startActivity(InboxMessageDetailsActivity.createIntent(requireContext(), it.inboxMessageId, it.title))
        }
        // The callback given to init reloads from page 0.
        statefulRecyclerView.init(adapter) {
            presenter.onRefresh()
        }

        val inflater = LayoutInflater.from(activity)
        val emptyView = inflater.inflate(R.layout.view_empty_notifications, null, false)
        statefulRecyclerView.emptyView = emptyView

        val recyclerView = statefulRecyclerView.recyclerView

        layoutManager = LinearLayoutManager(activity)
        recyclerView.layoutManager = layoutManager

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(rv, dx, dy)

                // Only downward scrolls, and only while more pages may exist, check for the end of
                // the list.
                if (!noMoreItems && dy > 0) {

                    visibleItemCount = layoutManager!!.childCount
                    totalItemCount = layoutManager!!.itemCount
                    pastVisiblesItems = layoutManager!!.findFirstVisibleItemPosition()

                    // Example: 8 rows visible from position 12 in a 20-item list gives 8 + 12 = 20
                    // >= 20, so the last row is on screen and the next page is asked for;
                    // loadingFinished is cleared at once so further scroll events do not ask
                    // again.
                    if (loadingFinished && visibleItemCount + pastVisiblesItems >= totalItemCount) {
                        loadingFinished = false
                        mHandler.post {
                            adapter.add(null)
                            presenter.loadMore()
                        }
                    }
                }
            }
        })
    }

    override fun showProgress() {
        // Every state change also stops the swipe spinner so it never stays spinning over another
        // state.
        swipeRefreshLayout.isRefreshing = false
        statefulRecyclerView.goToState(StatefulGroupView.State.PROGRESS_STATE)
    }

    override fun hideProgress() {
        swipeRefreshLayout.isRefreshing = false
        statefulRecyclerView.goToState(StatefulGroupView.State.NORMAL_STATE)
    }

    override fun showTimeoutMessage() {
        swipeRefreshLayout.isRefreshing = false
        statefulRecyclerView.goToState(StatefulGroupView.State.TIMEOUT_STATE)
        Toast.makeText(context, R.string.error_timeout, Toast.LENGTH_SHORT).show()
    }

    override fun showErrorMessage(msgRes: Int) {
        swipeRefreshLayout.isRefreshing = false
        // Both error overloads reuse the timeout state, differing only in the toast text.
        statefulRecyclerView.goToState(StatefulGroupView.State.TIMEOUT_STATE)
        Toast.makeText(context, msgRes, Toast.LENGTH_SHORT).show()
    }

    override fun showErrorMessage(msg: String) {
        swipeRefreshLayout.isRefreshing = false
        statefulRecyclerView.goToState(StatefulGroupView.State.TIMEOUT_STATE)
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }

    override fun onDestroy() {
        // Detaching first means results that arrive while the fragment is being destroyed no
        // longer reach it.
        presenter.onDestroy()
        super.onDestroy()
    }

    /**
     * A fresh first page re-enables load-more even after an earlier empty page.
     */
    override fun displayInboxMessages(inboxMessages: List<InboxMessage>) {
        noMoreItems = false
        loadingFinished = true
        adapter.update(inboxMessages)
        statefulRecyclerView.updateState()
        swipeRefreshLayout.isRefreshing = false
    }

    override fun appendInboxMessages(inboxMessages: List<InboxMessage>) {
        if (inboxMessages.isEmpty()) {
            noMoreItems = true
        }
        adapter.removeLastAndAppend(inboxMessages)
        statefulRecyclerView.updateState()
        swipeRefreshLayout.isRefreshing = false

        // Reset only after the adapter and state are updated, so the next scroll check sees the
        // new item count.
        loadingFinished = true
    }

    companion object {

        /**
         * Each read builds a new fragment.
         */
        val instance: InboxMessagesFragment
            get() = InboxMessagesFragment()
    }

}
