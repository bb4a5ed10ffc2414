/*
 * Drives the dispatch-details screen for a driver, turning server state and driver input into
 * calls on a DispatchDetailsView. init must run first because every other method reads the stored
 * dispatch. After init, startDispatchPulling re-fetches the dispatch every five seconds and
 * redraws the view from its status. The arrived, pickup, complete and rate actions check online
 * status and distance, call a use case on the io scheduler, then update the local dispatch and
 * view on the main thread. RxJava 1 work is held in compositeSubscription and the RxJava 2
 * chat-socket streams in compositeDisposable; onDestroy releases both and detaches the view.
 */
package sd.dispatch.dispatches.details;

import android.location.Location;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.maps.model.LatLng;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

import sd.dispatch.R;
import sd.dispatch.application.Session;
import sd.dispatch.chat.MessagingSocket;
import sd.dispatch.chat.NewMessageEvent;
import sd.dispatch.data.commons.ApiException;
import sd.dispatch.data.commons.ClientConnectionException;
import sd.dispatch.data.commons.TimeoutConnectionException;
import sd.dispatch.data.commons.UnauthorizeException;
import sd.dispatch.domain.appconfig.model.AppConfig;
import sd.dispatch.domain.chat.GetUnreadMessagesUseCase;
import sd.dispatch.domain.chat.models.Message;
import sd.dispatch.domain.dispatch.AddClientRemainderUseCase;
import sd.dispatch.domain.dispatch.ArrivedDispatchUseCase;
import sd.dispatch.domain.dispatch.CompletedDispatchUseCase;
import sd.dispatch.domain.dispatch.GetDispatchDetailsUseCase;
import sd.dispatch.domain.dispatch.GetOpenTripFareUseCase;
import sd.dispatch.domain.dispatch.PickedupDispatchUseCase;
import sd.dispatch.domain.dispatch.RateClientUseCase;
import sd.dispatch.domain.dispatch.model.Dispatch;
import sd.dispatch.domain.dispatch.model.Dispatch.DispatchType;
import sd.dispatch.domain.dispatch.model.Dispatch.Status;
import sd.dispatch.domain.dispatch.model.DispatchIdRequest;
import sd.dispatch.domain.dispatch.model.DispatchPayment;
import sd.dispatch.domain.dispatch.model.Restaurant;

/**
 * Holds one dispatch per instance: mDispatch is replaced by each poll result, and the
 * status-change subscribers also set its status in place.
 */
public class DispatchDetailsPresenter {

    private static final String TAG = "DispatchDetails";

    /**
     * The use cases are injected and only run through execute(...) with scheduler hops added here,
     * so each network call runs on io and its results arrive on the main thread.
     */
    private final ArrivedDispatchUseCase mArrivedDispatchUseCase;
    private final PickedupDispatchUseCase mPickedupDispatchUseCase;
    private final CompletedDispatchUseCase mCompletedDispatchUseCase;
    private final AddClientRemainderUseCase mAddClientRemainderUseCase;
    private final GetOpenTripFareUseCase mGetOpenTripFareUseCase;
    private final GetDispatchDetailsUseCase mGetDispatchDetailsUseCase;
    private final GetUnreadMessagesUseCase getUnreadMessagesUseCase;
    private final RateClientUseCase mRateClientUseCase;

    /**
     * Supplies online status, app config, trip distance and duration, and driver speed, and keeps
     * per-dispatch data that the arrived and complete handlers clear.
     */
    private final Session mSession;

    /**
     * Set to null by onDestroy, which is why most callbacks check it before use; callbacks that
     * finish after teardown then do nothing.
     */
    private DispatchDetailsView mView;

    private Dispatch mDispatch;
    /**
     * Boxed so that null can mean no location fix yet; measureDistance treats null as unreachable,
     * and the map calls pass these through unchanged.
     */
    private Double mLatitude;
    private Double mLongitude;

    /**
     * Holds every one-shot RxJava 1 use-case call; clearing it, as cancelDispatchPulling and
     * onDestroy do, also drops any request still in flight.
     */
    private final CompositeSubscription compositeSubscription = new CompositeSubscription();

    /**
     * Kept apart from the composite so pulling can be stopped on its own; cancelDispatchPulling
     * nulls it after unsubscribing.
     */
    private Subscription dispatchPullingSubscription;
    private Subscription getUnreadMessagesPullingSubscription;

    /**
     * Drop-off is null when the dispatch has no usable drop-off coordinates; see init.
     */
    private LatLng pickupLatLng, dropoffLatLng;

    /**
     * Incremented by socket messages and by onNewMessageEvent, and reset to zero only when the
     * chat page is opened.
     */
    private int unreadMessagesCount = 0;

    /**
     * Holds the RxJava 2 subscriptions on the chat socket, which cannot go into the RxJava 1
     * CompositeSubscription.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private MessagingSocket messagingSocket;

    //payment
    private boolean paymentCollected = false;

    //trip tracking
    private Subscription mTripTrackingSubscription;

    /**
     * Both come from AppConfig in init; when validation is off, isValidDistance ignores
     * radiusMeter and position entirely.
     */
    private boolean radiusValidationEnabled;
    private double radiusMeter;

    /**
     * Only stores dependencies and does no work; init(Dispatch) must follow before any other call,
     * since they all dereference mDispatch.
     */
    public DispatchDetailsPresenter(DispatchDetailsView mView,
                                    ArrivedDispatchUseCase mArrivedDispatchUseCase,
                                    PickedupDispatchUseCase mPickedupDispatchUseCase,
                                    CompletedDispatchUseCase mCompletedDispatchUseCase,
                                    AddClientRemainderUseCase mAddClientRemainderUseCase,
                                    GetOpenTripFareUseCase mGetOpenTripFareUseCase,
                                    GetDispatchDetailsUseCase mGetDispatchDetailsUseCase,
                                    GetUnreadMessagesUseCase getUnreadMessagesUseCase,
                                    RateClientUseCase mRateClientUseCase,
                                    MessagingSocket messagingSocket,
                                    Session session) {

        this.mView = mView;
        this.mArrivedDispatchUseCase = mArrivedDispatchUseCase;
        this.mPickedupDispatchUseCase = mPickedupDispatchUseCase;
        this.mCompletedDispatchUseCase = mCompletedDispatchUseCase;
        this.mAddClientRemainderUseCase = mAddClientRemainderUseCase;
        this.mGetOpenTripFareUseCase = mGetOpenTripFareUseCase;
        this.mGetDispatchDetailsUseCase = mGetDispatchDetailsUseCase;
        this.getUnreadMessagesUseCase = getUnreadMessagesUseCase;
        this.mRateClientUseCase = mRateClientUseCase;
        this.messagingSocket = messagingSocket;
        this.mSession = session;
    }

    /**
     * Prepares state for one dispatch: map points, client and store info, radius rules, driver
     * note and chat wiring. Chat is wired only when the dispatch has a channel id and is Accepted,
     * Ongoing, Arrived or Picked; otherwise chat is disabled.
     */
    public void init(Dispatch dispatch) {
        this.mDispatch = dispatch;
        pickupLatLng = new LatLng(mDispatch.getPickUpLatitude(),
                mDispatch.getPickUpLongitude());

        // A drop-off is kept only if both coordinates are non-null and non-zero; for example (0.0,
        // 46.6) gives a null drop-off, so the map gets no drop-off point.
        if (mDispatch.getDropOffLatitude() != null && !mDispatch.getDropOffLatitude().equals(0d) &&
                mDispatch.getDropOffLongitude() != null && !mDispatch.getDropOffLongitude().equals(0d)) {

            dropoffLatLng = new LatLng(mDispatch.getDropOffLatitude(),
                    mDispatch.getDropOffLongitude());
        } else {
            dropoffLatLng = null;
        }

        if (mView != null)
            mView.displayClientName(dispatch.getClientName(), dispatch.getClientRating());

        // Food orders carry a restaurant in their food order, and its info is shown as the store
        // card.
        if (mDispatch.getReferenceType() == Dispatch.FOOD_REFERENCE_TYPE) {
            final Restaurant restaurant = mDispatch.getFoodOrder().getRestaurant();
            if (mView != null) mView.displayStoreInfo(restaurant);
        }

        // With no session the default config is used, so the radius fields are always set before
        // any action checks distance.
        AppConfig appConfig = mSession != null ? mSession.getAppConfig() : AppConfig.getDefaultConfig();
        radiusValidationEnabled = appConfig.getRadiusValidationEnabled();
        radiusMeter = appConfig.getActionMinRadiusMeter();

        //Driver Note
        if (!TextUtils.isEmpty(dispatch.getDriverNote())) {
            if (mView != null) {
                mView.showNote(dispatch.getDriverNote());
            }
        }

        //Messaging Integration
        if (mDispatch.getChannelId() != null &&
                (mDispatch.getStatus() == Dispatch.Status.Accepted ||
                        mDispatch.getStatus() == Dispatch.Status.Ongoing ||
                        mDispatch.getStatus() == Dispatch.Status.Arrived ||
                        mDispatch.getStatus() == Dispatch.Status.Picked)) {

            mView.enableChat();

            // The connect, disconnect and error streams are only logged; they are added to
            // compositeDisposable so onDestroy can dispose them.
            compositeDisposable.add(messagingSocket.getSocketManager().onConnect()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(value -> Log.d(TAG, "onConnect")));

            compositeDisposable.add(messagingSocket.getSocketManager().onDisconnect()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(value -> Log.d(TAG, "onDisconnect")));

            compositeDisposable.add(messagingSocket.getSocketManager().onError()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(value -> Log.d(TAG, "onError")));

            // Connects only when not already connected, so re-running init does not start a second
            // connection.
            if (!messagingSocket.getSocketManager().isConnected()) {
                messagingSocket.getSocketManager().connect();
            }

            // The Observer adds its own Disposable in onSubscribe, because subscribe(Observer)
            // returns nothing that could be added to the composite.
            messagingSocket.onNewMessage()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Message>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            compositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(Message message) {
                            Log.d(TAG, "onNewMessage");
                            // Each pushed message raises the unread count and shows that message
                            // as the latest, then tells the socket it was received, using the
                            // message id.
                            unreadMessagesCount++;
                            mView.displayLastUnreadMessage(message, unreadMessagesCount);

                            messagingSocket.messageReceived(message.getMessageId())
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(() -> {

                                    }, Throwable::printStackTrace);
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });

        } else {
            // Chat stays disabled for dispatches without a channel or in any other status, such as
            // Completed or a cancelled one.
            mView.disableChat();
        }
    }

    /**
     * The first tick fires at once and then every 5 seconds, each tick fetching fresh details.
     * takeWhile reads the current mDispatch status on the background thread and ends the stream
     * once any of the four cancelled statuses is seen, so a cancelled dispatch stops being polled
     * even if no one calls cancelDispatchPulling.
     */
    public void startDispatchPulling() {
        Log.d(TAG, "startDispatchPulling: start pulling");
        dispatchPullingSubscription = Observable.interval(0, 5, TimeUnit.SECONDS)
                .subscribeOn(rx.schedulers.Schedulers.newThread())
                .onBackpressureDrop()
                .takeWhile(l -> (mDispatch.getStatus() != Dispatch.Status.Canceled &&
                        mDispatch.getStatus() != Dispatch.Status.Canceled_by_support &&
                        mDispatch.getStatus() != Dispatch.Status.Canceled_by_client &&
                        mDispatch.getStatus() != Dispatch.Status.Canceled_by_driver)
                )
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(l -> getDispatchDetails());
    }

    //region Pull unreaded message
    private void startGetUnreadMessagesPulling() {
        // Same pattern as dispatch pulling, but every 7 seconds, and it stops on Canceled or
        // Completed. The other cancelled statuses do not end this stream.
        getUnreadMessagesPullingSubscription = Observable.interval(0, 7, TimeUnit.SECONDS)
                .subscribeOn(rx.schedulers.Schedulers.newThread())
                .onBackpressureDrop()
                .takeWhile(l -> (mDispatch.getStatus() != Dispatch.Status.Canceled &&
                        mDispatch.getStatus() != Dispatch.Status.Completed)
                )
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(l -> getUnreadMessages());
    }

    /**
     * Fetches unread messages for the dispatch channel and shows the first one with the total
     * count. An empty list passes (null, 0), which clears the unread display.
     */
    private void getUnreadMessages() {

        Subscription subscription = getUnreadMessagesUseCase.execute(new GetUnreadMessagesUseCase
                .Request(mDispatch.getChannelId()))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new Subscriber<List<Message>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(List<Message> messages) {

                        if (mView != null) {
                            Message message = messages.size() > 0 ? messages.get(0) : null;
                            mView.displayLastUnreadMessage(message, messages.size());
                        }
                    }
                });

        compositeSubscription.add(subscription);
    }
    //endregion


    private void getDispatchDetails() {
        // One fetch per polling tick; each call adds a new subscription to the composite, and the
        // composite releases it when it is cleared.
        Subscription subscription = mGetDispatchDetailsUseCase.execute(new DispatchIdRequest(mDispatch.getDispatchId()))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new Subscriber<Dispatch>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Log.v(TAG, String.valueOf(e.getMessage()));
                        if (e instanceof TimeoutConnectionException) {
                            mView.showTimeoutMessage();
                        } else if (e instanceof ClientConnectionException) {
                            mView.showErrorMessage(R.string.error_no_internet);
                        } else if (e instanceof ApiException) {
                            final ApiException apiException = (ApiException) e;
                            apiException.getApiErrorResponse().getHttpCode();
                            mView.showErrorMessage(apiException.getApiErrorResponse().getMessage());
                        } else if (e instanceof UnauthorizeException) {
                            cancelDispatchPulling();
                            mView.redirectToLoginPage();
                        } else {
                            mView.showErrorMessage(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(Dispatch dispatch) {
                        Log.d(TAG, "getDispatchDetails:" + dispatch.getStatus());
                        // The server copy replaces the local dispatch, so any status set locally
                        // by an action handler is overwritten by what the server reports.
                        mDispatch = dispatch;
                        // On any cancelled status, polling stops and the view is told; otherwise
                        // the whole screen is redrawn from the new status.
                        if (dispatch.getStatus() == Dispatch.Status.Canceled ||
                                dispatch.getStatus() == Dispatch.Status.Canceled_by_driver ||
                                dispatch.getStatus() == Dispatch.Status.Canceled_by_client ||
                                dispatch.getStatus() == Dispatch.Status.Canceled_by_support) {
                            cancelDispatchPulling();
                            if (mView != null) mView.dispatchCanceled();
                        } else {
                            refreshDispatchView();
                        }
                    }
                });

        compositeSubscription.add(subscription);
    }

    /**
     * Also clears compositeSubscription, so any action request still running (arrived, pickup,
     * complete, rate, remainder) is dropped along with the polling.
     */
    public void cancelDispatchPulling() {
        Log.d(TAG, "cancelDispatchPulling: stop pulling");

        if (dispatchPullingSubscription != null && !dispatchPullingSubscription.isUnsubscribed()) {
            dispatchPullingSubscription.unsubscribe();
            dispatchPullingSubscription = null;
        }

        compositeSubscription.clear();
    }

    /**
     * Cancelling needs the driver to be online; the cancel screen then gets only the dispatch id.
     */
    public void onCancel() {
        if (!mSession.getOnlineStatus()) {
            if (mView != null) mView.showMessage(R.string.you_have_to_be_online);
            return;
        }
        if (mView != null) mView.startCancelActivity(mDispatch.getDispatchId());
    }

    /**
     * Marks arrival at pickup. Order of checks: online first, then distance to the pickup point,
     * and only then the progress indicator and request. A failed check returns before any network
     * call.
     */
    public void onArrived() {

        if (!mSession.getOnlineStatus()) {
            if (mView != null) mView.showMessage(R.string.you_have_to_be_online);
            return;
        }
        if (!isValidDistance(mDispatch.getPickUpLatitude(), mDispatch.getPickUpLongitude())) {
            if (mView != null) mView.showMessage(R.string.you_have_to_reach_pickup);
            return;
        }

        if (mView != null) mView.showLoadProgress();

        DispatchIdRequest request = new DispatchIdRequest(mDispatch.getDispatchId());
        Subscription subscription = mArrivedDispatchUseCase.execute(request)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new DispatchArrivedSubscriber(mDispatch.getDispatchId()));

        compositeSubscription.add(subscription);
    }

    /**
     * Captures the dispatch id when the request is sent, so the session clears the same dispatch
     * even if mDispatch is replaced by a poll in the meantime.
     */
    private class DispatchArrivedSubscriber extends Subscriber<Void> {

        private final String dispatchId;

        public DispatchArrivedSubscriber(String dispatchId) {
            this.dispatchId = dispatchId;
        }

        @Override
        public void onCompleted() {

        }

        /**
         * Maps failures to messages: timeout, no internet, the API's own message, or else the
         * exception message. The progress bar is hidden first in every case.
         */
        @Override
        public void onError(Throwable e) {
            if (mView != null) mView.hideProgressBar();
            Log.v(TAG, String.valueOf(e.getMessage()));
            if (e instanceof TimeoutConnectionException) {
                if (mView != null) mView.showTimeoutMessage();
            } else if (e instanceof ClientConnectionException) {
                if (mView != null) mView.showErrorMessage(R.string.error_no_internet);
            } else if (e instanceof ApiException) {
                if (mView != null) {
                    final ApiException apiException = (ApiException) e;
                    mView.showErrorMessage(apiException.getApiErrorResponse().getMessage());
                }
            } else {
                if (mView != null) mView.showErrorMessage(e.getMessage());
            }
        }

        @Override
        public void onNext(Void aVoid) {
            // Sets Arrived locally so the redraw shows the pickup button at once, without waiting
            // for the next poll. showMapMarkers then switches to the drop-off marker, because
            // Arrived falls in that branch.
            mDispatch.setStatus(Dispatch.Status.Arrived);
            if (mView != null) mView.hideProgressBar();
            refreshDispatchView();
            mSession.clearDispatch(dispatchId);

            showMapMarkers();
        }
    }

    /**
     * Same guards as onArrived: online, then within radius of the pickup point. Pickup is also
     * checked against the pickup coordinates, not the drop-off.
     */
    public void onPickup() {

        if (!mSession.getOnlineStatus()) {
            if (mView != null) mView.showMessage(R.string.you_have_to_be_online);
            return;
        }
        if (!isValidDistance(mDispatch.getPickUpLatitude(), mDispatch.getPickUpLongitude())) {
            if (mView != null) mView.showMessage(R.string.you_have_to_reach_pickup);
            return;
        }

        if (mView != null) mView.showLoadProgress();

        DispatchIdRequest request = new DispatchIdRequest(mDispatch.getDispatchId());
        Subscription subscription = mPickedupDispatchUseCase.execute(request)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new DispatchPickedUpSubscriber(mDispatch.getDispatchId()));

        compositeSubscription.add(subscription);
    }

    private class DispatchPickedUpSubscriber extends Subscriber<Void> {

        private String dispatchId;

        public DispatchPickedUpSubscriber(String dispatchId) {
            this.dispatchId = dispatchId;
        }

        @Override
        public void onCompleted() {

        }

        /**
         * There is no ApiException branch here, so API errors show their exception message through
         * the final branch.
         */
        @Override
        public void onError(Throwable e) {
            if (mView != null) mView.hideProgressBar();
            Log.v(TAG, String.valueOf(e.getMessage()));
            if (e instanceof TimeoutConnectionException) {
                if (mView != null) mView.showTimeoutMessage();
            } else if (e instanceof ClientConnectionException) {
                if (mView != null) mView.showErrorMessage(R.string.error_no_internet);
            } else {
                if (mView != null) mView.showErrorMessage(e.getMessage());
            }
        }

        @Override
        public void onNext(Void aVoid) {
            // After the local status change, the session records this dispatch as the current
            // picked one and stamps its start time. Trip tracking then begins, reading duration
            // and distance from the session.
            mDispatch.setStatus(Dispatch.Status.Picked);
            if (mView != null) mView.hideProgressBar();
            refreshDispatchView();

            mSession.setCurrentPickedDispatch(mDispatch);
            mSession.setTripStartTime(dispatchId, new Date());
            startTripTrackingPulling();
        }
    }

    /**
     * Only asks the view for confirmation; the request is sent by onComplete.
     */
    public void onCompleteClicked() {

        if (mView != null) mView.displayCompleteDispatchConfirmation();
    }

    public void onComplete() {

        if (!mSession.getOnlineStatus()) {
            if (mView != null) mView.showMessage(R.string.you_have_to_be_online);
            return;
        }

        // Open-type dispatches skip the drop-off radius check; all others must be within
        // radiusMeter of the drop-off coordinates.
        if (mDispatch.getDispatchType() != DispatchType.OPEN &&
                !isValidDistance(mDispatch.getDropOffLatitude(), mDispatch.getDropOffLongitude())) {
            if (mView != null) mView.showMessage(R.string.you_have_to_reach_dropoff);
            return;
        }

        if (mView != null) mView.showLoadProgress();

        // The tracking ticker stops before the request, so the distance read next for the request
        // is not being shown while it changes.
        stopTripTrackingPulling();

        // The request carries the trip distance the session has accumulated for this dispatch.
        CompletedDispatchUseCase.Request request = new CompletedDispatchUseCase.Request(
                mDispatch.getDispatchId(),
                mSession.getDispatchDistance(mDispatch.getDispatchId())
        );

        Subscription subscription = mCompletedDispatchUseCase.execute(request)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new DispatchCompletedSubscriber(mDispatch.getDispatchId()));

        compositeSubscription.add(subscription);
    }

    private class DispatchCompletedSubscriber extends Subscriber<DispatchPayment> {

        private String dispatchId;

        public DispatchCompletedSubscriber(String dispatchId) {
            this.dispatchId = dispatchId;
        }

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            if (mView != null) mView.hideProgressBar();
            Log.v(TAG, String.valueOf(e.getMessage()));
            if (e instanceof TimeoutConnectionException) {
                if (mView != null) mView.showTimeoutMessage();
            } else if (e instanceof ClientConnectionException) {
                if (mView != null) mView.showErrorMessage(R.string.error_no_internet);
            } else if (e instanceof ApiException) {
                if (mView != null) {
                    final ApiException apiException = (ApiException) e;
                    mView.showErrorMessage(apiException.getApiErrorResponse().getMessage());
                }
            } else {
                if (mView != null) mView.showErrorMessage(e.getMessage());
            }
        }

        @Override
        public void onNext(DispatchPayment payment) {
            // Copies the server's payment result (total price, cash part, balance part) into the
            // local dispatch, because refreshDispatchView reads these for the payment display and
            // the collect-payment view.
            mDispatch.setStatus(Dispatch.Status.Completed);
            mDispatch.setPrice(payment.getTotalPrice());
            mDispatch.setPaidCash(payment.getPaidCash());
            mDispatch.setPaidBalance(payment.getPaidBalance());
            if (mView != null) mView.hideProgressBar();
            if (mView != null) mView.hideTripTrackingView();
            // The view gets the dispatch id to start location sync after completion.
            if (mView != null) mView.startLocationSyncService(mDispatch.getDispatchId());
            refreshDispatchView();
            stopTripTrackingPulling();
            mSession.clearDispatch(dispatchId);
        }
    }

    /**
     * Sets paymentCollected before the request, so any later redraw of the Completed state shows
     * the rating view rather than payment collection, even if rating fails.
     */
    public void onRateDispatch(Integer rating) {

        paymentCollected = true;

        if (mView != null) mView.showRatingLoadProgress();

        // Sends the rating with a null third field.
        RateClientUseCase.Request request = new RateClientUseCase.Request(
                mDispatch.getDispatchId(),
                rating,
                null);
        Subscription subscription = mRateClientUseCase.execute(request)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new RateDispatchSubscriber(mDispatch.getDispatchId()));

        compositeSubscription.add(subscription);
    }

    private class RateDispatchSubscriber extends Subscriber<Dispatch> {

        private String dispatchId;

        public RateDispatchSubscriber(String dispatchId) {
            this.dispatchId = dispatchId;
        }

        @Override
        public void onCompleted() {

        }

        /**
         * Whatever the error type, onDispatchRated is still called after the message, so the
         * rating flow ends either way.
         */
        @Override
        public void onError(Throwable e) {
            if (mView != null) mView.hideRatingLoadProgress();
            Log.v(TAG, String.valueOf(e.getMessage()));
            if (e instanceof TimeoutConnectionException) {
                if (mView != null) mView.showTimeoutMessage();
            } else if (e instanceof ClientConnectionException) {
                if (mView != null) mView.showErrorMessage(R.string.error_no_internet);
            } else if (e instanceof ApiException) {
                if (mView != null) {
                    final ApiException apiException = (ApiException) e;
                    mView.showErrorMessage(apiException.getApiErrorResponse().getMessage());
                }
            } else {
                if (mView != null) mView.showErrorMessage(e.getMessage());
            }
            mView.onDispatchRated();
        }

        @Override
        public void onNext(Dispatch dispatch) {
            mView.onDispatchRated();
        }
    }


    /**
     * Chooses markers and route by status: Accepted shows the pickup marker and the route to the
     * client, Arrived and Picked show the drop-off marker, and any other status shows both points.
     * Every status other than Accepted draws the drop-off route. The driver position can still be
     * null here.
     */
    public void showMapMarkers() {
        final Status status = mDispatch.getStatus();

        if (status == Status.Accepted) {
            if (mView != null) {
                mView.displayPickupMarker(pickupLatLng, dropoffLatLng, this.mLatitude, this.mLongitude);
            }
        } else if (status == Status.Arrived || status == Status.Picked) {
            if (mView != null) {
                mView.displayDropoffMarker(pickupLatLng, dropoffLatLng, this.mLatitude, this.mLongitude);
            }
        } else {
            if (mView != null) {
                mView.displayMarkers(pickupLatLng, dropoffLatLng);
            }
        }

        if (mView != null) {
            if (status == Status.Accepted) {
                mView.drawRouteToClient(mDispatch.getRouteRef(), mDispatch.getRouteRefToClient());
            } else {
                mView.drawRouteToDropOff(mDispatch.getRouteRef(), mDispatch.getRouteRefToClient());
            }
        }
    }

    /**
     * Takes one fix and then stops the location listener, so mLatitude/mLongitude stay at this
     * value until the next update call.
     */
    public void updateMyLocation(double latitude, double longitude) {
        Log.d(TAG, "updateMyLocation() called with: latitude = [" + latitude + "], longitude = [" + longitude + "]");
        this.mLatitude = latitude;
        this.mLongitude = longitude;

        if (mView != null) mView.stopLocationListener();
    }

    public void onCallClicked() {
        // An empty or null mobile number shows a not-available message instead of starting a call.
        if (TextUtils.isEmpty(mDispatch.getClientMobile())) {
            if (mView != null) mView.showMessage(R.string.phone_not_available);
        } else {
            if (mView != null) mView.startPhoneCallActivity(mDispatch.getClientMobile());
        }
    }

    public void onRestaurantCallClicked() {
        // Only food orders have a restaurant phone; for other dispatches the click does nothing.
        if (mDispatch.getReferenceType() == Dispatch.FOOD_REFERENCE_TYPE) {
            final String phone = mDispatch.getFoodOrder().getRestaurant().getPhone();
            if (TextUtils.isEmpty(phone)) {
                if (mView != null) mView.showMessage(R.string.phone_not_available);
            } else {
                if (mView != null) mView.startPhoneCallActivity(phone);
            }
        }
    }

    /**
     * Coordinates arrive as strings and are parsed with Double.valueOf, which throws
     * NumberFormatException for text that is not a number. A successful update hides the progress
     * bar and redraws the screen.
     */
    public void updateDriverLocation(String latitude, String longitude) {
        Log.d(TAG, "updateDriverLocation() called with: latitude = [" + latitude + "], longitude = [" + longitude + "]");
        this.mLatitude = Double.valueOf(latitude);
        this.mLongitude = Double.valueOf(longitude);

        if (mView != null) mView.hideProgressBar();

        refreshDispatchView();
    }

    /**
     * Redraws everything from mDispatch.getStatus(): trip addresses and payment, then the controls
     * for Completed, Picked, Arrived or Accepted, then the chat state. Other statuses change only
     * addresses, payment and chat. It runs after every poll, so each branch must be safe to
     * repeat.
     */
    private void refreshDispatchView() {
        final Status status = mDispatch.getStatus();
        BigDecimal price = mDispatch.getPrice();

        if (mView != null)
            mView.setTripDetails(mDispatch.getFromAddress(), mDispatch.getToAddress());

        // For cash payments the shown amount is the cash paid rather than the total price.
        if (mDispatch.getPaymentMethodId().equals("cash")) {
            price = mDispatch.getPaidCash();
        }
        mView.showPaymentMethod(price, mDispatch.getPaymentMethodId(), mDispatch.getOrderPaymentStatus());

        if (status == Status.Completed) {

            // bottom app bar
            if (mView != null) {
                mView.hideCancelIcon();
                mView.hideActionButton();
                mView.hideNavigationButton();
                mView.hideTripTrackingView();
                mView.hideChat();
                mView.hideMap();
                mView.hideStatusLabel();
                mView.hideUserDetailsView();
                mView.hideTripDetailsView();
                mView.hideTripActionsView(); // ** Hide map icons **

                // hide payment method
                mView.hidePaymentMethod();

                // Non-food dispatches first show payment collection, then the rating view once
                // paymentCollected is set by onPaymentCollected or onRateDispatch. Food orders get
                // neither.
                if (mDispatch.getReferenceType() != Dispatch.FOOD_REFERENCE_TYPE) {
                    // Payment collection
                    if (!paymentCollected) {
                        mView.showCollectPaymentView(mDispatch.getPaymentMethodId(), mDispatch.getPaidCash(), mDispatch.getOrderPaymentStatus());
                    } else {
                        // Rate client
                        mView.showRatingView();
                    }
                }
            }

            if (mDispatch.getReferenceType() != Dispatch.FOOD_REFERENCE_TYPE) {
                if (mView != null) mView.showAddClientRemainderButton();
            }

        } else if (status == Status.Picked) {
            // Called again on every five-second poll while Picked; the active-subscription guard
            // in startTripTrackingPulling prevents a second ticker.
            startTripTrackingPulling();
            if (mView != null) {
                mView.hideCancelIcon();
                mView.showTripTrackingView();
                mView.showNavigationButton(mDispatch.getToAddress());
                mView.showStatusLabel(R.string.dropoff_client);

                if (mDispatch.getReferenceType() == Dispatch.FOOD_REFERENCE_TYPE) {
                    mView.showCompleteButton(R.string.order_delivered);
                } else {
                    mView.showCompleteButton(R.string.complete);
                }

            }

        } else if (status == Status.Arrived) {
            if (mView != null) {
                mView.showCancelIcon();
                mView.showNavigationButton(mDispatch.getToAddress());
                mView.showStatusLabel(R.string.arrived_to_pickup_point);

                if (mDispatch.getReferenceType() == Dispatch.FOOD_REFERENCE_TYPE) {
                    mView.showPickedupButton(R.string.order_picked);
                } else {
                    mView.showPickedupButton(R.string.picked_up);
                }
            }

        } else if (status == Status.Accepted) {
            if (mView != null) {
                mView.showCancelIcon();
                mView.showNavigationButton(mDispatch.getFromAddress());
                mView.showStatusLabel(R.string.pickup_client);

                if (mDispatch.getReferenceType() == Dispatch.FOOD_REFERENCE_TYPE) {
                    mView.showArrivedButton(R.string.arrived_to_restaurant);
                } else {
                    mView.showArrivedButton(R.string.arrived);
                }
            }
        }

        // enable chat
        if (mDispatch.getChannelId() != null &&
                (mDispatch.getStatus() == Dispatch.Status.Accepted ||
                        mDispatch.getStatus() == Dispatch.Status.Ongoing ||
                        mDispatch.getStatus() == Dispatch.Status.Arrived ||
                        mDispatch.getStatus() == Dispatch.Status.Picked)) {

            mView.enableChat();
        } else {
            mView.disableChat();
        }
    }

    /**
     * Example: with validation on and a radius of 200 m, a distance of 150 m passes and 250 m
     * fails; with no fix the distance is Float.MAX_VALUE, so the check fails.
     */
    private boolean isValidDistance(double lat, double lon) {
        if (!radiusValidationEnabled) return true;
        return measureDistance(lat, lon) <= radiusMeter;
    }

    private float measureDistance(double lat, double lon) {
        final float distances[] = new float[2];

        // mLatitude and mLongitude are boxed Doubles that are only set by a location update;
        // before any fix arrives the distance is treated as unreachable.
        if (mLatitude == null || mLongitude == null) return Float.MAX_VALUE;
        // Location.distanceBetween writes the distance in meters into index 0; the second slot
        // takes the initial bearing.
        Location.distanceBetween(mLatitude, mLongitude,
                lat, lon, distances);

        return distances[0];
    }

    /**
     * A completed dispatch needs no driver location, so the screen is drawn straight away;
     * otherwise the view first sets up map location.
     */
    public void onMapReady() {
        if (mDispatch.getStatus() == Status.Completed) {
            if (mView != null) mView.hideProgressBar();
            refreshDispatchView();
        } else {
            if (mView != null) mView.initMapLocation();
        }
    }

    /**
     * Trip tracking follows screen visibility: it resumes on start while Picked and always stops
     * on stop.
     */
    public void onActivityStart() {
        if (mDispatch.getStatus() == Status.Picked) {
            startTripTrackingPulling();
        }
    }

    public void onActivityStop() {
        stopTripTrackingPulling();
    }

    /**
     * Shows the tracking view every time, but starts a new ticker only if none is active. This
     * makes repeated calls from refreshDispatchView harmless, and a ticker stopped by
     * stopTripTrackingPulling can be replaced.
     */
    private void startTripTrackingPulling() {

        if (mView != null) mView.showTripTrackingView();

        if (mTripTrackingSubscription != null && !mTripTrackingSubscription.isUnsubscribed())
            return;

        Log.v(TAG, "startTripTrackingPulling");

        mTripTrackingSubscription = Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(rx.schedulers.Schedulers.newThread())
                .onBackpressureDrop()

                .takeWhile(l -> mDispatch.getStatus() == Status.Picked)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {

                        Log.v(TAG, ">>>> Pulling trip tracking info");

                        // Duration comes from the session in whole seconds. Example: 3725 s gives
                        // 1 h, (3725 % 3600) / 60 = 2 min and 3725 % 60 = 5 s, shown as
                        // "01:02:05". Locale.US keeps ASCII digits.
                        final long totalSeconds = mSession.getDispatchDuration(mDispatch.getDispatchId());

                        long hours = totalSeconds / 3600;
                        long minutes = (totalSeconds % 3600) / 60;
                        long seconds = totalSeconds % 60;

                        final String duration = String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds);

                        if (mView != null) mView.setTripTracking(
                                mSession.getDispatchDistance(mDispatch.getDispatchId()),
                                duration,
                                mSession.getDriverSpeed());
                    }
                });
    }

    /**
     * Leaves the field set after unsubscribing; startTripTrackingPulling uses isUnsubscribed() to
     * see that a new ticker is allowed.
     */
    private void stopTripTrackingPulling() {
        Log.v(TAG, "cancelOpenTripFarePulling");
        if (mTripTrackingSubscription != null && !mTripTrackingSubscription.isUnsubscribed()) {
            Log.v(TAG, "unsubscribe");
            mTripTrackingSubscription.unsubscribe();
        }
    }

    /**
     * The destination is a "lat,lon" string. Accepted and any status not named here use pickup,
     * Arrived and Picked use drop-off, and Completed returns without navigating. Open-type
     * dispatches have no drop-off route, so after pickup they get a message instead.
     */
    public void onDirectionClicked() {
        String destination = mDispatch.getPickUpLatitude() + "," + mDispatch.getPickUpLongitude();

        if (mDispatch.getStatus() == Status.Completed) {
            return;
        } else if (mDispatch.getStatus() == Status.Accepted) {
            destination = mDispatch.getPickUpLatitude() + "," + mDispatch.getPickUpLongitude();
        } else if (mDispatch.getStatus() == Status.Arrived || mDispatch.getStatus() == Status.Picked) {
            // Guard to not support open trip direction
            if (mDispatch.getDispatchType() != null && mDispatch.getDispatchType() == DispatchType.OPEN) {
                if (mView != null)
                    mView.showMessage(R.string.direction_not_supported_for_open_trip);
                return;
            }
            destination = mDispatch.getDropOffLatitude() + "," + mDispatch.getDropOffLongitude();
        }

        // ** Start google map direction **
        if (mView != null) mView.startGoogleMapDirection(destination);
    }

    /**
     * Same destination rules as onDirectionClicked, but it opens Waze instead.
     */
    public void onWazeClicked() {
        String destination = mDispatch.getPickUpLatitude() + "," + mDispatch.getPickUpLongitude();

        if (mDispatch.getStatus() == Status.Completed) {
            return;
        } else if (mDispatch.getStatus() == Status.Accepted) {
            destination = mDispatch.getPickUpLatitude() + "," + mDispatch.getPickUpLongitude();
        } else if (mDispatch.getStatus() == Status.Arrived || mDispatch.getStatus() == Status.Picked) {
            // Guard to not support open trip direction
            if (mDispatch.getDispatchType() != null && mDispatch.getDispatchType() == DispatchType.OPEN) {
                if (mView != null)
                    mView.showMessage(R.string.direction_not_supported_for_open_trip);
                return;
            }
            destination = mDispatch.getDropOffLatitude() + "," + mDispatch.getDropOffLongitude();
        }

        // ** Start Waze Map direction **
        if (mView != null) mView.startWaze(destination);
    }

    /**
     * Sends the remainder amount for this dispatch with a null third field. Success only notifies
     * the view; the dispatch is not changed locally.
     */
    public void addClientRemainder(Double amount) {
        if (mView != null) mView.showLoadProgress();
        AddClientRemainderUseCase.Request request = new AddClientRemainderUseCase.Request(
                mDispatch.getDispatchId(),
                amount,
                null
        );
        Subscription subscription = mAddClientRemainderUseCase
                .execute(request)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) mView.hideProgressBar();
                        Log.v(TAG, String.valueOf(e.getMessage()));
                        if (e instanceof TimeoutConnectionException) {
                            if (mView != null) mView.showTimeoutMessage();
                        } else if (e instanceof ClientConnectionException) {
                            if (mView != null) mView.showErrorMessage(R.string.error_no_internet);
                        } else if (e instanceof ApiException) {
                            final ApiException apiException = (ApiException) e;
                            if (mView != null)
                                mView.showErrorMessage(apiException.getApiErrorResponse().getMessage());
                        } else {
                            if (mView != null) mView.showErrorMessage(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(Void aVoid) {
                        if (mView != null) mView.onRemainderReturnSuccess();
                    }
                });

        compositeSubscription.add(subscription);
    }

    /**
     * Clears the use-case calls and both pollers, disposes the socket streams, disconnects a
     * connected socket, and finally drops the view so late callbacks hit their null checks. The
     * presenter should not be reused after this.
     */
    public void onDestroy() {
        compositeSubscription.clear();
        cancelDispatchPulling();
        cancelGetUnreadMessagesSubscription();
        compositeDisposable.clear();
        if (messagingSocket.getSocketManager().isConnected())
            messagingSocket.getSocketManager().disconnect();
        mView = null;
    }

    /**
     * Nulls the field after unsubscribing, as cancelDispatchPulling does for the dispatch poller.
     */
    private void cancelGetUnreadMessagesSubscription() {
        if (getUnreadMessagesPullingSubscription != null && !getUnreadMessagesPullingSubscription.isUnsubscribed()) {
            getUnreadMessagesPullingSubscription.unsubscribe();
            getUnreadMessagesPullingSubscription = null;
        }
    }

    public void onChatClicked() {

        // Opening the chat counts as reading it: the counter resets and the unread display is
        // cleared. Without a channel id an unsupported-version message is shown instead.
        if (mView != null && mDispatch.getChannelId() != null) {
            //Open chat page
            mView.openChatPage(mDispatch.getChannelId(), mDispatch.getClientName(),
                    mDispatch.getClientMobile());

            unreadMessagesCount = 0;
            mView.displayLastUnreadMessage(null, 0);
        } else {
            if (mView != null)
                mView.showErrorMessage(R.string.chat_not_supported_in_client_app_version);
        }
    }

    /**
     * Counts a message delivered through an app event the same way as one pushed by the socket in
     * init; nothing happens without a view or a channel.
     */
    public void onNewMessageEvent(NewMessageEvent event) {
        if (mView != null && mDispatch.getChannelId() != null) {
            unreadMessagesCount++;
            mView.displayLastUnreadMessage(event.getMessage(), this.unreadMessagesCount);
        }
    }

    public void createTicket() {
        // Tickets need an order id; dispatches without one do nothing.
        if (mDispatch.getOrderId() != null && mView != null) {
            mView.createTicket(mDispatch.getOrderId());
        }
    }

    /**
     * Switches the Completed screen from payment collection to rating, both now and on later
     * redraws.
     */
    public void onPaymentCollected() {
        paymentCollected = true;
        mView.showRatingView();
    }
}
