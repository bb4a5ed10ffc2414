/*
 * Drives the screen for one incoming food delivery dispatch, holding its order details and
 * forwarding user and location events to a FoodLiveOrderView. init must run first: it stores the
 * addresses, coordinates, car types and JSON reference data that the later calls read, then fills
 * the view. Accepting, rejecting and marking the dispatch as viewed each run a use case with the
 * stored dispatch id and map results or errors onto view calls. Those request subscriptions share
 * one CompositeSubscription, while the countdown timer keeps its own subscription, and unbindView
 * cancels both.
 */
package sd.dispatch.liveorder.food;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Scheduler;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import sd.dispatch.R;
import sd.dispatch.application.Session;
import sd.dispatch.data.commons.ApiException;
import sd.dispatch.data.commons.ConnectionException;
import sd.dispatch.data.commons.UnauthorizeException;
import sd.dispatch.domain.dispatch.AcceptDispatchUseCase;
import sd.dispatch.domain.dispatch.RejectDispatchUseCase;
import sd.dispatch.domain.dispatch.ViewDispatchUseCase;
import sd.dispatch.domain.dispatch.model.Dispatch;
import sd.dispatch.domain.dispatch.model.DispatchIdRequest;
import sd.dispatch.domain.dispatch.model.FoodOrder;
import sd.dispatch.domain.dispatch.model.Restaurant;

public class FoodLiveOrderPresenter {

    private static final String TAG = "FoodLiveOrderPresenter";

    private final RejectDispatchUseCase mRejectDispatchUseCase;
    private final AcceptDispatchUseCase mAcceptDispatchUseCase;
    private final ViewDispatchUseCase mViewDispatchUseCase;
    private final FoodLiveOrderView mView;
    private final Session mSession;

    private String dispatchId;
    private String fromAddress;
    private String toAddress;
    private Double distanceKm;
    private Double pickupLat;
    private Double pickupLng;
    private Double destLat;
    private Double destLng;
    private Double price;
    private Integer carType;
    /**
     * Names of car types, matched by position to the ids in carTypesIds.
     */
    private String[] carTypes;
    private int[] carTypesIds;
    private String note;

    /**
     * JSON text that showRestaurantInfo parses into a FoodOrder.
     */
    private String referenceData;

    private CompositeSubscription mCompositeSubscription = new CompositeSubscription();
    private Subscription timerSubscription;
    /**
     * Seconds left on the countdown; the timer decrements it once per tick and stops once it falls
     * below zero.
     */
    private int mTimer = 0;
    /**
     * Schedulers injected for viewDispatch only; accept and reject use the io and main-thread
     * schedulers directly.
     */
    private Scheduler mObserveOn;
    private Scheduler mSubscribeOn;

    public FoodLiveOrderPresenter(FoodLiveOrderView view,
                              AcceptDispatchUseCase acceptDispatchUseCase,
                              RejectDispatchUseCase rejectDispatchUseCase,
                              ViewDispatchUseCase viewDispatchUseCase,
                              Session session,
                              Scheduler observeOn,
                              Scheduler subscribeOn) {
        mView = view;
        mAcceptDispatchUseCase = acceptDispatchUseCase;
        mRejectDispatchUseCase = rejectDispatchUseCase;
        mViewDispatchUseCase = viewDispatchUseCase;
        mObserveOn = observeOn;
        mSubscribeOn = subscribeOn;
        mSession = session;
    }

    public void init(String dispatchId,
                     String fromAddress,
                     String toAddress,
                     Double distanceKm,
                     Double pickupLat,
                     Double pickupLng,
                     Double destLat,
                     Double destLng,
                     Double price,
                     Integer carType,
                     String[] carTypes,
                     int[] carTypesIds,
                     String note,
                     String referenceData) {

        this.dispatchId = dispatchId;
        this.fromAddress = fromAddress;
        this.toAddress = toAddress;
        this.distanceKm = distanceKm;
        this.pickupLat = pickupLat;
        this.pickupLng = pickupLng;
        this.destLat = destLat;
        this.destLng = destLng;
        this.price = price;
        this.carType = carType;
        this.carTypes = carTypes;
        this.carTypesIds = carTypesIds;
        this.note = note;

        this.referenceData = referenceData;

        // Fields are assigned before the view is filled so that later callbacks see this order's
        // data.
        mView.showAddress(fromAddress, toAddress, distanceKm);
        mView.showActions();
        showRestaurantInfo();

        // The session driver must be set and its car type id numeric, or valueOf throws. An order
        // without a car type is not compared.
        Integer loginUserCarType = Integer.valueOf(mSession.getDriver().getCarTypeId());
        if (carType != null && !loginUserCarType.equals(carType)) {
            // An id missing from carTypesIds resolves to index 0, so it shows the first car type
            // name.
            String loginUserCarTypeStr = carTypes[getCarTypeIndexFromId(loginUserCarType)];
            String orderCarTypeStr = carTypes[getCarTypeIndexFromId(carType)];
        }
    }

    /**
     * Deserializes referenceData with Gson; it must be JSON yielding a FoodOrder with a
     * restaurant, or the getters below throw NullPointerException.
     */
    private void showRestaurantInfo() {
        Gson gson = new GsonBuilder().create();
        FoodOrder foodOrder = gson.fromJson(referenceData, FoodOrder.class);
        Restaurant restaurant = foodOrder.getRestaurant();
        mView.showRestaurantInfo(restaurant.getName(), restaurant.getImageUrl());
    }

    /**
     * Linear search that returns the position of carTypeId in carTypesIds, or 0 when the id is
     * absent or the array is empty.
     */
    private int getCarTypeIndexFromId(int carTypeId) {
        for (int i = 0; i < carTypesIds.length; i++) {
            if (carTypesIds[i] == carTypeId) return i;
        }

        return 0;
    }

    /**
     * Clearing the composite unsubscribes pending requests so their callbacks no longer reach the
     * view; the clear keeps the composite usable for later requests.
     */
    public void unbindView() {
        mCompositeSubscription.clear();
        cancelTimerSubscription();
    }

    private void cancelTimerSubscription() {
        if (timerSubscription != null && !timerSubscription.isUnsubscribed()) {
            timerSubscription.unsubscribe();
        }
    }

    /**
     * Starting again cancels any running countdown first, so only one timer ever updates the view.
     */
    public void startTimer(int secInTimer) {
        mTimer = secInTimer;
        mView.setTimerViewValue(String.valueOf(secInTimer));

        cancelTimerSubscription();
        // Interval emits immediately and then every second; for secInTimer 3 the view shows 3, 3,
        // 2, 1, 0, and the tick after 0 finds mTimer at -1 and completes.
        timerSubscription = Observable.interval(0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .takeWhile(new Func1<Long, Boolean>() {
                    @Override
                    public Boolean call(Long aLong) {
                        // Runs on the main thread after observeOn, the same thread that decrements
                        // mTimer.
                        return mTimer >= 0;
                    }
                })
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        // Shows the current value before decrementing, so 0 is displayed before
                        // the timer ends.
                        mView.setTimerViewValue(String.valueOf(mTimer));
                        mTimer--;
                    }
                });
    }

    /**
     * Location updates are requested only after the Google service reports a connection.
     */
    public void onGoogleServiceConnected() {
        Log.v(TAG, "onGoogleServiceConnected");
        mView.requestLocationUpdate();
    }

    /**
     * Tells the server the driver has seen this dispatch; only a successful call is logged and the
     * view is not updated.
     */
    public void viewDispatch() {

        DispatchIdRequest dispatchIdRequest = new DispatchIdRequest(dispatchId);
        Subscription subscription = mViewDispatchUseCase.execute(dispatchIdRequest)
                .observeOn(mObserveOn)
                .subscribeOn(mSubscribeOn)
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Void aVoid) {
                        Log.v(TAG, "viewDispatch success");
                    }

                });

        // Tracked so unbindView can cancel the request.
        mCompositeSubscription.add(subscription);
    }

    /**
     * Shows progress, runs the accept call on an io thread and delivers the result on the main
     * thread, hiding progress on both success and error.
     */
    public void acceptDispatch() {
        mView.showLoadProgress();
        DispatchIdRequest dispatchIdRequest = new DispatchIdRequest(dispatchId);
        Subscription subscription = mAcceptDispatchUseCase.execute(dispatchIdRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<Dispatch>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.v(TAG, String.valueOf(e.getMessage()));
                        mView.hideLoadProgress();

                        // A connection failure maps to the timeout string resource rather than the
                        // exception message.
                        if (e instanceof ConnectionException) {
                            mView.showErrorMessage(R.string.error_timeout);
                        } else if (e instanceof ApiException) {
                            ApiException apiException = (ApiException) e;
                            // An HTTP 400 from the API is treated as the dispatch having timed
                            // out; other API codes show the server's message.
                            if (apiException.getApiErrorResponse().getHttpCode() == 400) {
                                mView.showDispatchTimeoutMsg();
                            } else {
                                mView.showErrorMessage(apiException.getApiErrorResponse().getMessage());
                            }
                        } else if (e instanceof UnauthorizeException) {
                            mView.redirectToLoginPage();
                        } else {
                            mView.showErrorMessage(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(Dispatch dispatch) {
                        mView.hideLoadProgress();
                        // Success closes the screen and passes the accepted dispatch id back.
                        mView.finishSuccess(dispatchId);
                    }
                });

        mCompositeSubscription.add(subscription);
    }

    /**
     * Same flow as acceptDispatch, with results handled by DispatchRejectSubscriber.
     */
    public void rejectDispatch() {

        mView.showLoadProgress();

        DispatchIdRequest dispatchIdRequest = new DispatchIdRequest(dispatchId);
        Subscription subscription = mRejectDispatchUseCase.execute(dispatchIdRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new DispatchRejectSubscriber());

        mCompositeSubscription.add(subscription);
    }

    /**
     * Passes the driver's position and the stored pickup point to the view, which computes the
     * distance.
     */
    public void onLocationChanged(double myLatitude, double myLongitude) {
        mView.calculateDistance(myLatitude, myLongitude, pickupLat, pickupLng);
    }

    public void onLocationClicked() {
        mView.openMapPage(pickupLat, pickupLng, destLat, destLng);
    }

    public void onMapReady() {
        mView.displayMarker(pickupLat, pickupLng, destLat, destLng);
    }

    /**
     * Maps reject results onto the view: errors follow the same mapping as acceptDispatch, and
     * success closes the screen without a dispatch id.
     */
    private class DispatchRejectSubscriber extends Subscriber<Void> {

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            Log.v(TAG, String.valueOf(e.getMessage()));
            mView.hideLoadProgress();

            if (e instanceof ConnectionException) {
                mView.showErrorMessage(R.string.error_timeout);
            } else if (e instanceof ApiException) {
                ApiException apiException = (ApiException) e;
                if (apiException.getApiErrorResponse().getHttpCode() == 400) {
                    mView.showDispatchTimeoutMsg();
                } else {
                    mView.showErrorMessage(apiException.getApiErrorResponse().getMessage());
                }
            } else if (e instanceof UnauthorizeException) {
                mView.redirectToLoginPage();
            } else {
                mView.showErrorMessage(e.getMessage());
            }
        }

        @Override
        public void onNext(Void aVoid) {
            mView.hideLoadProgress();
            mView.finishSuccess();
        }
    }

    /**
     * Accept handler for a use case emitting Void; error mapping matches DispatchRejectSubscriber,
     * and success closes the screen with the stored dispatch id.
     */
    private class DispatchAcceptSubscriber extends Subscriber<Void> {

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            Log.v(TAG, String.valueOf(e.getMessage()));
            mView.hideLoadProgress();

            if (e instanceof ConnectionException) {
                mView.showErrorMessage(R.string.error_timeout);
            } else if (e instanceof ApiException) {
                ApiException apiException = (ApiException) e;
                if (apiException.getApiErrorResponse().getHttpCode() == 400) {
                    mView.showDispatchTimeoutMsg();
                } else {
                    mView.showErrorMessage(apiException.getApiErrorResponse().getMessage());
                }
            } else if (e instanceof UnauthorizeException) {
                mView.redirectToLoginPage();
            } else {
                mView.showErrorMessage(e.getMessage());
            }
        }

        @Override
        public void onNext(Void aVoid) {
            mView.hideLoadProgress();
            mView.finishSuccess(dispatchId);
        }
    }
}
