/*
 * Lists either active or closed tickets, chosen by a boolean argument, and serves as the view the
 * presenter reports to. onCreate injects the presenter, attaches this fragment and passes the flag
 * to init. onViewCreated sets up the list and swipe-to-refresh, then asks for the first page. A
 * scroll listener requests further pages by appending a placeholder row and calling loadMore,
 * gated by loadingFinished and noMoreItems. Results come back through displayTickets for page 0,
 * appendTickets for later pages, and the progress, timeout and error methods, which switch the
 * list's displayed state.
 */
package sd.dispatch.tickets.ticketslist;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.List;

import javax.inject.Inject;

import sd.dispatch.R;

import sd.dispatch.commons.BaseFragment;
import sd.dispatch.commons.widgets.StatefulGroupView;
import sd.dispatch.commons.widgets.StatefulRecyclerView;
import sd.dispatch.domain.tickets.model.Ticket;
import sd.dispatch.tickets.ticketchat.TicketChatActivity;
import sd.dispatch.tickets.ticketslist.di.DaggerTicketsListComponent;
import sd.dispatch.tickets.ticketslist.di.TicketsListModule;

public class TicketsListFragment extends BaseFragment implements TicketsListView {
    private static final String EXTRA_ACTIVE_TICKETS = "EXTRA_ACTIVE_TICKETS";

    @Inject TicketsListPresenter presenter;

    private TicketsListAdapter adapter;

    @BindView(R.id.swiperefresh) SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.statefulRecyclerView) StatefulRecyclerView statefulRecyclerView;

    private LinearLayoutManager layoutManager;
    /**
     * False from the moment a next page is requested until appendTickets delivers it or a full
     * reload replaces the list. This keeps repeated scroll events from requesting the same page twice.
     */
    private boolean loadingFinished = true;
    /**
     * Set once a later page comes back empty, which stops the scroll listener from requesting
     * more; displayTickets clears it on the next full load.
     */
    private boolean noMoreItems = false;
    /**
     * Bound to the looper of the thread that constructed the fragment; used to defer the page
     * request out of the scroll callback.
     */
    private Handler mHandler = new Handler();

    private Unbinder unbinder;

    /**
     * The two factories differ only in the flag stored under EXTRA_ACTIVE_TICKETS: true selects
     * active tickets and false selects closed ones once onCreate hands it to the presenter.
     */
    public static TicketsListFragment getActiveTicketsFragmentInstance() {
        TicketsListFragment fragment = new TicketsListFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(EXTRA_ACTIVE_TICKETS, true);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static TicketsListFragment getClosedTicketsFragmentInstance() {
        TicketsListFragment fragment = new TicketsListFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(EXTRA_ACTIVE_TICKETS, false);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initDaggerComponent();

        presenter.attachView(this);
        Bundle arguments = getArguments();
        // If the argument is missing or null, init is skipped and the presenter keeps its default
        // of loading active tickets.
        if (arguments != null && arguments.containsKey(EXTRA_ACTIVE_TICKETS)) {
            Boolean isActiveTickets = (Boolean) arguments.get(EXTRA_ACTIVE_TICKETS);
            if (isActiveTickets != null) {
                presenter.init(isActiveTickets);
            }
        }
    }

    private void initDaggerComponent() {
        DaggerTicketsListComponent.builder()
                .appComponent(getAppComponent())
                .ticketsListModule(new TicketsListModule())
                .build()
                .inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(sd.dispatch.R.layout.fragment_my_tickets, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initRecyclerView();
        initSwipeToRefresh();

        // Runs after the list is set up, because the presenter's callbacks write to the adapter
        // and the stateful view.
        presenter.onLoadTickets();
    }

    private void initRecyclerView() {
        // Tapping a ticket row opens the chat screen for that ticket.
        adapter = new TicketsListAdapter(getContext(),
                ticket -> startActivity(TicketChatActivity.getTicketIntent(getContext(), ticket)));
        statefulRecyclerView.init(adapter, () -> presenter.refresh());

        View emptyTicketsView = LayoutInflater.from(getActivity()).inflate(
                sd.dispatch.R.layout.view_empty_tickets, null, false);
        statefulRecyclerView.setEmptyView(emptyTicketsView);

        RecyclerView recyclerView = statefulRecyclerView.getRecyclerView();
        recyclerView.setLayoutManager(layoutManager = new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only downward scrolls are considered, and only while more pages may exist.
                if (!noMoreItems && dy > 0) {
                    //check for scroll down
                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();
                    if (loadingFinished) {
                        // True once the last item is on screen. For example, with 10 items, the
                        // first visible at position 4 and 6 children laid out, 6 + 4 >= 10
                        // triggers a request.
                        if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                            loadingFinished = false;
                            if (mHandler != null) {
                                // The adapter change and the request are posted rather than done
                                // inline, so the list is not modified from inside its own scroll
                                // callback. The null entry shows as a progress row until
                                // appendTickets replaces it.
                                mHandler.post(() -> {
                                    adapter.add(null);
                                    presenter.loadMore();
                                });
                            }
                        }
                    }
                }
            }
        });
    }

    private void initSwipeToRefresh() {
        swipeRefreshLayout.setOnRefreshListener(() -> presenter.refresh());
        swipeRefreshLayout.setColorSchemeResources(sd.dispatch.R.color.colorPrimary, sd.dispatch.R.color.red);
    }

    /**
     * Scratch values written by the scroll listener on each downward scroll; they carry nothing
     * between calls.
     */
    int visibleItemCount, totalItemCount, pastVisiblesItems;

    @Override
    public void onDestroy() {
        // The presenter is stopped first, so pending requests are unsubscribed and it drops this
        // view before the views are unbound below.
        if (presenter != null) {
            presenter.onDestroy();
        }

        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    @Override
    public void hideProgress() {
        statefulRecyclerView.goToState(StatefulGroupView.State.NORMAL_STATE);
    }

    @Override
    public void showTimeoutMessage() {
        swipeRefreshLayout.setRefreshing(false);
        statefulRecyclerView.goToState(StatefulGroupView.State.TIMEOUT_STATE);
    }

    @Override
    public void showErrorMessage(String message) {
        swipeRefreshLayout.setRefreshing(false);
        statefulRecyclerView.goToState(StatefulGroupView.State.BUSINESS_ERROR_STATE);

        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void displayTickets(List<Ticket> tickets) {
        // A full load resets both paging flags, so scrolling can fetch pages again after a refresh
        // even if a later page had come back empty before.
        noMoreItems = false;
        loadingFinished = true;
        adapter.update(tickets);

        statefulRecyclerView.updateState();
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void appendTickets(List<Ticket> tickets) {
        // An empty page marks the end of the list; the placeholder is still removed below.
        if (tickets.size() == 0) {
            noMoreItems = true;
        }

        adapter.removeLastAndAppend(tickets);

        statefulRecyclerView.updateState();
        swipeRefreshLayout.setRefreshing(false);

        loadingFinished = true;
    }

    @Override
    public void showProgress() {
        swipeRefreshLayout.setRefreshing(false);
        statefulRecyclerView.goToState(StatefulGroupView.State.PROGRESS_STATE);
    }
}
