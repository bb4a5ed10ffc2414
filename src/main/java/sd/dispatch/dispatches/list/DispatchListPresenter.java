/*
 * Loads one tab's dispatches (active, completed or pending) through the matching use case and
 * hands the result, or a mapped error, to a DispatchListView. init must set the tab first; with no
 * mode set, loads start nothing. onLoadDispatches shows progress and then refreshes, onRefresh
 * restarts at page 0, and loadMore moves to the next page. Each load cancels the previous request,
 * runs the use case on the io scheduler and delivers on the Android main thread to a tab-specific
 * subscriber. Only the completed tab is paged, and its subscriber undoes the page step when a load
 * fails.
 */
package sd.dispatch.dispatches.list;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import sd.dispatch.R;
import sd.dispatch.application.Session;
import sd.dispatch.data.commons.ApiErrorResponse;
import sd.dispatch.data.commons.ApiException;
import sd.dispatch.data.commons.ClientConnectionException;
import sd.dispatch.data.commons.TimeoutConnectionException;
import sd.dispatch.data.commons.UnauthorizeException;
import sd.dispatch.dispatches.presentation.TabMode;
import sd.dispatch.domain.dispatch.GetActiveDispatchesUseCase;
import sd.dispatch.domain.dispatch.GetCompletedDispatchesUseCase;
import sd.dispatch.domain.dispatch.GetPendingDispatchesUseCase;
import sd.dispatch.domain.dispatch.model.Dispatch;

public class DispatchListPresenter {

    /**
     * Log tag for the error messages the subscribers write at verbose level.
     */
    private static final String TAG = "DispatchListPresenter";

    /**
     * Items asked for per completed page; a page that comes back with exactly this many items
     * tells the view more may follow.
     */
    private static final int PAGE_SIZE = 10;

    /**
     * Collects every load's subscription so unbindView can unsubscribe them all at once.
     */
    private CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    /**
     * Latest load only; it is cancelled before the next load so only one request at a time reaches
     * the view.
     */
    private Subscription mSubscription;

    private DispatchListView mView;

    private final GetActiveDispatchesUseCase mGetActiveDispatchesUseCase;

    private final GetCompletedDispatchesUseCase mGetCompletedDispatchesUseCase;

    private final GetPendingDispatchesUseCase mGetPendingDispatchesUseCase;

    private final Session mSession;

    /**
     * Tab set by init; while it is null, none of the branches in loadDispatches match and nothing
     * loads.
     */
    private TabMode mMode;

    /**
     * Zero-based page of the completed list; the other tabs ignore it, though loadMore still
     * raises it.
     */
    private int pageIndex;

    public DispatchListPresenter(DispatchListView mView,
                                 final GetActiveDispatchesUseCase mGetActiveDispatchesUseCase,
                                 final GetCompletedDispatchesUseCase mGetCompletedDispatchesUseCase,
                                 final GetPendingDispatchesUseCase mGetPendingDispatchesUseCase,
                                 Session session) {
        this.mView = mView;
        this.mGetActiveDispatchesUseCase = mGetActiveDispatchesUseCase;
        this.mGetCompletedDispatchesUseCase = mGetCompletedDispatchesUseCase;
        this.mGetPendingDispatchesUseCase = mGetPendingDispatchesUseCase;
        this.mSession = session;

        this.pageIndex = 0;
    }

    public void init(TabMode mode) {
        this.mMode = mode;
    }

    /**
     * Clearing the composite unsubscribes every load, mSubscription included, so the cancel that
     * follows finds it already unsubscribed; a cleared composite still accepts later loads.
     */
    public void unbindView(){
        mCompositeSubscription.clear();
        cancelSubscription();
    }

    private void cancelSubscription() {
        if(mSubscription != null && !mSubscription.isUnsubscribed())
        {
            mSubscription.unsubscribe();
        }
    }

    /**
     * Progress is shown only on this path; onRefresh and loadMore start loads without it.
     */
    public void onLoadDispatches() {
        mView.showLoadProgress();
        onRefresh();
    }

    /**
     * Resetting to page 0 makes the completed subscriber replace the list instead of appending to
     * it.
     */
    public void onRefresh() {
        pageIndex = 0;
        loadDispatches();
    }

    /**
     * Example: after page 0 this asks for page 1; if that load fails, the completed subscriber
     * steps the index back to 0, so the next call asks for page 1 again.
     */
    public void loadMore(){
        pageIndex += 1;
        loadDispatches();
    }

    /**
     * Cancelling first means a refresh issued while a loadMore is running drops the older
     * response, so a stale page cannot be appended after the list was reset.
     */
    private void loadDispatches()
    {
        cancelSubscription();

        if(mMode == TabMode.Active)
        {
            GetActiveDispatchesUseCase.Request request = new GetActiveDispatchesUseCase.Request();

            // The use case work runs on the io scheduler and every subscriber callback runs on the
            // main thread, where the view can be touched; subscribeOn takes effect wherever it
            // sits in the chain.
            Subscription subscription = mGetActiveDispatchesUseCase.execute(request)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new ActiveDispatchListSubscriber());

            // Kept as the current request for the next cancel, and added to the composite for
            // unbindView.
            mSubscription = subscription;
            mCompositeSubscription.add(subscription);
        }
        else if(mMode == TabMode.Completed)
        {
            // Only the completed request carries paging: PAGE_SIZE and the current pageIndex.
            GetCompletedDispatchesUseCase.Request request = new GetCompletedDispatchesUseCase.Request(PAGE_SIZE, pageIndex);

            Subscription subscription = mGetCompletedDispatchesUseCase.execute(request)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new CompletedDispatchesSubscriber());

            mSubscription = subscription;
            mCompositeSubscription.add(subscription);
        }
        else if(mMode == TabMode.Pending)
        {
            GetPendingDispatchesUseCase.Request request = new GetPendingDispatchesUseCase.Request();

            Subscription subscription = mGetPendingDispatchesUseCase.execute(request)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new PendingDispatchesSubscriber());

            mSubscription = subscription;
            mCompositeSubscription.add(subscription);
        }
    }

    /**
     * Shows the active dispatches in full each time; it is the only subscriber that sends an
     * UnauthorizeException to the login page.
     */
    private class ActiveDispatchListSubscriber extends Subscriber<List<Dispatch>> {

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            // String.valueOf turns a null message into the text null, so the log call always gets
            // a string.
            Log.v(TAG, String.valueOf(e.getMessage()));
            if (e instanceof TimeoutConnectionException) {
                mView.showTimeoutMessage();
            } else if(e instanceof ClientConnectionException) {
                mView.showErrorMessage(R.string.error_no_internet);
            } else if (e instanceof ApiException) {
                ApiException apiException = (ApiException) e;
                ApiErrorResponse apiErrorResponse = apiException.getApiErrorResponse();

                int httpStatusCode = apiErrorResponse.getHttpCode();
                mView.showErrorMessage(apiException.getApiErrorResponse().getMessage());
            } else if(e instanceof UnauthorizeException) {
                mView.redirectToLoginPage();
            } else {
                mView.showErrorMessage(e.getMessage());
            }
        }

        @Override
        public void onNext(List<Dispatch> dispatches) {
            // Null or empty input becomes a new empty list, so the view always receives a non-null
            // list.
            if (dispatches != null && dispatches.size() > 0) {
                mView.displayOrderList(dispatches);
            } else {
                mView.displayOrderList(new ArrayList<>());
            }
        }
    }

    /**
     * Replaces or extends the completed list depending on pageIndex; errors are mapped as for the
     * active tab, except that UnauthorizeException gets the generic message.
     */
    private class CompletedDispatchesSubscriber extends Subscriber<List<Dispatch>> {

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            Log.v(TAG, String.valueOf(e.getMessage()));
            // Undoes the loadMore step so a retry asks for the same page; for example, page 2
            // fails, the index drops to 1, and the next loadMore asks for 2 again. The guard keeps
            // a failed page 0 at 0.
            if (pageIndex > 0) {
                pageIndex -= 1;
            }
            if (e instanceof TimeoutConnectionException) {
                mView.showTimeoutMessage();
            } else if(e instanceof ClientConnectionException) {
                mView.showErrorMessage(R.string.error_no_internet);
            } else if (e instanceof ApiException) {
                ApiException apiException = (ApiException) e;
                ApiErrorResponse apiErrorResponse = apiException.getApiErrorResponse();

                int httpStatusCode = apiErrorResponse.getHttpCode();
                mView.showErrorMessage(apiException.getApiErrorResponse().getMessage());
            } else {
                mView.showErrorMessage(e.getMessage());
            }
        }

        @Override
        public void onNext(List<Dispatch> dispatches) {
            // Page 0 replaces the list; a later page is appended, and an empty one ends the paging.
            if (pageIndex > 0) {
                if (dispatches == null || dispatches.isEmpty()) {
                    mView.removeLoadMore();
                } else {
                    // hasMore is true only for a full page: 10 items gives true, 7 gives false.
                    mView.addDispatches(dispatches, dispatches.size() == PAGE_SIZE);
                }
            } else if (dispatches != null && dispatches.size() > 0) {
                mView.displayOrderList(dispatches);
            } else {
                mView.displayOrderList(new ArrayList<>());
            }
        }
    }

    /**
     * Shows the pending dispatches in full each time; UnauthorizeException is not singled out and
     * reaches the generic message branch.
     */
    private class PendingDispatchesSubscriber extends Subscriber<List<Dispatch>> {

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            Log.v(TAG, String.valueOf(e.getMessage()));
            if (e instanceof TimeoutConnectionException) {
                mView.showTimeoutMessage();
            } else if(e instanceof ClientConnectionException) {
                mView.showErrorMessage(R.string.error_no_internet);
            } else if (e instanceof ApiException) {
                ApiException apiException = (ApiException) e;
                ApiErrorResponse apiErrorResponse = apiException.getApiErrorResponse();

                int httpStatusCode = apiErrorResponse.getHttpCode();
                mView.showErrorMessage(apiException.getApiErrorResponse().getMessage());
            } else {
                mView.showErrorMessage(e.getMessage());
            }
        }

        @Override
        public void onNext(List<Dispatch> dispatches) {
            if (dispatches != null && dispatches.size() > 0) {
                mView.displayOrderList(dispatches);
            } else {
                mView.displayOrderList(new ArrayList<>());
            }
        }
    }

    /**
     * Passes the current tab along so the details screen receives it.
     */
    public void onDispatchClicked(Dispatch dispatch) {
        mView.startDispatchDetailsActivity(dispatch, mMode);
    }

    public void onFoodOrderClicked(Dispatch dispatch) {
        mView.startFoodOrderDetailsActivity(dispatch.getFoodOrder());
    }

    public void onMultiPointDispatchClicked(Dispatch dispatch) {
        mView.startMultiPointDispatchDetailsActivity(dispatch);
    }

    public void showSuccessMessage() {
    }
}
