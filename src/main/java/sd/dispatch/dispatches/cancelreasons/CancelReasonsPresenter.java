/*
 * Each request runs on the io scheduler, posts its result to the main thread and is kept in one
 * CompositeSubscription, so unbindView() stops the load and the cancel together. init must come
 * first, because it stores the dispatch id and schema version that onCancelConfirmed later reads.
 * Both subscribers hide the progress bar before reporting, and showError picks the message by
 * exception type.
 */
package sd.dispatch.dispatches.cancelreasons;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import sd.dispatch.R;
import sd.dispatch.application.Session;
import sd.dispatch.data.commons.ApiException;
import sd.dispatch.data.commons.ClientConnectionException;
import sd.dispatch.data.commons.TimeoutConnectionException;
import sd.dispatch.domain.dispatch.CancelDispatchUseCase;
import sd.dispatch.domain.dispatch.CancelMultipointDispatchUseCase;
import sd.dispatch.domain.dispatch.GetCancelReasonsUseCase;
import sd.dispatch.domain.dispatch.model.CancelReason;

/**
 * Loads the cancel reasons of one dispatch and cancels it with the reason the driver confirms.
 * Dispatches of schema version 2 (multipoint) are canceled through the multipoint endpoint.
 */
public class CancelReasonsPresenter {

    private static final String TAG = "CancelReasonsPresenter";

    /**
     * Any other version, including the default 1 the activity supplies, uses the single-point
     * cancel.
     */
    private static final int MULTIPOINT_SCHEMA_VERSION = 2;

    private final CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    private final CancelReasonsFragmentView mView;

    private final GetCancelReasonsUseCase mGetCancelReasonsUseCase;

    private final CancelDispatchUseCase mCancelDispatchUseCase;

    private final CancelMultipointDispatchUseCase mCancelMultipointDispatchUseCase;

    private final Session mSession;

    /**
     * Set by init and null until then; onCancelConfirmed sends it as it is.
     */
    private String mDispatchId;

    private int mDispatchSchemaVersion;

    public CancelReasonsPresenter(CancelReasonsFragmentView view,
                                  GetCancelReasonsUseCase getCancelReasonsUseCase,
                                  CancelDispatchUseCase cancelDispatchUseCase,
                                  CancelMultipointDispatchUseCase cancelMultipointDispatchUseCase,
                                  Session session) {
        this.mView = view;
        this.mGetCancelReasonsUseCase = getCancelReasonsUseCase;
        this.mCancelDispatchUseCase = cancelDispatchUseCase;
        this.mCancelMultipointDispatchUseCase = cancelMultipointDispatchUseCase;
        this.mSession = session;
    }

    /**
     * Keeps the dispatch and starts loading its cancel reasons.
     */
    public void init(String dispatchId, int dispatchSchemaVersion) {
        this.mDispatchId = dispatchId;
        this.mDispatchSchemaVersion = dispatchSchemaVersion;

        mView.showLoadProgress();

        Subscription subscription = mGetCancelReasonsUseCase.execute(new GetCancelReasonsUseCase.Request(dispatchId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CancelReasonsSubscriber());

        mCompositeSubscription.add(subscription);
    }

    /**
     * reasonId is passed into the request unchecked, null included.
     */
    public void onCancelConfirmed(Integer reasonId) {
        mView.showLoadProgress();

        Observable<Void> cancel;
        // Example: version 2 goes to CancelMultipointDispatchUseCase, while version 1 or 3 goes to
        // CancelDispatchUseCase.
        if (mDispatchSchemaVersion == MULTIPOINT_SCHEMA_VERSION) {
            cancel = mCancelMultipointDispatchUseCase.execute(
                    new CancelMultipointDispatchUseCase.CancelDispatchRequest(mDispatchId, reasonId));
        } else {
            cancel = mCancelDispatchUseCase.execute(
                    new CancelDispatchUseCase.CancelDispatchRequest(mDispatchId, reasonId));
        }

        Subscription subscription = cancel
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CancelDispatchSubscriber());

        mCompositeSubscription.add(subscription);
    }

    /**
     * Drops every running request, so no callback reaches the view after this.
     */
    public void unbindView() {
        // clear() unsubscribes the held requests but keeps the composite open, so a later init or
        // onCancelConfirmed on this presenter still runs. unsubscribe() would instead cancel every
        // later add at once.
        mCompositeSubscription.clear();
    }

    /**
     * Order matters: the two connection types are tested before ApiException. An error of another
     * type with no message shows nothing, leaving the view with only its progress hidden. An
     * ApiException's text comes from the server body or, when there is none, from the HTTP status
     * message.
     */
    private void showError(Throwable e) {
        // String.valueOf turns a null message into the text "null", which Log accepts where a null
        // message would not be.
        Log.v(TAG, String.valueOf(e.getMessage()));
        if (e instanceof TimeoutConnectionException) {
            mView.showTimeoutMessage();
        } else if (e instanceof ClientConnectionException) {
            mView.showErrorMessage(R.string.error_no_internet);
        } else if (e instanceof ApiException) {
            mView.showErrorMessage(((ApiException) e).getApiErrorResponse().getMessage());
        } else if (e.getMessage() != null) {
            mView.showErrorMessage(e.getMessage());
        }
    }

    /**
     * onCompleted does nothing because the result is handled in onNext.
     */
    private class CancelReasonsSubscriber extends Subscriber<List<CancelReason>> {

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            mView.hideProgressBar();
            showError(e);
        }

        @Override
        public void onNext(List<CancelReason> cancelReasons) {
            mView.hideProgressBar();
            // A null body becomes an empty list, so showCancelReasons never receives null.
            mView.showCancelReasons(cancelReasons != null ? cancelReasons : new ArrayList<>());
        }
    }

    private class CancelDispatchSubscriber extends Subscriber<Void> {

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            mView.hideProgressBar();
            showError(e);
        }

        /**
         * Success is acted on here and not in onCompleted, so the cancel observable must emit one
         * item for the session to be cleared and the screen to finish.
         */
        @Override
        public void onNext(Void aVoid) {
            // The local data kept for this dispatch goes with it.
            mSession.clearDispatch(mDispatchId);
            mView.hideProgressBar();
            mView.finishSuccess();
        }
    }
}
