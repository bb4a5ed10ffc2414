/*
 * Runs a driver's home map screen. It picks which point the map centres on, polls nearby drivers
 * every ten seconds around that point, and loads areas once the map is ready. It lets the driver
 * step the auto-dispatch range and saves the server's value to the session. It keeps a
 * once-per-second countdown for the active target destination. RxJava work runs on background
 * schedulers and results arrive on the Android main thread, where they are pushed to HomeView.
 * attachView must be called before init or any map or location callback, and onDestroy releases
 * the subscriptions the presenter holds.
 */
package sd.dispatch.home;

import android.util.Log;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import sd.dispatch.R;
import sd.dispatch.application.Session;
import sd.dispatch.commons.TimeUtil;
import sd.dispatch.data.commons.ApiException;
import sd.dispatch.data.commons.ClientConnectionException;
import sd.dispatch.data.commons.TimeoutConnectionException;
import sd.dispatch.data.commons.UnauthorizeException;
import sd.dispatch.domain.areas.GetNearbyAreasUseCase;
import sd.dispatch.domain.areas.model.Area;
import sd.dispatch.domain.dispatch.GetActiveDispatchesUseCase;
import sd.dispatch.domain.dispatch.model.Dispatch;
import sd.dispatch.domain.drivers.GetNearbyDriversUseCase;
import sd.dispatch.domain.drivers.model.DriverLocation;
import sd.dispatch.domain.targetdestinations.CancelTargetDestinationUseCase;
import sd.dispatch.domain.targetdestinations.GetActiveTargetDestinationUseCase;
import sd.dispatch.domain.targetdestinations.model.ActiveDestinationResponse;
import sd.dispatch.domain.targetdestinations.model.TargetDestination;
import sd.dispatch.domain.user.UpdateAutoDispatchRangeUseCase;
import sd.dispatch.domain.user.model.AutoDispatchRangeResponse;
import sd.dispatch.domain.user.model.Driver;

public class HomePresenter {
    private static String TAG = "HomePresenter";
    private final GetNearbyDriversUseCase mGetNearbyDriversUseCase;
    private final GetNearbyAreasUseCase mGetNearbyAreasUseCase;
    private final UpdateAutoDispatchRangeUseCase updateAutoDispatchRangeUseCase;
    private final GetActiveTargetDestinationUseCase getActiveTargetDestinationUseCase;
    private final CancelTargetDestinationUseCase cancelTargetDestinationUseCase;
    private final GetActiveDispatchesUseCase mGetActiveDispatchesUseCase;
    private final Session mSession;
    // Target Destination
    private Subscription targetDestinationSubscription;
    /**
     * Holds the one range update in flight; updateAutoDispatchRange unsubscribes it before
     * starting another, so rapid taps leave only the latest request running.
     */
    private Subscription updateAutoDispatchRangeSubscription;
    private HomeView mView;
    /**
     * Driver position from onDriverNewLocation. Both stay 0 until the first call, and the step
     * methods treat 0 as "no position", so they don't draw the range circle before then.
     */
    private double myLat, myLng;
    /*
     * Use to detect the state of Google Play Service
     */
    private boolean isGoogleServiceConnected;

    /**
     * Only stores dependencies and resets flags; no view exists yet, so nothing here touches
     * mView.
     */
    public HomePresenter(GetNearbyDriversUseCase getNearbyDriversUseCase,
                         GetNearbyAreasUseCase getNearbyAreasUseCase,
                         UpdateAutoDispatchRangeUseCase updateAutoDispatchRangeUseCase,
                         GetActiveTargetDestinationUseCase getActiveTargetDestinationUseCase, CancelTargetDestinationUseCase cancelTargetDestinationUseCase,
                         GetActiveDispatchesUseCase getActiveDispatchesUseCase,
                         Session mSession) {
        this.mGetNearbyDriversUseCase = getNearbyDriversUseCase;
        this.mGetNearbyAreasUseCase = getNearbyAreasUseCase;
        this.updateAutoDispatchRangeUseCase = updateAutoDispatchRangeUseCase;
        this.getActiveTargetDestinationUseCase = getActiveTargetDestinationUseCase;
        this.cancelTargetDestinationUseCase = cancelTargetDestinationUseCase;
        this.mGetActiveDispatchesUseCase = getActiveDispatchesUseCase;
        this.mSession = mSession;
        // A null source matches neither LAST_KNOWN_LOCATION nor LAST_SELECTED_LOCATION, so both
        // onLocationChangedFix (via the null-position branch) and updateLastKnownLocation may set
        // the first position.
        locationSource = null;

        isMapReady = false;
        mPermissionGranted = false;
        isGoogleServiceConnected = false;
    }

    /**
     * Location Callback Logic
     */
    enum LocationSource {
        // last know location got from the device
        LAST_KNOWN_LOCATION,
        // location got from GPS
        GPS_LOCATION,
        // location used by the user to get zoomed on
        LAST_SELECTED_LOCATION,
        // KRT Center
        KRT_CENTER
    }

    /**
     * The range moves in 1 km steps between 2 and 5 km inclusive. 3 km is used whenever the
     * session's driver holds null.
     */
    private static final int MAX_AUTO_DISPATCH_RANGE_KM = 5;
    private static final int MIN_AUTO_DISPATCH_RANGE_KM = 2;
    private static final int DEFAULT_AUTO_DISPATCH_RANGE_KM = 3;

    /**
     * Zoom for onMapReady and the permission-denied fallback; GPS and last-known zooms use 15f
     * instead.
     */
    private final float mSudanCenterZoomLevel = 15.5f;
    /**
     * Fallback coordinates used by onMapReady when no position is known yet, and by
     * onLocationPermissionDenied.
     */
    private final Double mSudanCenterLat = 24.758057602687646;
    private final Double mSudanCenterLng = 46.667871561384324;
    /**
     * Point that drives map zooms and nearby-driver lookups. Every setter assigns both together,
     * so the null checks treat them as a pair. locationSource records which path set them.
     */
    private Double mLatitude, mLongitude;
    private boolean mDefaultLocationChanged = false;
    private Subscription mNearbyDriversPullingSubscription, nearbyAreasSubscription;
    private LocationSource locationSource;

    private boolean mPermissionGranted;
    private Boolean isMapReady;

    /**
     * Shared by target destination loads and nearby-driver requests. clear() unsubscribes every
     * member but leaves the composite usable for later add() calls, unlike unsubscribe().
     */
    private CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    /**
     * Resets flags as if permission were granted, shows the stored range, shows or hides the
     * target destination button from the app config, then starts the target destination load.
     * mView is used before the null checks, so attachView must come first.
     */
    public void init() {
        isMapReady = false;
        mPermissionGranted = true;
        isGoogleServiceConnected = false;

        mView.displayAutoDispatchRange(getAutoDispatchRangeKm());
        if (mSession.getAppConfig().getTargetDestinationEnabled()) {
            if (mView != null) {
                mView.showTargetDestinationButton();
            }
        } else {
            if (mView != null) {
                mView.hideTargetDestinationButton();
            }
        }
        // Load the active target destination
        getTargetDestination();
    }


    /**
     * Latest response from a load or a cancel. It is null until the first response arrives, which
     * is why the click handlers check it. refreshTargetDestination reads it on every countdown
     * tick.
     */
    private ActiveDestinationResponse activeDestinationResponse;

    /**
     * Load active dispatches and open the first one
     */
    void loadDispatches() {
        // Drops any earlier request, so a repeated call cannot let a stale result open the
        // dispatch screen.
        loadDispatchesSubscription.clear();

        GetActiveDispatchesUseCase.Request request = new GetActiveDispatchesUseCase.Request();

        if (mView != null) {
            mView.showLoadProgress();
        }

        // subscribeOn takes effect wherever it sits in the chain, so the request still runs on the
        // io scheduler and the result is delivered on the main thread.
        Subscription subscription = mGetActiveDispatchesUseCase.execute(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new ActiveDispatchListSubscriber());

        loadDispatchesSubscription.add(subscription);
    }

    /**
     * Fetches the active target destination and stores the response. If a destination exists, it
     * draws it at once and starts the countdown; if not, it only stops the countdown.
     * refreshTargetDestination calls this again when the remaining time reaches zero.
     */
    void getTargetDestination() {
        Subscription subscription = getActiveTargetDestinationUseCase
                .execute(new GetActiveTargetDestinationUseCase.Request())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ActiveDestinationResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure, the stored response and any running countdown stay as they
                        // were.
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ActiveDestinationResponse activeDestinationResponse) {
                        HomePresenter.this.activeDestinationResponse = activeDestinationResponse;

                        if (activeDestinationResponse.getActiveTargetDestination() != null) {
                            // Draws right away, because the interval below emits its first tick
                            // only after one second.
                            refreshTargetDestination();

                            // This one-second tick redraws the remaining time. Each tick re-reads
                            // activeDestinationResponse; a timer already running is stopped first,
                            // so only one ticks.
                            cancelTargetDestinationSubscription();
                            targetDestinationSubscription = Observable.interval(1, TimeUnit.SECONDS)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Subscriber<Long>() {
                                        @Override
                                        public void onCompleted() {

                                        }

                                        // Errors from the tick are ignored, and the countdown
                                        // simply ends.
                                        @Override
                                        public void onError(Throwable e) {

                                        }

                                        @Override
                                        public void onNext(Long tick) {
                                            refreshTargetDestination();
                                        }
                                    });
                        } else {
                            cancelTargetDestinationSubscription();
                        }
                    }
                });
        mCompositeSubscription.add(subscription);
    }

    /**
     * Works out the total length and the remaining time from the stored destination, then updates
     * the view. When the time is up, it switches to reloading from the server.
     */
    private void refreshTargetDestination() {
        TargetDestination activeTargetDestination = activeDestinationResponse.getActiveTargetDestination();
        if (activeTargetDestination != null) {
            if (mView != null) {
                mView.targetDestinationActive();
            }
        } else {
            if (mView != null) {
                mView.targetDestinationNotActive();
            }
            return;
        }
        Date fromDate = TimeUtil.parseDate(activeTargetDestination.getFromDate());
        Date toDate = TimeUtil.parseDate(activeTargetDestination.getToDate());
        // Total length in whole minutes, truncated at each division: a span of 45 min 30 s gives
        // 2,730,000 ms, then 2730 s, then 45.
        long diff = toDate.getTime() - fromDate.getTime();
        long dif = diff / 1000;
        long minutes = dif / 60;

        mView.setTargetDestinationDuration(minutes);

        Date currentDate = Calendar.getInstance().getTime();

        // Reuses the same variables for the time left until toDate, measured from the device
        // clock.
        diff = toDate.getTime() - currentDate.getTime();
        dif = diff / 1000;
        minutes = dif / 60;
        Log.d(TAG, "Remaining: " + minutes + " Min , " + dif + " Seconds");

        // Once the time left is zero or negative, the countdown is stopped before the reload, so
        // the old timer cannot call this again while the new response is on its way.
        if (dif <= 0) { // Target Destination has been ended
            //Inform UI with the Target Destination stopped
            mView.targetDestinationNotActive();
            // cancel the subscription
            cancelTargetDestinationSubscription();
            // The next state comes from the server; if it still reports an active destination,
            // getTargetDestination starts a fresh countdown.
            getTargetDestination();
            return;
        } else {
            mView.targetDestinationActive();
        }
        // Adding one rounds the remaining time up: 90 s gives minutes 1 and shows 2, and 30 s
        // gives 0 and shows 1, so an active destination never displays 0.
        mView.setTargetDestinationDurationLeft(minutes + 1);

        // Points are redrawn on every tick, not only when the response changes.
        mView.displayTargetDestinations(activeTargetDestination.getTargetDestinationPoints());
    }

    /**
     * Only asks for confirmation; the request itself is sent by cancelTargetDestinationConfirmed
     * once the view confirms.
     */
    public void onCancelTargetDestinationButtonClicked() {
        if (activeDestinationResponse != null && activeDestinationResponse.getActiveTargetDestination() != null) {
            if (mView != null) {
                mView.displayConfirmCancelTargetDestination();
            }
        }
    }

    /**
     * Expects a stored response with an active destination, which is the only case in which
     * onCancelTargetDestinationButtonClicked shows the confirmation. The server's reply replaces
     * the stored response and is redrawn at once.
     */
    public void cancelTargetDestinationConfirmed() {
        if (mView != null) {
            mView.showLoadProgress();
        }

        Subscription subscription = cancelTargetDestinationUseCase
                .execute(new CancelTargetDestinationUseCase.Request
                        (activeDestinationResponse.getActiveTargetDestination().getId()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ActiveDestinationResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView != null) {
                            mView.hideLoadProgress();
                        }

                        // Only timeout, connection and API errors produce a message; any other
                        // error just hides the progress indicator.
                        if (e instanceof TimeoutConnectionException) {
                            if (mView != null) {
                                mView.showTimeoutMessage();
                            }
                        } else if (e instanceof ClientConnectionException) {
                            if (mView != null) {
                                mView.showErrorMessage(R.string.error_no_internet);
                            }
                        } else if (e instanceof ApiException) {
                            if (mView != null) {
                                mView.showErrorMessage(((ApiException) e).getApiErrorResponse().getMessage());
                            }
                        }
                    }

                    @Override
                    public void onNext(ActiveDestinationResponse activeDestinationResponse) {
                        if (mView != null) {
                            mView.hideLoadProgress();
                        }
                        HomePresenter.this.activeDestinationResponse = activeDestinationResponse;

                        refreshTargetDestination();
                    }
                });

        // Kept in its own composite, so startPulling's clearing of mCompositeSubscription does not
        // cancel a pending cancel request; onDestroy clears it.
        cancelTargetDestinationRequests.add(subscription);
    }

    private CompositeSubscription cancelTargetDestinationRequests = new CompositeSubscription();

    private CompositeSubscription loadDispatchesSubscription = new CompositeSubscription();

    /**
     * Reads the range saved in the session, not the value on screen. A stored null gives 3, a
     * stored 4 gives 4.
     */
    private Integer getAutoDispatchRangeKm() {
        Integer autoDispatchRangeKm = mSession.getDriver().getAutoDispatchRangeKm();
        return autoDispatchRangeKm == null ? DEFAULT_AUTO_DISPATCH_RANGE_KM : autoDispatchRangeKm;
    }

    /**
     * Tears down the composites, the polling, the areas load and the countdown timer.
     */
    public void onDestroy() {
        Log.d(TAG, "onDestroy() called");
        cancelSubscription();
        cancelNearbyDriverPulling();
        cancelNearbyAreasSubscription();

        cancelTargetDestinationSubscription();

        loadDispatchesSubscription.clear();
        cancelTargetDestinationRequests.clear();
    }

    private void cancelTargetDestinationSubscription() {
        // The field keeps its reference, but unsubscribing an already-stopped subscription has no
        // effect, so repeated calls cause no change.
        if (targetDestinationSubscription != null) targetDestinationSubscription.unsubscribe();
    }

    private void cancelNearbyAreasSubscription() {
        // Nulling the field after unsubscribing makes a second call skip the block.
        if (nearbyAreasSubscription != null && !nearbyAreasSubscription.isUnsubscribed()) {
            Log.v(TAG, "unsubscribe");
            nearbyAreasSubscription.unsubscribe();
            nearbyAreasSubscription = null;
        }
    }

    /**
     * Must be called before init and before any map or location callback, because several methods
     * call mView without a null check.
     */
    public void attachView(HomeView mView) {
        this.mView = mView;
    }

    private void cancelSubscription() {
        mCompositeSubscription.clear();
    }


    /**
     * Shows the new value and circle before the server answers. From a stored 3 km, it displays 4
     * and a 4000 m radius, then sends 4. At 5 km nothing happens. The session changes only on
     * success, and the error path redraws from the session.
     */
    public void increaseAutoDispatchRange() {
        int autoDispatchRangeKm = getAutoDispatchRangeKm();
        if (autoDispatchRangeKm < MAX_AUTO_DISPATCH_RANGE_KM) {
            autoDispatchRangeKm++;
            mView.displayAutoDispatchRange(autoDispatchRangeKm);
            // 0 means onDriverNewLocation has not been called yet, so there is no centre for the
            // circle.
            if (myLat != 0 && myLng != 0) {
                mView.displayAutoDispatchRangeRadiusMeters(myLat, myLng, autoDispatchRangeKm * 1000);
            }
            updateAutoDispatchRange(autoDispatchRangeKm);
        }
    }

    /**
     * Mirror of increaseAutoDispatchRange with a floor of 2 km: from 3 it shows 2 and a 2000 m
     * radius, and at 2 nothing happens.
     */
    public void decreaseAutoDispatchRange() {
        int autoDispatchRangeKm = getAutoDispatchRangeKm();
        if (autoDispatchRangeKm > MIN_AUTO_DISPATCH_RANGE_KM) {
            autoDispatchRangeKm--;
            mView.displayAutoDispatchRange(autoDispatchRangeKm);
            if (myLat != 0 && myLng != 0) {
                mView.displayAutoDispatchRangeRadiusMeters(myLat, myLng, autoDispatchRangeKm * 1000);
            }
            updateAutoDispatchRange(autoDispatchRangeKm);
        }
    }

    /**
     * Double.parseDouble throws NumberFormatException for text that is not a number. Unlike the
     * step methods, this draws the circle even at 0,0.
     */
    public void onDriverNewLocation(String latitude, String longitude) {
        myLat = Double.parseDouble(latitude);
        myLng = Double.parseDouble(longitude);
        mView.displayAutoDispatchRangeRadiusMeters(myLat, myLng, getAutoDispatchRangeKm() * 1000);
    }

    /**
     * Sends the requested range. On success it stores the value the server returns in the session
     * driver and reports it. On failure it redraws the value and circle from the session, which
     * still hold the range from before the request.
     */
    private void updateAutoDispatchRange(int autoDispatchRangeKm) {
        if (updateAutoDispatchRangeSubscription != null && !updateAutoDispatchRangeSubscription.isUnsubscribed()) {
            updateAutoDispatchRangeSubscription.unsubscribe();
        }
        updateAutoDispatchRangeSubscription = updateAutoDispatchRangeUseCase
                .execute(new UpdateAutoDispatchRangeUseCase.Request(autoDispatchRangeKm))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AutoDispatchRangeResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        mView.updateAutoDispatchRangeFailed();
                        mView.displayAutoDispatchRange(getAutoDispatchRangeKm());
                        if (myLat != 0 && myLng != 0) {
                            mView.displayAutoDispatchRangeRadiusMeters(myLat, myLng, getAutoDispatchRangeKm() * 1000);
                        }
                    }

                    @Override
                    public void onNext(AutoDispatchRangeResponse autoDispatchRangeResponse) {
                        Driver driver = mSession.getDriver();
                        // The saved value is the server's, which is what getAutoDispatchRangeKm
                        // will return from now on.
                        driver.setAutoDispatchRangeKm(autoDispatchRangeResponse.getAutoDispatchRangeKm());
                        mSession.saveDriver(driver);
                        mView.updateAutoDispatchRangeSucceed(autoDispatchRangeResponse.getAutoDispatchRangeKm());
                    }
                });
    }

    /***
     *  Start pulling the nearby drivers for every 10 seconds
     */
    public void startNearbyDriverPulling() {
        // interval(0, 10) ticks immediately and then every ten seconds, so the first lookup
        // doesn't wait.
        Log.v(TAG, "nearbyPullRate: " + 10L);
        Log.v(TAG, "startNearbyDriverPulling");
        // Overwrites the field without cancelling; startPulling cancels the old poll first so two
        // polls don't run at once.
        mNearbyDriversPullingSubscription = Observable.interval(0, 10L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.newThread())
                .onBackpressureDrop()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long tick) {
                        Log.v(TAG, ">>>> Find nearby drivers");
                        findNearbyDrivers();
                    }
                });
    }

    /***
     *  Cancel pulling the nearby drivers
     */
    public void cancelNearbyDriverPulling() {
        Log.v(TAG, "cancelNearbyDriverPulling");
        if (mNearbyDriversPullingSubscription != null && !mNearbyDriversPullingSubscription.isUnsubscribed()) {
            Log.v(TAG, "unsubscribe");
            mNearbyDriversPullingSubscription.unsubscribe();
            mNearbyDriversPullingSubscription = null;
        }
    }

    /**
     * Takes the fix only when no position exists yet or the current one came from the last known
     * location. A user-selected point or the permission-denied fallback is kept.
     */
    public void onLocationChangedFix(double lat, double lng) {
        Log.v(TAG, "onLocationChangedFix " + lat + "," + lng);
        if ((mLatitude == null && mLongitude == null)
                || (mLatitude != null && mLongitude != null && locationSource == LocationSource.LAST_KNOWN_LOCATION)) {
            mLatitude = lat;
            mLongitude = lng;
            locationSource = LocationSource.GPS_LOCATION;
            if (isMapReady)
                mView.zoomTo(15f, mLatitude, mLongitude);
        }

        if (isMapReady) {
            mView.showMapLocationButton();
        }
        // Stops updates after any fix, even an ignored one, so each location request yields one
        // fix.
        mView.stopLocationRequest();

    }

    /**
     * Zooms to the known position or else to the fallback point. It then calls
     * onLocationPermissionGranted, which sets the permission flag and asks for location updates,
     * and starts the one-off areas load.
     */
    public void onMapReady() {
        Log.v(TAG, "onMapReady");
        isMapReady = true;
        if (mLatitude != null && mLongitude != null) { // has last known location
            mView.zoomTo(mSudanCenterZoomLevel, mLatitude, mLongitude);
        } else {
            mView.zoomTo(mSudanCenterZoomLevel, mSudanCenterLat, mSudanCenterLng);
        }

        onLocationPermissionGranted();
        // Get Nearby Areas
        getCurrentPeaks();

    }

    /**
     * Asks for updates only when the permission flag is set; the connection flag is recorded but
     * not read here.
     */
    public void onGoogleServiceConnected() {
        Log.v(TAG, "onGoogleServiceConnected");
        isGoogleServiceConnected = true;
        if (mPermissionGranted) {
            mView.requestLocationUpdate();
        }
    }

    /**
     * The map-location button needs a ready map; the update request is made either way.
     */
    public void onLocationPermissionGranted() {
        mPermissionGranted = true;
        if (isMapReady)
            mView.showMapLocationButton();
        mView.requestLocationUpdate();
    }

    /**
     * Sets the fallback point with KRT_CENTER as source. Because the position is now non-null and
     * the source isn't LAST_KNOWN_LOCATION, later GPS fixes are ignored by onLocationChangedFix.
     * updateLastKnownLocation can still replace the point.
     */
    public void onLocationPermissionDenied() {
        Log.v(TAG, "onLocationPermissionDenied");
        mLatitude = mSudanCenterLat;
        mLongitude = mSudanCenterLng;
        locationSource = LocationSource.KRT_CENTER;
        mPermissionGranted = false;

        if (isMapReady)
            mView.zoomTo(mSudanCenterZoomLevel, mLatitude, mLongitude);
    }

    /**
     * Centres lookups on the chosen point and restarts polling there, so the first lookup around
     * it runs at once. The zoom is only logged.
     */
    public void updateLocation(double lat, double lng, float zoom) {
        Log.v(TAG, "updateLocation " + lat + "," + lng);
        Log.v(TAG, "zoom " + zoom);
        mLatitude = lat;
        mLongitude = lng;
        // A selected location takes priority. updateLastKnownLocation will not replace it
        // afterwards.
        locationSource = LocationSource.LAST_SELECTED_LOCATION;
        startPulling();
    }

    /**
     * Ignored once the user has selected a location. Otherwise it takes the device's last known
     * position and, if the map is ready, zooms there at 15f.
     */
    public void updateLastKnownLocation(Double lat, Double lng) {
        if (locationSource != LocationSource.LAST_SELECTED_LOCATION) {
            Log.v(TAG, "updateLastKnownLocation " + lat + "," + lng);
            mLatitude = lat;
            mLongitude = lng;
            locationSource = LocationSource.LAST_KNOWN_LOCATION;
            if (isMapReady) {
                mView.zoomTo(15f, mLatitude, mLongitude);
                mView.showMapLocationButton();
            }
        }

    }

    /**
     * Cancels pending lookups and the old poll before starting a new one, so the composite never
     * mixes requests for the old point with the new.
     */
    private void startPulling() {
        // All subscriptions in the composite are cleared here, including target destination loads,
        // not only the driver requests.
        cancelSubscription();
        cancelNearbyDriverPulling();

        startNearbyDriverPulling();
    }

    /**
     * Does nothing until a position exists. Each request joins mCompositeSubscription, so
     * startPulling and onDestroy can cancel any request still in flight.
     */
    private void findNearbyDrivers() {
        if (mLatitude != null && mLongitude != null) {
            Log.v(TAG, "findNearbyDrivers around: " + mLatitude + "," + mLongitude);
            GetNearbyDriversUseCase.Request request = new GetNearbyDriversUseCase.Request(mLatitude, mLongitude, null);

            Subscription subscription = mGetNearbyDriversUseCase.execute(request)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new DriverLocationListSubscriber());
            mCompositeSubscription.add(subscription);
        }
    }

    /**
     * Loads areas once per onMapReady; the subscription is kept only so onDestroy can cancel it.
     */
    private void getCurrentPeaks() {
        Subscription subscription = mGetNearbyAreasUseCase
                .execute(new GetNearbyAreasUseCase.Request())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new AreasLocationListSubscriber());

        nearbyAreasSubscription = subscription;
    }

    /**
     * Only an UnauthorizeException is handled, by sending the user to login; any other error
     * leaves the map as it is.
     */
    private class AreasLocationListSubscriber extends Subscriber<List<Area>> {

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            if (e instanceof UnauthorizeException) {
                mView.redirectToLoginPage();
            }
        }

        @Override
        public void onNext(List<Area> areas) {
            mView.displayAreas(areas);
        }
    }

    /**
     * Each successful lookup replaces the drivers on the map; errors other than
     * UnauthorizeException are ignored, and the next tick tries again.
     */
    private class DriverLocationListSubscriber extends Subscriber<List<DriverLocation>> {

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            if (e instanceof UnauthorizeException) {
                mView.redirectToLoginPage();
            }
        }

        @Override
        public void onNext(List<DriverLocation> driverLocations) {
            mView.displayDrivers(driverLocations);
        }
    }

    /**
     * Checks run in order and the first matching type wins; an error of any other type shows its
     * own message.
     */
    private class ActiveDispatchListSubscriber extends Subscriber<List<Dispatch>> {

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            Log.v(TAG, String.valueOf(e.getMessage()));
            if (mView != null) {
                mView.hideLoadProgress();
            }

            if (e instanceof TimeoutConnectionException) {
                mView.showTimeoutMessage();
            } else if (e instanceof ClientConnectionException) {
                mView.showErrorMessage(R.string.error_no_internet);
            } else if (e instanceof ApiException) {
                ApiException ae = (ApiException) e;
                ae.getApiErrorResponse().getHttpCode();

                mView.showErrorMessage(ae.getApiErrorResponse().getMessage());
            } else if (e instanceof UnauthorizeException) {
                mView.redirectToLoginPage();
            } else {
                mView.showErrorMessage(e.getMessage());
            }
        }

        @Override
        public void onNext(List<Dispatch> dispatches) {
            if (HomePresenter.this.mView != null) {
                mView.hideLoadProgress();
            }
            // Only the first dispatch is opened; an empty or null list just hides the progress
            // indicator.
            if (dispatches != null && dispatches.size() > 0) {
                // Take the first item to handle the dispatch
                if (HomePresenter.this.mView != null) {
                    mView.startDispatchDetailsActivity(dispatches.get(0));
                }
            }
        }
    }

    /**
     * Does nothing until a response has loaded. An active destination or zero remaining
     * destinations shows an error. Otherwise it opens the picker: with 2 remaining, the picker
     * gets 2 and the server's maximum number of points.
     */
    public void onTargetDestinationsClicked() {
        if (activeDestinationResponse != null) {
            if (activeDestinationResponse.getActiveTargetDestination() != null) {
                if (mView != null) {
                    mView.showErrorMessage(R.string.you_have_an_active_target_destination);
                }
            } else {
                if (activeDestinationResponse.getRemainingTargetDestinations() == 0) {
                    if (mView != null) {
                        mView.showErrorMessage(R.string.target_destinatons_limit_exceeded);
                    }
                } else {
                    mView.openTargetDestinationsPicker(activeDestinationResponse.getRemainingTargetDestinations(), activeDestinationResponse.getMaxTargetDestinationPoints());
                }
            }
        }
    }
}
