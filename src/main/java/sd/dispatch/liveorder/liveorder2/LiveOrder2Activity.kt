/*
 * Shows incoming orders to a driver as a list laid over a map, plays a looping alert sound while
 * the screen is in the foreground, and lets the driver accept or reject each order. The activity
 * is the view side of LiveOrderPresenter: the presenter pushes dispatches, map markers and
 * navigation results through the LiveOrderView methods, and list callbacks and item changes go
 * back to it. Map drawing waits for onMapReady through a single stored lambda, and location fixes
 * from a GoogleApiClient are passed to the adapter as the driver position. onCreate must inject
 * dependencies before the presenter is bound and initialised, and onDestroy tears down timers,
 * location updates and the event bus subscription.
 */
package sd.dispatch.liveorder.liveorder2

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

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
import com.google.android.gms.maps.model.Dash
import com.google.android.gms.maps.model.Gap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PatternItem
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.maps.android.PolyUtil
import com.google.maps.android.ui.IconGenerator

import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import javax.inject.Inject

import sd.dispatch.databinding.ActivityLiveOrder2Binding

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import sd.dispatch.R
import sd.dispatch.application.Session
import sd.dispatch.application.utils.LocaleUtil
import sd.dispatch.commons.BaseActivity
import sd.dispatch.commons.ViewUtil
import sd.dispatch.dispatches.details.DispatchDetailsActivity
import sd.dispatch.dispatches.details.multipointdispatch.MultiPointDispatchDetailsDetailsActivity
import sd.dispatch.dispatches.events.OrderCanceledEvent
import sd.dispatch.dispatches.presentation.DispatchActivity
import sd.dispatch.dispatches.presentation.TabMode
import sd.dispatch.domain.dispatch.model.Dispatch
import sd.dispatch.domain.dispatch.model.DispatchPoint
import sd.dispatch.domain.pendingdispatch.model.ShortPoint
import sd.dispatch.liveorder.LiveOrderPresenter
import sd.dispatch.liveorder.LiveOrderView
import sd.dispatch.liveorder.MapActivity
import sd.dispatch.liveorder.di.DaggerLiveOrderActivityComponent
import sd.dispatch.liveorder.di.LiveOrderActivityModule
import sd.dispatch.onboarding.OnboardingActivity
import sd.dispatch.tracker.TrackerService

/**
 * Registers itself as the OnMapReadyCallback in onCreate, so the map reference is only set once
 * getMapAsync calls onMapReady.
 */
class LiveOrder2Activity : BaseActivity(), LiveOrderView, OnMapReadyCallback {
    @Inject
    lateinit var presenter: LiveOrderPresenter

    @Inject
    lateinit var session: Session

    @Inject
    lateinit var mLocaleUtil: LocaleUtil
    /**
     * Owns the order list and its per-item countdown timers, which are cancelled when the list
     * empties or the activity is destroyed.
     */
    private var mAdapter: LiveOrder2ListAdapter? = null
    private var mGoogleApiClient: GoogleApiClient? = null
    /**
     * Stays null until requestLocationUpdate has to wait for a fresh fix; while it is non-null,
     * later calls do not register a second listener.
     */
    private var mLocationListener: LocationListener? = null
    /**
     * Collects every marker added by the display methods; it is only appended to in this class.
     */
    private val markers: MutableList<Marker> = mutableListOf()
    /**
     * Created in onResume and released and set back to null in onPause, so each return to the
     * foreground builds a new player.
     */
    private var mediaPlayer: MediaPlayer? = null
    private var map: GoogleMap? = null
    /**
     * Holds at most one pending map action; doOnMapReady replaces it while the map is null, so
     * only the latest request survives until onMapReady runs it.
     */
    private var onMapReadyLambda: () -> Unit = {}
    private var polyline: Polyline? = null
    private var mDialog: MaterialDialog? = null
    /**
     * Inflated lazily on first access, which happens at setContentView, so the views exist before
     * initRecycler and onMapReady use them.
     */
    private val binding by lazy { ActivityLiveOrder2Binding.inflate(layoutInflater) }
    private val recyclerView get() = binding.recyclerView

    /**
     * The window flags are added before super.onCreate so that an incoming order can show over the
     * lock screen and wake the display.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        window.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD)
        window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED)
        window.addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON)
        super.onCreate(savedInstanceState)
        applyTransparentStatusBar()
        setContentView(binding.root)
        applyToolbarTopInset()
        // Injection has to come before initRecycler and the presenter calls below, because they
        // read the injected presenter and session fields.
        initDaggerComponent()
        initRecycler()
        initGoogleApiClient()
        // Registration lets onOrderCanceledEvent receive cancellations on the main thread; it is
        // undone in onDestroy.
        EventBus.getDefault().register(this)
        val mapFragment = supportFragmentManager.findFragmentById(R.id.mapFragment) as SupportMapFragment?
        mapFragment!!.getMapAsync(this)
        // The view is bound before init so any result the presenter produces during init has a
        // view to land on.
        presenter.bindView(this)
        presenter.init()
    }

    override fun onMapReady(map: GoogleMap) {
        this.map = map
        // Traffic is switched off only after the map tiles have loaded.
        map.setOnMapLoadedCallback {
            this.map?.isTrafficEnabled = false
        }

        // A height spec of 0 is MeasureSpec.UNSPECIFIED, so measuredHeight is the list's own
        // content height at the current width rather than a constrained size.
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(recyclerView.width, View.MeasureSpec.EXACTLY), 0)
        // Bottom padding is half the list height plus ViewUtil.dpToPx(40); for a 600 px list that
        // is 300 px plus that value, which keeps markers and camera bounds above the overlaid
        // list.
        this.map?.setPadding(0, 0, 0, recyclerView.measuredHeight / 2 + ViewUtil.dpToPx(40))
        // Runs whatever item change was requested before the map existed; it is a no-op lambda if
        // none was.
        onMapReadyLambda.invoke()
    }

    /**
     * Runs the action now if the map is ready, otherwise parks it for onMapReady, overwriting any
     * action parked earlier.
     */
    private fun doOnMapReady(lambda: () -> Unit) {
        if (map == null) {
            onMapReadyLambda = lambda
        } else {
            lambda.invoke()
        }
    }

    /**
     * Builds an android.resource URI for the new_order raw sound of this package and creates the
     * player only when none exists, so repeated onResume calls reuse a live player.
     */
    private fun initMediaPlayer() {
        val soundUri = String.format(
                Locale.US, "android.resource://%s/%s", packageName, R.raw.new_order)
        soundUri?.let { Uri.parse(it) }?.let {
            if (mediaPlayer == null) {
                mediaPlayer = MediaPlayer.create(applicationContext, it)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The player must exist before the start check further down in this method.
        initMediaPlayer()
        Log.v(TAG, "onResume")
        // Connecting triggers onConnected, which tells the presenter the location service is
        // available.
        if (mGoogleApiClient != null) {
            mGoogleApiClient!!.connect()
        }
        mediaPlayer?.let {
            // The isPlaying check keeps a running alert from being restarted; looping is turned on
            // after start so the sound repeats until onPause.
            if (!it.isPlaying) {
                it.start()
                it.isLooping = true
            }
        }
    }

    override fun onPause() {
        super.onPause()
        Log.v(TAG, "onPause")
        // stop and release can throw IllegalStateException if the player is in the wrong state; it
        // is caught so pausing the activity never crashes.
        try {
            mediaPlayer?.let {
                if (it.isPlaying) {
                    it.stop()
                    it.release()
                    mediaPlayer = null
                }
            }
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    /**
     * Teardown cancels the adapter's timers, detaches the presenter, closes any progress dialog,
     * removes location updates before disconnecting the client, and finally unregisters from the
     * event bus.
     */
    override fun onDestroy() {
        Log.v(TAG, "onDestroy")
        super.onDestroy()
        mAdapter?.cancelCountDownTimers()
        presenter.unbindView()
        hideLoadProgress()
        // Location updates can only be removed through a connected client, so both steps are
        // skipped when it is not connected.
        if (mGoogleApiClient != null && mGoogleApiClient!!.isConnected) {
            if (mLocationListener != null) {
                LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, mLocationListener)
            }
            mGoogleApiClient!!.disconnect()
        }
        EventBus.getDefault().unregister(this)
    }

    /**
     * Called when a new order is sent to the already open screen; the id read from
     * EXTRA_DISPATCH_ID is handed on as is and may be null if the extra is missing.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        val dispatchId = intent?.getStringExtra(EXTRA_DISPATCH_ID)
        presenter.onNewDispatch(dispatchId)
    }

    private fun initRecycler() {
        recyclerView.setHasFixedSize(true)
        // Item changes are routed through doOnMapReady so the presenter only redraws the map for
        // the current position once a map exists.
        recyclerView.addOnItemChangedListener { viewHolder, position ->
            doOnMapReady {
                presenter.onDispatchItemChanged(position)
            }
        }
        mAdapter = LiveOrder2ListAdapter(this, mSession, object : LiveOrder2ListAdapter.LiveDispatchActionListener {
            // Fires when the adapter drops an item by itself; the remaining count decides whether
            // the screen closes.
            override fun onItemRemoved(dispatchesSize: Int) {
                onDispatchItemRemoved(dispatchesSize)
            }

            // Rejection is sent to the presenter first, then the count left in the list is checked
            // so the last rejection closes the screen.
            override fun onReject(dispatchId: String, dispatchesSize: Int) {
                presenter.rejectDispatch(dispatchId)
                onDispatchItemRemoved(dispatchesSize)
            }

            // Accepting only notifies the presenter; the result returns through dispatchAccepted,
            // dispatchV1Accepted or dispatchV2Accepted.
            override fun onAccept(dispatch: Dispatch) {
                presenter.acceptDispatch(dispatch)
            }
        })
        recyclerView.adapter = mAdapter
    }

    override fun displayDispatchesList(dispatches: List<Dispatch>?) {
        mAdapter?.addDispatches(dispatches)
    }

    override fun dispatchAccepted(dispatchId: String) {
        mAdapter?.removeItem(dispatchId)
    }

    override fun clearMap() {
        map?.clear()
    }

    /**
     * Draws a multi-point order: an optional driver marker, a solid route line, a dashed line for
     * the client leg and labelled stop markers, then zooms the camera to fit all markers.
     */
    override fun displayDispatchV2Markers(dispatch: Dispatch) {
        val builder = LatLngBounds.Builder()
        // A coordinate of exactly 0.0 counts as missing, like null, so no driver marker is drawn
        // at latitude 0, longitude 0.
        if (dispatch.driverLatitude != null && dispatch.driverLatitude != 0.0
                && dispatch.driverLongitude != null && dispatch.driverLongitude != 0.0) {
            val driverMarker = map?.addMarker(MarkerOptions()
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_lemon_go))
                    .position(LatLng(dispatch.driverLatitude!!, dispatch.driverLongitude!!))
                    .title(getString(R.string.captain_location))
                    .zIndex(-1f))
            driverMarker?.let {
                markers.add(it)
                builder.include(it.position)
            }
        }

        // The route strings are Google encoded polylines decoded by PolyUtil; polylines are not
        // added to the bounds, so the camera fits only the markers.
        dispatch.routeRef?.let {
            map?.addPolyline(PolylineOptions()
                    .addAll(PolyUtil.decode(it))
                    .color(ContextCompat.getColor(this, R.color.green))
                    .width(8f))
        }

        dispatch.routeRefToClient?.let {
            // Alternates a 15 px gap and a 15 px dash, giving the client leg a dashed look
            // distinct from the solid green route.
            val pattern = listOf<PatternItem>(Gap(15f), Dash(15f))
            map?.addPolyline(PolylineOptions()
                    .addAll(PolyUtil.decode(it))
                    .color(ContextCompat.getColor(this, R.color.light_blue))
                    .pattern(pattern)
                    .width(6f))
        }

        if (dispatch.dispatchPoints != null) {
            // Stops are ordered by sortId before labelling, so the first and last entries are the
            // route ends no matter how the list arrived.
            dispatch.dispatchPoints?.sortedBy { it.sortId }?.toMutableList()?.let { dispatchPoints ->

                if (dispatchPoints.isNotEmpty()) {
                    val point = dispatchPoints.first()
                    val displayName = getDisplayName(point)
                    // Each label is the shortened name plus the distance formatted with the
                    // distance_km string in Locale.US, so the decimal separator is always a dot.
                    val pointLabel = "$displayName (${String.format(Locale.US, getString(R.string.distance_km), point.distanceKm)})"
                    val pickUpMarker = generatePickupAddressMarker(LatLng(point.point.pointLatitude, point.point.pointLongitude), pointLabel)
                    pickUpMarker?.let {
                        markers.add(it)
                        builder.include(it.position)
                    }
                }

                // The last point gets a marker only with two or more points; a single point would
                // otherwise be drawn twice.
                if (dispatchPoints.size >= 2) {
                    val point = dispatchPoints.last()
                    val displayName = getDisplayName(point)
                    val pointLabel = "$displayName (${String.format(Locale.US, getString(R.string.distance_km), point.distanceKm)})"
                    val pickUpMarker = generatePickupAddressMarker(LatLng(point.point.pointLatitude, point.point.pointLongitude), pointLabel)
                    pickUpMarker?.let {
                        markers.add(it)
                        builder.include(it.position)
                    }
                }

                // Intermediate stops between the first and the last point
                if (dispatchPoints.size > 2) {
                    dispatchPoints.remove(dispatchPoints.first())
                    dispatchPoints.remove(dispatchPoints.last())

                    dispatchPoints.forEach { point ->
                        val displayName = getDisplayName(point)
                        val pointLabel = "$displayName (${String.format(Locale.US, getString(R.string.distance_km), point.distanceKm)})"
                        val pickUpMarker = generateEndAddressMarker(LatLng(point.point.pointLatitude, point.point.pointLongitude), pointLabel)
                        pickUpMarker?.let {
                            markers.add(it)
                            builder.include(it.position)
                        }
                    }
                }
            }
        } else {
            // Used only when dispatchPoints is null; shortPoints keep their given order since they
            // are not sorted by sortId.
            dispatch.shortPoints?.toMutableList()?.let { dispatchPoints ->

                if (dispatchPoints.isNotEmpty()) {
                    val point = dispatchPoints.first()
                    val displayName = getDisplayName(point)
                    val pointLabel = "$displayName (${String.format(Locale.US, getString(R.string.distance_km), point.distanceKm)})"
                    val pickUpMarker = generatePickupAddressMarker(LatLng(point.pointLatitude, point.pointLongitude), pointLabel)
                    pickUpMarker?.let {
                        markers.add(it)
                        builder.include(it.position)
                    }
                }

                if (dispatchPoints.size >= 2) {
                    val point = dispatchPoints.last()
                    val displayName = getDisplayName(point)
                    val pointLabel = "$displayName (${String.format(Locale.US, getString(R.string.distance_km), point.distanceKm)})"
                    val pickUpMarker = generatePickupAddressMarker(LatLng(point.pointLatitude, point.pointLongitude), pointLabel)
                    pickUpMarker?.let {
                        markers.add(it)
                        builder.include(it.position)
                    }
                }

                if (dispatchPoints.size > 2) {
                    dispatchPoints.remove(dispatchPoints.first())
                    dispatchPoints.remove(dispatchPoints.last())

                    dispatchPoints.forEach { point ->
                        val displayName = getDisplayName(point)
                        val pointLabel = "$displayName (${String.format(Locale.US, getString(R.string.distance_km), point.distanceKm)})"
                        val pickUpMarker = generateEndAddressMarker(LatLng(point.pointLatitude, point.pointLongitude), pointLabel)
                        pickUpMarker?.let {
                            markers.add(it)
                            builder.include(it.position)
                        }
                    }
                }
            }
        }

        // build throws IllegalStateException when no position was included, as when there is no
        // driver and no points; it is caught so the map is just left unmoved.
        try {
            val bounds = builder.build()
            // The 170 px is the margin kept between the fitted markers and the map edges, on top
            // of the bottom padding set in onMapReady.
            this.map?.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 170))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Keeps at most the first three comma-separated parts of the name and rejoins them with ", ",
     * keeping each part's spaces: "Street 5, District, City, Country" becomes "Street 5,
     * District,  City". Null or empty names become "--".
     */
    private fun getDisplayName(dispatchPoint: DispatchPoint): String {
        dispatchPoint.point.pointDisplayName?.let {
            return if (!TextUtils.isEmpty(it)) {
                if (it.split(",").size < 3) {
                    it.split(",").joinToString()
                } else {
                    it.split(",").subList(0, 3).joinToString()
                }
            } else {
                "--"
            }
        }
        return "--"
    }

    /**
     * Same shortening rule as the DispatchPoint overload, applied to the name carried directly on
     * a ShortPoint.
     */
    private fun getDisplayName(shortPoint: ShortPoint): String {
        shortPoint.pointDisplayName?.let {
            return if (!TextUtils.isEmpty(it)) {
                if (it.split(",").size < 3) {
                    it.split(",").joinToString()
                } else {
                    it.split(",").subList(0, 3).joinToString()
                }
            } else {
                "--"
            }
        }
        return "--"
    }

    /**
     * Renders the pickup layout with the given text into a bitmap through IconGenerator with no
     * background, so only the layout itself shows; the anchor puts the icon's bottom-right corner
     * on the coordinate.
     */
    private fun generatePickupAddressMarker(latLng: LatLng, content: String): Marker? {
        val inflater = LayoutInflater.from(this)
        val view = inflater.inflate(R.layout.pickup_map_address_marker_layout, null, false)
        val textView = view.findViewById<TextView>(R.id.addressTextView)
        textView.text = content
        val iconGenerator = IconGenerator(this)
        iconGenerator.setBackground(null)
        iconGenerator.setContentView(view)

        return map?.addMarker(MarkerOptions()
                .position(latLng)
                .icon(BitmapDescriptorFactory.fromBitmap(iconGenerator.makeIcon()))
                .anchor(1f, 1f))
    }

    /**
     * Uses the drop-off layout anchored at bottom centre, so the icon sits directly above the
     * coordinate; this is the style used for intermediate stops.
     */
    private fun generateEndAddressMarker(latLng: LatLng, content: String): Marker? {
        val inflater = LayoutInflater.from(this)
        val view = inflater.inflate(R.layout.dropoff_map_address_marker_layout, null, false)
        val textView = view.findViewById<TextView>(R.id.addressTextView)
        textView.text = content
        val iconGenerator = IconGenerator(this)
        iconGenerator.setBackground(null)
        iconGenerator.setContentView(view)

        return map?.addMarker(MarkerOptions()
                .position(latLng)
                .icon(BitmapDescriptorFactory.fromBitmap(iconGenerator.makeIcon()))
                .anchor(0.5f, 1f))
    }

    /**
     * Uses the drop-off layout like generateEndAddressMarker but with a bottom-right anchor,
     * matching the pickup marker's placement.
     */
    private fun generateDropoffAddressMarker(latLng: LatLng, content: String): Marker? {
        val inflater = LayoutInflater.from(this)
        val view = inflater.inflate(R.layout.dropoff_map_address_marker_layout, null, false)
        val textView = view.findViewById<TextView>(R.id.addressTextView)
        textView.text = content
        val iconGenerator = IconGenerator(this)
        iconGenerator.setBackground(null)
        iconGenerator.setContentView(view)

        return map?.addMarker(MarkerOptions()
                .position(latLng)
                .icon(BitmapDescriptorFactory.fromBitmap(iconGenerator.makeIcon()))
                .anchor(1f, 1f))
    }


    /**
     * Draws a single pickup and drop-off order; both labels show the time now plus
     * estimatedDuration minutes, e.g. 2:50 PM plus 25 minutes gives "03:15 PM".
     */
    override fun displayDispatchV1Markers(dispatch: Dispatch) {
        val builder = LatLngBounds.Builder()
        val pickUpMarker = generatePickupAddressMarker(LatLng(dispatch.pickUpLatitude, dispatch.pickUpLongitude),
                SimpleDateFormat("hh:mm aa", Locale.US).format(Calendar.getInstance().also {
                    it.add(Calendar.MINUTE, dispatch.estimatedDuration)
                }.time))
        pickUpMarker?.let {
            markers.add(it)
            builder.include(it.position)
        }

        // As with the driver, a drop-off coordinate of 0.0 is treated as absent and no drop-off
        // marker is drawn.
        if (dispatch.dropOffLatitude != null && dispatch.dropOffLatitude != 0.0
                && dispatch.dropOffLongitude != null && dispatch.dropOffLongitude != 0.0) {
            val dropOffMarker = generateDropoffAddressMarker(LatLng(dispatch.dropOffLatitude!!, dispatch.dropOffLongitude!!),
                    SimpleDateFormat("hh:mm aa", Locale.US).format(Calendar.getInstance().also {
                        it.add(Calendar.MINUTE, dispatch.estimatedDuration)
                    }.time)
            )

            dropOffMarker?.let {
                markers.add(it)
                builder.include(it.position)
            }
        }

        if (dispatch.driverLatitude != null && dispatch.driverLatitude != 0.0
                && dispatch.driverLongitude != null && dispatch.driverLongitude != 0.0) {
            val driverMarker = map?.addMarker(MarkerOptions()
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_lemon_go))
                    .position(LatLng(dispatch.driverLatitude!!, dispatch.driverLongitude!!))
                    .title(getString(R.string.captain_location))
                    .zIndex(-1f))
            driverMarker?.let {
                markers.add(it)
                builder.include(it.position)
            }
        }

        // Both route lines here are drawn 12 px wide.
        dispatch.routeRef?.let {
            map?.addPolyline(PolylineOptions()
                    .addAll(PolyUtil.decode(it))
                    .color(ContextCompat.getColor(this, R.color.green))
                    .width(12f))
        }

        dispatch.routeRefToClient?.let {
            val pattern = listOf<PatternItem>(Gap(15f), Dash(15f))
            map?.addPolyline(PolylineOptions()
                    .addAll(PolyUtil.decode(it))
                    .color(ContextCompat.getColor(this, R.color.light_blue))
                    .pattern(pattern)
                    .width(12f))
        }

        // There is no try around this build; the pickup marker is normally the bounds' first
        // point, and the map is null only before onMapReady.
        val bounds = builder.build()
        this.map?.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 170))
    }

    override fun addDispatchToList(dispatch: Dispatch?) {
        mAdapter?.addItem(dispatch)
    }

    /**
     * Builds the activity's Dagger component from the shared app component and injects the
     * presenter, session and locale helper fields.
     */
    private fun initDaggerComponent() {
        DaggerLiveOrderActivityComponent
                .builder()
                .appComponent(appComponent)
                .liveOrderActivityModule(LiveOrderActivityModule())
                .build()
                .inject(this)
    }

    private fun initGoogleApiClient() {
        Log.v(TAG, "initGoogleApiClient")
        // Only the location API is added; a successful connection is what lets the presenter go on
        // to ask for a location update.
        mGoogleApiClient = GoogleApiClient.Builder(this)
                .addApi(LocationServices.API)
                .addConnectionCallbacks(object : GoogleApiClient.ConnectionCallbacks {
                    override fun onConnected(bundle: Bundle?) {
                        Log.v(TAG, "-------------- onConnected")
                        presenter.onGoogleServiceConnected()
                    }

                    // Suspension and failure are only logged; nothing is retried here.
                    override fun onConnectionSuspended(i: Int) {
                        Log.v(TAG, "-------------- onConnectionSuspended")
                    }
                })
                .addOnConnectionFailedListener {
                    Log.v(TAG, "-------------- onConnectionFailed")
                }.build()
    }

    /**
     * Needs a connected client and a granted fine-location permission; otherwise it returns
     * without doing anything.
     */
    override fun requestLocationUpdate() {
        Log.v(TAG, "requestLocationUpdate")
        if (mGoogleApiClient == null || !mGoogleApiClient!!.isConnected) {
            Log.v(TAG, "Google API client is not connected")
            return
        }
        if (ActivityCompat.checkSelfPermission(this,
                        Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            Log.v(TAG, "Permission is not granted")
            return
        }
        // The configured maximum is compared with Location.accuracy, which is a radius in metres,
        // so a smaller value means a stricter fix.
        val maxDistanceAccuracy = mSession.appConfig.maxDistanceAccuracy
        val lastLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient)
        // A cached last location that is accurate enough is used at once, avoiding a wait for a
        // fresh fix.
        if (lastLocation != null && lastLocation.accuracy <= maxDistanceAccuracy) {
            Log.v(TAG, "lastLocation: $lastLocation")
            mAdapter?.onDriverLocationUpdated(lastLocation.latitude, lastLocation.longitude)
        } else {
            if (mLocationListener != null) {
                Log.v(TAG, "Already location listener is created")
                return
            }
            // Fixes worse than the limit are ignored; the first good fix goes to the adapter and
            // stops further updates.
            mLocationListener = LocationListener { location ->
                if (location.accuracy <= maxDistanceAccuracy) {
                    Log.v(TAG, "onLocationChangedFix: " + location.latitude + "," + location.longitude)
                    mAdapter?.onDriverLocationUpdated(location.latitude, location.longitude)
                    stopLocationUpdates()
                } else {
                    Log.v(TAG, "Invalid location accuracy")
                }
            }
            // Asks for high-accuracy fixes about every 4 s, accepts them as often as every 2 s,
            // and reports them regardless of distance moved.
            val request = LocationRequest.create()
            request.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            request.interval = UPDATE_INTERVAL_IN_MILLISECONDS
            request.fastestInterval = FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS
            request.smallestDisplacement = 0f
            LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, request, mLocationListener)
        }
    }

    /**
     * Removes this activity's listener from the client; the field itself is not cleared here.
     */
    private fun stopLocationUpdates() {
        LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, mLocationListener)
    }

    /**
     * Passes the three coordinate pairs to MapActivity as extras under fixed keys.
     */
    fun openMapPage(pickupLat: Double?, pickupLng: Double?,
                    destLat: Double?, destLng: Double?,
                    driverLat: Double?, driverLng: Double?) {
        val intent = Intent(this, MapActivity::class.java)
        // The cast picks the Serializable overload of putExtra, which accepts the nullable Double
        // directly.
        intent.putExtra("EXTRA_PICKUP_LATITUDE", pickupLat as Serializable?)
        intent.putExtra("EXTRA_PICKUP_LONGITUDE", pickupLng as Serializable?)
        intent.putExtra("EXTRA_DEST_LATITUDE", destLat as Serializable?)
        intent.putExtra("EXTRA_DEST_LONGITUDE", destLng as Serializable?)
        intent.putExtra("EXTRA_DRIVER_LATITUDE", driverLat as Serializable?)
        intent.putExtra("EXTRA_DRIVER_LONGITUDE", driverLng as Serializable?)
        startActivity(intent)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOrderCanceledEvent(event: OrderCanceledEvent) {
        mAdapter?.removeItem(event.dispatchId)
    }

    override fun showErrorMessage(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    override fun showErrorMessage(resId: Int) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show()
    }

    /**
     * CLEAR_TASK together with NEW_TASK empties the task, so this screen is gone once the dispatch
     * list opens in the Active tab focused on the accepted order.
     */
    override fun finishSuccess(dispatchId: String) {
        val intent = Intent(this, DispatchActivity::class.java)
        intent.putExtra("EXTRA_ORDER_DETAILS", dispatchId)
        intent.putExtra("EXTRA_ORDER_DETAILS_MODE", TabMode.Active as Serializable?)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

    /**
     * Opens the dispatch list in a fresh task with no order preselected; it is called when no live
     * orders remain.
     */
    override fun finishSuccess() {
        val intent = Intent(this, DispatchActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

    /**
     * Opens the details screen for single pickup and drop-off orders; the dispatch goes across as
     * a Serializable extra.
     */
    override fun dispatchV1Accepted(dispatch: Dispatch) {
        val intent = Intent(this, DispatchDetailsActivity::class.java)
        intent.putExtra("EXTRA_DISPATCH", dispatch as Serializable?)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

    /**
     * Opens the multi-point details screen for orders drawn by displayDispatchV2Markers.
     */
    override fun dispatchV2Accepted(dispatch: Dispatch) {
        val intent = Intent(this, MultiPointDispatchDetailsDetailsActivity::class.java)
        intent.putExtra("EXTRA_DISPATCH", dispatch as Serializable?)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

    /**
     * Closes any progress dialog and shows a dialog that cannot be cancelled; on Close the order
     * is removed and, if none remain, the screen closes.
     */
    override fun showDispatchTimeoutMsg(dispatchId: String) {
        hideLoadProgress()
        MaterialDialog(this).show {
            title(R.string.dispatch_timeout)
            message(R.string.order_has_been_taken_by_someone_else)
            positiveButton(R.string.close) {
                it.dismiss()
                mAdapter?.removeItem(dispatchId)
                // A null adapter counts as an empty list here, which also leads to finishSuccess.
                onDispatchItemRemoved(mAdapter?.itemCount ?: 0)
            }
            cancelable(false)
        }
    }

    override fun showLoadProgress() {
        // The shown dialog is stored so hideLoadProgress can dismiss it later.
        mDialog = MaterialDialog(this).show {
            title(R.string.send_reply)
            message(R.string.please_wait)
            cancelable(false)
        }
    }

    override fun hideLoadProgress() {
        // isShowing == true is false for a null dialog, so this is safe to call when nothing was
        // shown, as onDestroy does.
        if (mDialog?.isShowing == true) {
            mDialog?.dismiss()
        }
    }

    /**
     * Logs the session out, stops the tracker service, then opens onboarding in a cleared task so
     * the driver cannot navigate back.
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

    /**
     * Only an empty list leads anywhere: timers are cancelled and the dispatch list opens; any
     * other count leaves the screen as is.
     */
    private fun onDispatchItemRemoved(dispatchesSize: Int) {
        if (dispatchesSize == 0) {
            mAdapter?.cancelCountDownTimers()
            finishSuccess()
        }
    }

    companion object {
        /**
         * Key of the order id that onNewIntent reads from the incoming intent.
         */
        const val EXTRA_DISPATCH_ID = "EXTRA_DISPATCH_ID"

        private const val TAG = "LiveOrder2Activity"

        /**
         * Intervals in milliseconds for the fallback location request in requestLocationUpdate.
         */
        private const val UPDATE_INTERVAL_IN_MILLISECONDS: Long = 4000
        private const val FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS: Long = 2000
    }
}
