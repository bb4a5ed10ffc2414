/*
 * Shows one tab of dispatches as a swipe-to-refresh list, sending user actions to an injected
 * presenter and drawing what the presenter sends back through the DispatchListView methods. The
 * presenter is injected in onCreate and set up with the tab mode in onViewCreated, after the
 * adapter exists. It is asked for data on every resume, and it refreshes on a swipe, on try-again,
 * on a cancellation event or after a successful details result. A full load arrives in
 * displayOrderList, which groups dispatches by creation day under date-and-total headers. On the
 * Completed tab a scroll listener asks for further pages, which arrive in addDispatches or end in
 * removeLoadMore. The flags loadingFinished and noMoreItems are shared between that listener and
 * these callbacks, and they stop scrolling from queuing requests while one is pending.
 */
package sd.dispatch.dispatches.list;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import sd.dispatch.R;

import sd.dispatch.application.ApiEndpoint;
import sd.dispatch.application.Session;
import sd.dispatch.commons.BaseFragment;
import sd.dispatch.commons.TimeUtil;
import sd.dispatch.commons.widgets.StatefulGroupView;
import sd.dispatch.commons.widgets.StatefulRecyclerView;
import sd.dispatch.dispatches.details.completeddispatchdetails.CompletedDispatchDetailsActivity;
import sd.dispatch.dispatches.details.multipointdispatch.MultiPointDispatchDetailsDetailsActivity;
import sd.dispatch.dispatches.events.OrderCanceledEvent;
import sd.dispatch.dispatches.list.di.DaggerDispatchListFragmentComponent;
import sd.dispatch.dispatches.list.di.DispatchListFragmentModule;
import sd.dispatch.dispatches.presentation.TabMode;
import sd.dispatch.domain.dispatch.model.DatePriceItem;
import sd.dispatch.domain.dispatch.model.Dispatch;
import sd.dispatch.domain.dispatch.model.DispatchItem;
import sd.dispatch.domain.dispatch.model.FoodOrder;
import sd.dispatch.domain.dispatch.model.ListItem;
import sd.dispatch.onboarding.OnboardingActivity;
import sd.dispatch.orderdetails.FoodOrderDetailsActivity;
import sd.dispatch.tracker.TrackerService;

public class DispatchListFragment extends BaseFragment implements DispatchListView {
    /**
     * Key for the TabMode, read from the fragment's arguments and also passed on to the details
     * activity.
     */
    public static final String EXTRA_TAB_MODE = "EXTRA_TAB_MODE";
    private static final String TAG = "DispatchFragment";
    /**
     * Lets onActivityResult recognise the result of the details activity started in
     * startDispatchDetailsActivity.
     */
    private static final int DETAILS_REQUEST_CODE = 1234;
    @BindView(R.id.statefulRecyclerView)
    StatefulRecyclerView mStatefulRecyclerView;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @Inject
    DispatchListPresenter mPresenter;
    @Inject
    ApiEndpoint mApiEndpoint;
    @Inject
    Session session;
    private DispatchListAdapter mAdapter;
    //Variables for pagination
    private boolean loadingFinished = true;
    /**
     * Set once the server reports no further pages; while true the scroll listener requests
     * nothing until displayOrderList clears it.
     */
    private boolean noMoreItems = false;
    /**
     * Filled from the layout manager on each downward scroll and read only within that same
     * callback.
     */
    int pastVisiblesItems;
    int visibleItemCount; //number of visible items
    int totalItemCount; //total number
    /**
     * Tied to the looper of the thread that constructs the fragment; it defers the adapter change
     * out of the scroll callback.
     */
    private Handler mHandler = new Handler();
    private LinearLayoutManager layoutManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance, with its injected presenter and paging flags, across configuration
        // changes, so the injection below runs once per instance.
        setRetainInstance(true);
        initDaggerComponent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.unbindView();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(sd.dispatch.R.layout.fragment_swipe_recycler_view, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Active is used when no arguments were supplied.
        TabMode mode = TabMode.Active;// the intial value
        if (getArguments() != null)
            mode = (TabMode) getArguments().getSerializable(EXTRA_TAB_MODE);
        // The adapter and refresh listener are set up before presenter.init, so any view callback
        // it makes already has them.
        initRecyclerView(mode);
        initSwipeToRefresh();
        mPresenter.init(mode);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, including a return from a details screen, so the list reloads each
        // time the fragment comes back to the foreground.
        mPresenter.onLoadDispatches();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only between onStart and onStop, so cancellation events posted while the
        // fragment is stopped are not received.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderCanceledEvent(OrderCanceledEvent event) {
        mPresenter.onRefresh();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult() called with: requestCode = [" + requestCode + "], resultCode = [" + resultCode + "], data = [" + data + "]");
        // Other request codes and cancelled results are ignored.
        if (requestCode == DETAILS_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            Log.d(TAG, "onActivityResult() OK");
            mPresenter.showSuccessMessage();
            mPresenter.onRefresh();
        }
    }

    private void initDaggerComponent() {
        // Builds the component from the app component and a module holding this fragment, then
        // fills the @Inject fields; mPresenter stays null until this runs.
        DaggerDispatchListFragmentComponent.builder()
                .appComponent(getAppComponent())
                .dispatchListFragmentModule(new DispatchListFragmentModule(this))
                .build()
                .inject(this);
    }

    private void initSwipeToRefresh() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.onRefresh();
            }
        });
        mSwipeRefreshLayout.setColorSchemeResources(
                sd.dispatch.R.color.colorPrimary,
                sd.dispatch.R.color.red
        );
    }

    private void initRecyclerView(TabMode mode) {
        // The adapter starts empty, and each kind of click goes to its own presenter method.
        mAdapter = new DispatchListAdapter(getActivity(), new ArrayList<>(), new DispatchListAdapter.OrderClickListener() {
            @Override
            public void onOrderClicked(View v, Dispatch dispatch) {
                mPresenter.onDispatchClicked(dispatch);
            }

            @Override
            public void onFoodOrderClicked(View v, Dispatch dispatch) {
                mPresenter.onFoodOrderClicked(dispatch);
            }

            @Override
            public void onMultiPointDispatchClicked(View v, Dispatch dispatch) {
                mPresenter.onMultiPointDispatchClicked(dispatch);
            }
        });
        // Try-again in the stateful view's error states starts the same refresh as a swipe.
        mStatefulRecyclerView.init(mAdapter, new StatefulGroupView.TryAgainClickListener() {
            @Override
            public void onTryAgainClicked() {
                mPresenter.onRefresh();
            }
        });

        // A null parent with attachToRoot false inflates the empty-orders view unattached, so it
        // can be handed to the stateful view as its empty view.
        View view = LayoutInflater.from(getActivity()).inflate(sd.dispatch.R.layout.view_empty_orders, null, false);
        mStatefulRecyclerView.setEmptyView(view);

        RecyclerView recyclerView = mStatefulRecyclerView.getRecyclerView();

        recyclerView.setHasFixedSize(false);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        // Paging is wired only on the Completed tab; other tabs show just what displayOrderList
        // delivers.
        if (mode == TabMode.Completed)
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    // The dy > 0 test skips upward scrolls and callbacks where dy is zero.
                    if (!noMoreItems && dy > 0) { //check for scroll down
                        visibleItemCount = layoutManager.getChildCount();
                        totalItemCount = layoutManager.getItemCount();
                        pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();

                        if (loadingFinished) {
                            // True once the last item is on screen: with 5 rows visible starting
                            // at position 15 and 20 items in total, 5 + 15 >= 20 fires a request.
                            if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                                // Cleared before posting so later scroll callbacks cannot queue a
                                // second page request. It is set back to true in
                                // addDispatches, removeLoadMore or displayOrderList.
                                loadingFinished = false;

                                if (mHandler != null)
                                    mHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // A null entry is appended as a trailing placeholder;
                                            // addDispatches and removeLoadMore each remove the
                                            // last item, which takes it away again.
                                            mAdapter.add(null);
                                            mPresenter.loadMore();
                                        }
                                    });
                            }
                        }
                    }
                }
            });
    }

    @Override
    public void addDispatches(List<Dispatch> dispatches, boolean hasMore) {
        // A false hasMore turns paging off until displayOrderList shows a new first page.
        if (!hasMore) {
            noMoreItems = true;
        }

        // Removing the last item first drops the null placeholder that the scroll listener added
        // before the new page is appended.
        mAdapter.removeLastAndAppend(mapToListItems(dispatches));

        mStatefulRecyclerView.updateState();
        // Also stops the swipe spinner in case a pull-to-refresh was active.
        mSwipeRefreshLayout.setRefreshing(false);

        loadingFinished = true;
    }

    /**
     * Keeps input order, turning each dispatch into one row with no date headers, unlike
     * displayOrderList.
     */
    private List<ListItem> mapToListItems(List<Dispatch> dispatches) {
        List<ListItem> listItems = new ArrayList<>();
        for (Dispatch dispatch : dispatches) {
            listItems.add(mapToListItem(dispatch));
        }
        return listItems;
    }

    private ListItem mapToListItem(Dispatch dispatch) {
        return new DispatchItem(dispatch);
    }

    @Override
    public void removeLoadMore() {
        // Ends paging for this list and drops the trailing placeholder row.
        noMoreItems = true;
        mAdapter.removeLast();
        mStatefulRecyclerView.updateState();
        mSwipeRefreshLayout.setRefreshing(false);

        loadingFinished = true;
    }

    @Override
    public void openLoginPage() {
        Intent i = OnboardingActivity.newInstance(requireContext(), false);
        // NEW_TASK together with CLEAR_TASK discards the current task, so back from the login
        // screen does not return here.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
    }

    @Override
    public void redirectToLoginPage() {
        // Log out user.
        session.logout();

        // Stop tracker service.
        Intent intent = new Intent(getActivity(), TrackerService.class);
        intent.putExtra("EXTRA_STOP_FLAG", true);
        getActivity().stopService(intent);

        // Start login activity.
        Intent i = OnboardingActivity.newInstance(requireContext(), false);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
    }

    public void load() {
        // The presenter is null until injection in onCreate, so a host calling earlier gets no
        // refresh.
        if (mPresenter != null) {
            mPresenter.onRefresh();
        }
    }

    @Override
    public void displayOrderList(List<Dispatch> dispatchList) {
        // A new first page resets paging, so the next downward scroll to the end may request more.
        loadingFinished = true;
        noMoreItems = false;
        HashMap<String, List<Dispatch>> map = groupDataIntoHashMap(dispatchList);

        List<ListItem> listItems = new ArrayList<>();
        // HashMap keys have no order, so they are copied out and sorted; yyyyMMdd strings sort
        // lexically in date order, so the reverse order puts the newest day first.
        List<String> reverseOrderedKeys = new ArrayList<>(map.keySet());
        // Sort dates in descending order.
        Collections.sort(reverseOrderedKeys, Collections.reverseOrder());
        for (String key : reverseOrderedKeys) {
            // The sum restarts for each day: two dispatches priced 10 and 5 on one day give a
            // header total of 15, followed by two rows.
            BigDecimal totalPrice = new BigDecimal(0);
            List<Dispatch> dispatches = map.get(key);
            // Get total Price.
            for (Dispatch dispatch : dispatches) {
                totalPrice = totalPrice.add(dispatch.getPrice());
            }
            // Dispatches within a day keep the order they had in dispatchList.
            for (int i = 0; i < dispatches.size(); i++) {
                Dispatch dispatch = dispatches.get(i);
                DispatchItem item = new DispatchItem(dispatch);
                // Add the date section before the first item of the group.
                if (i == 0) {
                    DatePriceItem datePrice = new DatePriceItem(key, totalPrice);
                    listItems.add(datePrice);
                }
                listItems.add(item);
            }
            // Update adapter with section items.
            mAdapter.update(listItems);
            mStatefulRecyclerView.updateState();
            mSwipeRefreshLayout.setRefreshing(false);
        }
        // An empty list skips the loop above, so the spinner and view state are updated here
        // instead.
        if (dispatchList.size() == 0) {
            mSwipeRefreshLayout.setRefreshing(false);
            mStatefulRecyclerView.updateState();
        }
    }

    /**
     * Buckets dispatches by the creation-day string that TimeUtil formats with the yyyyMMdd
     * pattern, appending to each day's list in input order.
     */
    private HashMap<String, List<Dispatch>> groupDataIntoHashMap(List<Dispatch> dispatchList) {
        HashMap<String, List<Dispatch>> groupedHashMap = new HashMap<>();

        for (Dispatch dispatch : dispatchList) {
            String hashMapKey = TimeUtil.getDateWithoutTime(dispatch.getCreatedAt(), "yyyyMMdd");
            if (groupedHashMap.containsKey(hashMapKey)) {
                groupedHashMap.get(hashMapKey).add(dispatch);
            } else {
                List<Dispatch> list = new ArrayList<>();
                list.add(dispatch);
                groupedHashMap.put(hashMapKey, list);
            }
        }
        return groupedHashMap;
    }

    @Override
    public void showLoadProgress() {
        // The swipe spinner is stopped so that only the stateful view's progress state shows.
        mSwipeRefreshLayout.setRefreshing(false);
        mStatefulRecyclerView.goToState(StatefulGroupView.State.PROGRESS_STATE);
    }

    @Override
    public void showTimeoutMessage() {
        mSwipeRefreshLayout.setRefreshing(false);
        mStatefulRecyclerView.goToState(StatefulGroupView.State.TIMEOUT_STATE);
    }

    @Override
    public void showErrorMessage(int messageId) {
        // Resolves the resource and passes the text to the string overload, which also switches to
        // the error state.
        showErrorMessage(getString(messageId));
    }

    @Override
    public void startFoodOrderDetailsActivity(FoodOrder foodOrder) {
        // Started without a request code, so returning from it does not refresh through
        // onActivityResult.
        Intent intent = new Intent(getActivity(), FoodOrderDetailsActivity.class);
        intent.putExtra(FoodOrderDetailsActivity.FOOD_ORDER_EXTRA, foodOrder);
        startActivity(intent);
    }

    @Override
    public void startMultiPointDispatchDetailsActivity(Dispatch dispatch) {
        Intent intent = new Intent(getActivity(), MultiPointDispatchDetailsDetailsActivity.class);
        intent.putExtra("EXTRA_DISPATCH", dispatch);
        startActivity(intent);
    }

    @Override
    public void showErrorMessage(String message) {
        mSwipeRefreshLayout.setRefreshing(false);
        mStatefulRecyclerView.goToState(StatefulGroupView.State.BUSINESS_ERROR_STATE);
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void startDispatchDetailsActivity(Dispatch dispatch, TabMode mode) {
        Intent intent = new Intent(getActivity(), CompletedDispatchDetailsActivity.class);
        intent.putExtra("EXTRA_DISPATCH", dispatch);
        intent.putExtra(EXTRA_TAB_MODE, mode);
        // Started for a result, so a RESULT_OK return shows the success message and refreshes the
        // list.
        startActivityForResult(intent, DETAILS_REQUEST_CODE);
    }

    @Override
    public void showMessage(int res) {
        // Only shows a toast; the view state and spinner are left unchanged.
        Toast.makeText(getActivity(), res, Toast.LENGTH_SHORT).show();
    }
}
