/*
 * Shows an incoming food-delivery dispatch offer on a full-screen window that can appear over the
 * lock screen, plays a looping alert, and lets the driver accept or ignore the offer before a
 * countdown ends it. onCreate reads a DispatchMessageDto from the intent and hands its fields to
 * the injected presenter. It then starts both the presenter's visible timer and an Rx timer that
 * leaves for DispatchActivity when the counter runs out. The presenter calls back through the
 * FoodLiveOrderView methods to draw markers, addresses and restaurant info, to show progress,
 * errors and dialogs, and to navigate. Location flows from a GoogleApiClient connected in onStart,
 * and the driver-to-pickup distance can close the offer when it is too large. Dagger injection and
 * view binding must finish before the presenter is used, and the EventBus registration made in
 * onCreate is undone in onDestroy.
 */
package sd.dispatch.liveorder.food

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.core.app.ActivityCompat

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.LocationListener
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.squareup.picasso.Picasso

import java.util.Locale
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

import sd.dispatch.R
import sd.dispatch.application.Session
import sd.dispatch.application.utils.LocaleUtil
import sd.dispatch.commons.BaseActivity
import sd.dispatch.dispatches.events.OrderCanceledEvent
import sd.dispatch.dispatches.presentation.DispatchActivity
import sd.dispatch.dispatches.presentation.TabMode
import sd.dispatch.liveorder.MapActivity
import sd.dispatch.liveorder.food.di.DaggerFoodLiveOrderActivityComponent
import sd.dispatch.liveorder.food.di.FoodLiveOrderActivityModule
import sd.dispatch.onboarding.OnboardingActivity
import sd.dispatch.pushnotification.model.DispatchMessageDto
import sd.dispatch.tracker.TrackerService

/**
 * Acts as the presenter's view and as the map's ready callback, so the presenter can draw on the
 * map only after onMapReady hands it over.
 */
class FoodLiveOrderActivity : BaseActivity(),
        FoodLiveOrderView,
        OnMapReadyCallback {

    /**
     * Bound by ButterKnife.bind in onCreate; reading any of these lateinit views before that call
     * throws UninitializedPropertyAccessException.
     */
    @BindView(R.id.restaurantNameTextView)
    lateinit var restaurantNameTextView: TextView

    @BindView(R.id.restaurantLogoImageView)
    lateinit var restaurantLogoImageView: ImageView

    @BindView(R.id.fromDistanceTextView)
    lateinit var fromDistanceTextView: TextView

    @BindView(R.id.toDistanceTextView)
    lateinit var toDistanceTextView: TextView

    @BindView(sd.dispatch.R.id.fromAddressTextView)
    lateinit var fromAddressTextView: TextView

    @BindView(sd.dispatch.R.id.toAddressTextView)
    lateinit var toAddressTextView: TextView

    @BindView(R.id.counterTextView)
    lateinit var counterTextView: TextView

    @BindView(R.id.ignoreButton)
    lateinit var ignoreButton: Button

    @BindView(R.id.pickupButton)
    lateinit var pickupButton: Button

    /**
     * Filled by the Dagger component in initDaggerComponent, which has to run before
     * mPresenter.init and before any Google API callback reaches the presenter.
     */
    @Inject
    lateinit var mPresenter: FoodLiveOrderPresenter

    @Inject
    lateinit var session: Session

    @Inject
    lateinit var mLocaleUtil: LocaleUtil

    /**
     * Holds the progress dialog from showLoadProgress so that hideLoadProgress and the cancel and
     * timeout paths can dismiss it later.
     */
    private var mDialog: MaterialDialog? = null
    /**
     * Countdown length in milliseconds; the 10000 default is replaced by the counter from the
     * dispatch message before initAutoClose reads it.
     */
    private var mCounter: Long = 10000

    private var mGoogleApiClient: GoogleApiClient? = null
    private var mMap: GoogleMap? = null
    /**
     * A non-null value means location updates were already requested, and requestLocationUpdate
     * uses that as its guard against registering twice.
     */
    private var mLocationListener: LocationListener? = null

    /**
     * Rx timer subscription from initAutoClose, kept so onDestroy can cancel the delayed
     * navigation.
     */
    private var subscribe: Subscription? = null

    /**
     * Created in onStart and stopped in onStop or when the order is canceled.
     */
    private var mediaPlayer: MediaPlayer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        Log.v(TAG, "onCreate")

        // The flags are added before setContentView so the window wakes the screen and shows over
        // the keyguard when an offer arrives on a locked phone.
        val window = window
        window.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
        window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        window.addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_food_dispatch)

        ButterKnife.bind(this)
        // Needed for onOrderCanceledEvent to receive OrderCanceledEvent posts; the matching
        // unregister is in onDestroy.
        EventBus.getDefault().register(this)

        // Injection comes first because the presenter calls below and the GoogleApiClient
        // callbacks all use mPresenter.
        initDaggerComponent()
        initGoogleApiClient()
        initMapFragment()

        // The intent must carry this extra, as getCallIntent provides; a missing extra is cast to
        // a non-null type and throws.
        val dispatchMessageDto = intent.getSerializableExtra(EXTRA_DISPATCH_MESSAGE) as DispatchMessageDto
        val dispatchId = dispatchMessageDto.dispatchId
        val fromAddress = dispatchMessageDto.fromAddress
        val toAddress = dispatchMessageDto.toAddress
        val pickupLat = dispatchMessageDto.pickupLat
        val pickupLng = dispatchMessageDto.pickupLng
        val destLat = dispatchMessageDto.destLat
        val destLng = dispatchMessageDto.destLng
        val distanceKm = dispatchMessageDto.distanceKm
        val price = dispatchMessageDto.price
        val carTypeId = dispatchMessageDto.carTypeId
        // The counter from the message overrides the default and sets both the displayed countdown
        // and the auto-close delay.
        mCounter = dispatchMessageDto.counter
        val note = dispatchMessageDto.note
        val badge = dispatchMessageDto.referenceData

        Log.v(TAG, "dispatchId: " + dispatchId)
        Log.v(TAG, "fromAddress: " + fromAddress)
        // The !! requires the message to carry a destination address.
        Log.v(TAG, "toAddress: " + toAddress!!)
        Log.v(TAG, "pickupLat: " + pickupLat)
        Log.v(TAG, "pickupLng: " + pickupLng)
        Log.v(TAG, "destLat: " + destLat)
        Log.v(TAG, "destLng: " + destLng)
        Log.v(TAG, "distanceKm: " + distanceKm)
        Log.v(TAG, "price: " + price)
        Log.v(TAG, "car type: " + carTypeId)
        Log.v(TAG, "counter: " + mCounter)
        Log.v(TAG, "note: " + note)

        // Both resource arrays are passed unchanged to the presenter together with carTypeId.
        val carTypes = resources.getStringArray(R.array.car_types)
        val carTypeIds = resources.getIntArray(R.array.car_types_id)

        mPresenter.init(dispatchId,
                fromAddress,
                toAddress,
                distanceKm,
                pickupLat,
                pickupLng,
                destLat,
                destLng,
                price,
                carTypeId,
                carTypes,
                carTypeIds,
                note,
                badge)

        // Called only after init, so the presenter already holds the dispatch data it will show.
        mPresenter.viewDispatch()

        // Started last, after the presenter has its data, because the presenter's timer is started
        // from here too.
        initAutoClose()
    }

    override fun onStart() {
        super.onStart()
        Log.v(TAG, "onStart")
        // Connecting on each start leads to onConnected, which tells the presenter location
        // services are available.
        if (mGoogleApiClient != null) {
            mGoogleApiClient!!.connect()
        }
        // Builds an android.resource URI from the package name and the raw sound's resource id.
        val sound = String.format(Locale.US,
                "android.resource://%s/%s",
                packageName,
                R.raw.new_order2)

        if (sound != null) {
            val soundUri = Uri.parse(sound)
            if (soundUri != null) {
                // MediaPlayer.create returns null when the player cannot be prepared, so the alert
                // is skipped in that case.
                mediaPlayer = MediaPlayer.create(applicationContext, soundUri)
                if (mediaPlayer != null) {
                    mediaPlayer!!.start()
                    if (mediaPlayer != null) {
                        // Looping keeps the alert sounding until onStop or a cancel event stops
                        // it.
                        mediaPlayer!!.setLooping(true)
                    }
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        Log.v(TAG, "onStop")

        try {
            if (mediaPlayer != null) {
                if (mediaPlayer!!.isPlaying) {
                    mediaPlayer!!.stop()
                    mediaPlayer!!.release()
                }
            }
        } catch (e: IllegalStateException) {
            // the player may already have been released
        }

    }

    /**
     * Tears down in order: detach the presenter, close the progress dialog, remove location
     * updates, disconnect the client, cancel the timer and leave the event bus.
     */
    override fun onDestroy() {
        Log.v(TAG, "onDestroy")
        super.onDestroy()
        mPresenter.unbindView()
        hideLoadProgress()
        if (mGoogleApiClient != null) {
            if (mGoogleApiClient!!.isConnected) {
                if (mLocationListener != null) {
                    // Location updates are removed while the client is still connected, before
                    // disconnect is called.
                    LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, mLocationListener)
                }
                mGoogleApiClient!!.disconnect()
            }
        }
        // Cancelling the timer stops finishSuccess from starting DispatchActivity after this
        // activity is gone.
        if (subscribe != null) {
            if (!subscribe!!.isUnsubscribed) {
                Log.v(TAG, "unsubscribe subscribe from interval rxjava")
                if (subscribe != null) {
                    subscribe!!.unsubscribe()
                }
            }
        }
        EventBus.getDefault().unregister(this);
    }

    private fun initDaggerComponent() {
        DaggerFoodLiveOrderActivityComponent
                .builder()
                .appComponent(appComponent)
                .foodLiveOrderActivityModule(FoodLiveOrderActivityModule(this))
                .build()
                .inject(this)
    }

    /**
     * The presenter gets whole seconds and the Rx timer gets milliseconds. For example, 15500 ms
     * gives startTimer(15) through integer division, while the timer still fires after 15500 ms
     * and calls finishSuccess on the main thread.
     */
    private fun initAutoClose() {
        mPresenter!!.startTimer((mCounter / 1000).toInt())
        subscribe = Observable.timer(mCounter, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { finishSuccess() }
    }

    private fun initGoogleApiClient() {
        Log.v(TAG, "initGoogleApiClient")
        // The client only requests the LocationServices API; a suspended or failed connection is
        // only logged, so the presenter hears only of successful connections.
        mGoogleApiClient = GoogleApiClient.Builder(this)
                .addApi(LocationServices.API)
                .addConnectionCallbacks(object : GoogleApiClient.ConnectionCallbacks {
                    override fun onConnected(bundle: Bundle?) {
                        Log.v(TAG, "-------------- onConnected")
                        mPresenter!!.onGoogleServiceConnected()
                    }

                    override fun onConnectionSuspended(i: Int) {
                        Log.v(TAG, "-------------- onConnectionSuspended")
                    }
                })
                .addOnConnectionFailedListener { Log.v(TAG, "-------------- onConnectionFailed") }
                .build()
    }

    private fun initMapFragment() {
        // The !! requires the layout to contain the map fragment; getMapAsync later delivers the
        // map to onMapReady.
        val mapFragment = supportFragmentManager.findFragmentById(R.id.mapFragment) as SupportMapFragment?
        mapFragment!!.getMapAsync(this)
    }

    /**
     * Gives the presenter a single location fix. It returns silently when the client is not
     * connected or fine-location permission is missing. A last known fix is used at once if its
     * accuracy radius, in meters, is within the configured maximum. With a maximum of 50, a fix
     * accurate to 30 is sent straight away, while one accurate to 80 leads to live updates
     * instead.
     */
    override fun requestLocationUpdate() {
        Log.v(TAG, "requestLocationUpdate")
        if (mGoogleApiClient != null && mGoogleApiClient!!.isConnected) {
            if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                Log.v(TAG, "Permission is not granted")
                return
            }

            val maxAccuracy = session.appConfig.maxDistanceAccuracy
            val currentLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient)
            if (currentLocation != null && currentLocation.accuracy <= maxAccuracy) {
                Log.v(TAG, "lastLocation: " + currentLocation)
                mPresenter.onLocationChanged(currentLocation.latitude, currentLocation.longitude)
            } else {

                // Prevents a second listener and a second update request when the presenter asks
                // again before a good fix arrives.
                if (mLocationListener != null) {
                    Log.v(TAG, "Already location listener is created")
                    return
                }

                // Inaccurate updates are ignored; the first one within the limit goes to the
                // presenter, and updates stop so it is delivered once.
                mLocationListener = LocationListener { location ->
                    if (location.accuracy <= maxAccuracy) {
                        Log.v(TAG, "onLocationChangedFix: " + location.latitude + "," + location.longitude)
                        mPresenter.onLocationChanged(location.latitude, location.longitude)
                        stopLocationUpdates()
                    } else {
                        Log.v(TAG, "Invalid location accuracy")
                    }
                }

                // High accuracy with a 4000 ms interval, a 2000 ms fastest interval and no minimum
                // displacement, so fixes keep arriving even while the phone is still.
                val mLocationRequest = LocationRequest.create()
                mLocationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
                mLocationRequest.interval = UPDATE_INTERVAL_IN_MILLISECONDS
                mLocationRequest.fastestInterval = FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS
                mLocationRequest.smallestDisplacement = 0f
                LocationServices.FusedLocationApi.requestLocationUpdates(
                        mGoogleApiClient, mLocationRequest, mLocationListener
                )
            }
        } else {
            Log.v(TAG, "Google API client is not connected")
        }
    }

    /**
     * The listener field stays set afterwards, so any later request that falls back to live
     * updates returns at the guard in requestLocationUpdate.
     */
    private fun stopLocationUpdates() {
        LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, mLocationListener)
    }

    /**
     * Called by the presenter with the driver's position and the pickup point, and passes them on
     * to calcDistance.
     */
    override fun calculateDistance(latitude: Double, longitude: Double, pickupLat: Double?, pickupLng: Double?) {
        Log.d(TAG, "calculateDistance() called with: latitude = [$latitude], longitude = [$longitude], pickupLat = [$pickupLat], pickupLng = [$pickupLng]")
        calcDistance(latitude, longitude, pickupLat, pickupLng)
    }

    public override fun openMapPage(pickupLat: Double?,
                                    pickupLng: Double?,
                                    destLat: Double?,
                                    destLng: Double?) {
        // The pickup and destination coordinates go to MapActivity under its four extra keys; this
        // activity stays on the back stack.
        val intent = Intent(this, MapActivity::class.java)
        intent.putExtra("EXTRA_PICKUP_LATITUDE", pickupLat)
        intent.putExtra("EXTRA_PICKUP_LONGITUDE", pickupLng)
        intent.putExtra("EXTRA_DEST_LATITUDE", destLat)
        intent.putExtra("EXTRA_DEST_LONGITUDE", destLng)
        startActivity(intent)
    }

    /**
     * Runs on the main thread. It silences the alert and shows a dialog that cannot be dismissed
     * by back or an outside tap, so Close, which leads to finishSuccess, is the only way out.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOrderCanceledEvent(event: OrderCanceledEvent) {
        hideLoadProgress()
        if (mediaPlayer != null) {
            val isPlaying = mediaPlayer!!.isPlaying
            if (isPlaying) {
                mediaPlayer!!.stop()
                mediaPlayer!!.release()
            }
        }
        MaterialDialog(this)
                .title(R.string.order_canceled_by_client)
                .message(R.string.order_canceled_by_client_msg)
                .positiveButton(R.string.close) {
                    it.dismiss()
                    finishSuccess()
                }
                .cancelable(false)
                .show()
    }

    @OnClick(R.id.pickupButton)
    fun onPickupClicked() {
        // Accepting is handled by the presenter, which reports back through showLoadProgress,
        // finishSuccess or showDispatchTimeoutMsg.
        mPresenter.acceptDispatch()
    }

    @OnClick(R.id.ignoreButton)
    fun onIgnoreClicked() {
        mPresenter.rejectDispatch()
    }

    override fun showErrorMessage(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    override fun showErrorMessage(resId: Int) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show()
    }

    /**
     * Opens DispatchActivity on the Active tab with the accepted dispatch id. CLEAR_TASK together
     * with NEW_TASK replaces the whole task, so this offer screen is removed too.
     */
    override fun finishSuccess(dispatchId: String) {
        val intent = Intent(this, DispatchActivity::class.java)
        intent.putExtra("EXTRA_ORDER_DETAILS", dispatchId)
        intent.putExtra("EXTRA_ORDER_DETAILS_MODE", TabMode.Active)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

    /**
     * Same task-clearing jump to DispatchActivity without an order id; used by the auto-close
     * timer, the dialogs and the distance check.
     */
    public override fun finishSuccess() {
        val intent = Intent(this, DispatchActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

    /**
     * Shown when the presenter learns the dispatch is gone. The progress dialog is closed first,
     * and the only exit is Close, which leads to finishSuccess.
     */
    override fun showDispatchTimeoutMsg() {
        hideLoadProgress()
        MaterialDialog(this)
                .title(R.string.dispatch_timeout)
                .message(R.string.order_has_been_taken_by_someone_else)
                .positiveButton(R.string.close) {
                    it.dismiss()
                    finishSuccess()
                }
                .cancelable(false)
                .show()
    }

    override fun setTimerViewValue(value: String) {
        counterTextView!!.text = value
    }

    /**
     * The buttons appear only when the presenter calls this method.
     */
    override fun showActions() {
        ignoreButton!!.visibility = View.VISIBLE
        pickupButton!!.visibility = View.VISIBLE
    }

    /**
     * Creates a fresh dialog on each call and keeps only the newest one in mDialog.
     */
    override fun showLoadProgress() {
        mDialog = MaterialDialog(this)
                .title(R.string.send_reply)
                .message(R.string.please_wait)
                .cancelable(false)
        mDialog!!.show()
    }

    /**
     * Does nothing when no dialog was ever created or the current one is already hidden.
     */
    override fun hideLoadProgress() {
        if (mDialog != null) {
            if (mDialog!!.isShowing) {
                mDialog!!.dismiss()
            }
        }
    }

    /**
     * Logs out the session, stops TrackerService with the stop flag set in the intent, and opens
     * onboarding in a cleared task so no screen from this session remains.
     */
    override fun redirectToLoginPage() {
        session.logout()
        Log.v(TAG, "---------------- stop the service")
        val trackerService = Intent(this, TrackerService::class.java)
        trackerService.putExtra("EXTRA_STOP_FLAG", true)
        stopService(trackerService)
        val intent = OnboardingActivity.newInstance(this, false)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

    override fun showAddress(fromAddress: String,
                             toAddress: String,
                             distanceKm: Double?) {
        fromAddressTextView!!.text = fromAddress
        toAddressTextView!!.text = toAddress
        Log.v(TAG, distanceKm.toString())
        // The !! requires a distance; the value is formatted through the distance_km string in the
        // US locale.
        toDistanceTextView!!.text = String.format(Locale.US, getString(R.string.distance_km), distanceKm!!)
    }

    /**
     * Location.distanceTo returns meters, shown in kilometers by dividing by 1000; 2500 m appears
     * as 2.5 in the distance_km format. The check below compares the raw meters against
     * maxFoodDispatchDistance. If that limit were 5000, a driver 6200 m away would get the
     * far-dispatch toast and be sent to DispatchActivity.
     */
    private fun calcDistance(lat: Double, lng: Double, startLat: Double?, startLng: Double?) {
        val locationA = Location("origin")
        locationA.latitude = lat
        locationA.longitude = lng

        val locationB = Location("destination")
        // The !! requires the presenter to pass a pickup point.
        locationB.latitude = startLat!!
        locationB.longitude = startLng!!

        val distance = locationA.distanceTo(locationB)
        val distanceText = String.format(Locale.US, getString(R.string.distance_km), distance / 1000)
        fromDistanceTextView!!.text = distanceText


        if (distance > mSession!!.appConfig.maxFoodDispatchDistance) {
            Toast.makeText(this, R.string.far_dispatch, Toast.LENGTH_SHORT).show()
            finishSuccess()
        }
    }

    /**
     * Redraws the map from scratch with one pickup and one drop-off marker, then fits the camera
     * to both points. If the map is not ready yet, the markers and the camera move are all
     * skipped.
     */
    override fun displayMarker(pickupLat: Double?,
                               pickupLng: Double?,
                               dropoffLat: Double?,
                               dropoffLng: Double?) {
        val pickupLatLng = LatLng(pickupLat!!, pickupLng!!)
        val destinationLatLng = LatLng(dropoffLat!!, dropoffLng!!)
        Log.v(TAG, "pickup: " + pickupLatLng)
        Log.v(TAG, "destination: " + destinationLatLng)
        if (mMap != null) {
            mMap!!.clear()
        }

        // The bounds span exactly the two points, so the camera fit depends only on pickup and
        // drop-off.
        val latLngBounds: LatLngBounds = LatLngBounds.builder()
                .include(pickupLatLng)
                .include(destinationLatLng)
                .build()

        val pickupMarker = MarkerOptions()
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_pickup_pin))
                .position(pickupLatLng)
                .title(getString(R.string.start_location))

        val destinationMarker = MarkerOptions()
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_dropoff_pin))
                .position(destinationLatLng)
                .title(getString(R.string.end_location))

        if (mMap != null) {
            mMap!!.addMarker(pickupMarker)
        }
        if (mMap != null) {
            mMap!!.addMarker(destinationMarker)
        }

        moveCamera(latLngBounds)
    }

    /**
     * The logo view is made visible and loaded through Picasso only for a non-empty URL; otherwise
     * it keeps the visibility set by the layout.
     */
    override fun showRestaurantInfo(restaurantName: String, logoUrl: String?) {
        restaurantNameTextView!!.text = restaurantName
        if (!TextUtils.isEmpty(logoUrl)) {
            restaurantLogoImageView!!.visibility = View.VISIBLE
            Picasso.get().load(logoUrl).fit().into(restaurantLogoImageView)
        }
    }

    /**
     * Padding is 35% of the screen width on each side; on a 1080 px wide screen that is 378 px,
     * leaving 324 px across for the route. Passing explicit width and height lets newLatLngBounds
     * work before the map view is laid out.
     */
    private fun moveCamera(bounds: LatLngBounds) {
        val screenWidth = resources.displayMetrics.widthPixels
        val screenHeight = resources.displayMetrics.heightPixels
        val padding = (screenWidth * 0.35).toInt()
        val cu = CameraUpdateFactory.newLatLngBounds(bounds, screenWidth, screenHeight, padding)
        if (mMap != null) {
            mMap!!.animateCamera(cu)
        }
    }

    /**
     * Stores the map for the drawing methods and shows the my-location layer only when
     * fine-location permission is granted. It then tells the presenter the map can now be drawn
     * on.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            if (mMap != null) {
                mMap!!.isMyLocationEnabled = true
            }
            if (mMap != null) {
                mMap!!.setOnMyLocationChangeListener { }
            }
        }
        mPresenter!!.onMapReady()
    }

    /**
     * Unlike finishSuccess, a rejection just closes this activity and returns to whatever was
     * beneath it.
     */
    override fun rejectSuccess() {
        finish()
    }

    companion object {

        private val TAG = "FoodLiveOrderActivity"

        const val EXTRA_DISPATCH_ID = "EXTRA_DISPATCH_ID"
        /**
         * The key under which getCallIntent stores the dispatch message and onCreate reads it
         * back.
         */
        const val EXTRA_DISPATCH_MESSAGE = "EXTRA_DISPATCH_MESSAGE"

        // The desired interval for location updates. Inexact. Updates may be more or less frequent.
        private val UPDATE_INTERVAL_IN_MILLISECONDS: Long = 4000

        /**
         * Half the normal interval, 2000 ms, is the fastest rate at which updates are accepted.
         */
        private val FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS = UPDATE_INTERVAL_IN_MILLISECONDS / 2

        @JvmStatic
        fun getCallIntent(context: Context, dispatchMessageDto: DispatchMessageDto): Intent {
            val intent = Intent(context, FoodLiveOrderActivity::class.java)
            intent.putExtra(FoodLiveOrderActivity.EXTRA_DISPATCH_MESSAGE, dispatchMessageDto)
            return intent
        }
    }

}
