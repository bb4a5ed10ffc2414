/*
 * Shows incoming dispatch offers as a horizontally snapping card list over a Huawei map, and hands
 * card changes, accepts and rejects to an injected presenter, which answers through the
 * LiveOrderView methods here. onCreate injects dependencies, builds the card adapter, registers
 * for EventBus cancel events, requests the map asynchronously, and only then binds and starts the
 * presenter. Work that needs the map, such as reacting to a card change, is held by doOnMapReady
 * until onMapReady stores the map. The two marker methods draw driver, stop and route overlays and
 * fit the camera to the markers. A looping alert sound plays while the screen is resumed, and once
 * the list empties or an offer is accepted the activity opens another screen in a fresh task.
 */
package sd.dispatch.liveorder.liveorder2

import android.content.Intent
import android.location.LocationListener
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

import androidx.core.content.ContextCompat

import com.afollestad.materialdialogs.MaterialDialog
import com.google.maps.android.PolyUtil
import com.google.maps.android.ui.IconGenerator
import com.huawei.hms.maps.CameraUpdateFactory
import com.huawei.hms.maps.HuaweiMap
import com.huawei.hms.maps.OnMapReadyCallback
import com.huawei.hms.maps.SupportMapFragment
import com.huawei.hms.maps.model.BitmapDescriptorFactory
import com.huawei.hms.maps.model.Dash
import com.huawei.hms.maps.model.Gap
import com.huawei.hms.maps.model.LatLng
import com.huawei.hms.maps.model.LatLngBounds
import com.huawei.hms.maps.model.Marker
import com.huawei.hms.maps.model.MarkerOptions
import com.huawei.hms.maps.model.Polyline
import com.huawei.hms.maps.model.PolylineOptions
import com.yarolegovich.discretescrollview.DiscreteScrollView

import java.util.Locale

import javax.inject.Inject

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
import sd.dispatch.maps.MapExtension.Companion.toHuaweiLatLng
import sd.dispatch.onboarding.OnboardingActivity
import sd.dispatch.tracker.TrackerService

/**
 * Implements LiveOrderView for the presenter and OnMapReadyCallback for the map fragment. The map
 * reference, the pending map action and the card adapter are shared by the view callbacks, the
 * adapter listener and the EventBus handler, all on the main thread.
 */
class HuaweiLiveOrderActivity : BaseActivity(), LiveOrderView, OnMapReadyCallback {

    companion object {
        /**
         * Desired interval for location updates. Inexact. Updates may be more or less frequent.
         */
        private const val UPDATE_INTERVAL_IN_MILLISECONDS = 4000L

        /**
         * The fastest rate for active location updates. Updates will never be more frequent
         * than this value.
         */
        private const val FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS = UPDATE_INTERVAL_IN_MILLISECONDS / 2

        // Tag for logging
        private const val TAG = "LiveOrder2Activity"

        /**
         * Intent extra key whose string value onNewIntent passes to the presenter as the new
         * dispatch id.
         */
        const val EXTRA_DISPATCH_ID = "EXTRA_DISPATCH_ID"
    }

    /**
     * Filled by initDaggerComponent in onCreate, so it must not be touched before that call.
     */
    @Inject
    lateinit var presenter: LiveOrderPresenter
    @Inject
    lateinit var mLocaleUtil: LocaleUtil
    @Inject
    lateinit var session: Session

    /**
     * Holds the "please wait" dialog from showLoadProgress so hideLoadProgress and onDestroy can
     * dismiss it later.
     */
    private var mDialog: MaterialDialog? = null
    /**
     * Pending action that runs once the map arrives. It holds one action only, so a later call to
     * doOnMapReady before the map is ready replaces an earlier one.
     */
    private var onMapReadyLambda :  () -> Unit = { }
    /**
     * Stays null until onMapReady, and every map call here uses ?. so drawing before that point
     * does nothing.
     */
    private var map: HuaweiMap? = null
    /**
     * Every marker added by the display methods is appended here along with being placed on the
     * map.
     */
    private val markers: MutableList<Marker> = mutableListOf()
    private var polyline: Polyline? = null
    private var mLocationListener: LocationListener? = null

    private var mAdapter: LiveOrder2ListAdapter? = null
    /**
     * Created in onResume and released in onPause only when it was playing; otherwise the same
     * instance is reused on the next resume.
     */
    private var mediaPlayer: MediaPlayer? = null

    /**
     * Measures the card list with its current width fixed and its height unspecified to get its
     * natural height. It then sets the map's bottom padding to half that height plus 40dp, so
     * camera fits and centring leave room for the cards laid over the map. For example, a 400px
     * list on a device where 40dp is 120px gives 320px of padding. The pending action runs last,
     * once the map field is set.
     */
    override fun onMapReady(map: HuaweiMap) {
        this.map = map
        this.map?.setOnMapLoadedCallback { this.map?.setTrafficEnabled(false) }
        findViewById<DiscreteScrollView>(R.id.recyclerView).measure(
                View.MeasureSpec.makeMeasureSpec(findViewById<DiscreteScrollView>(R.id.recyclerView).width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.UNSPECIFIED)
        this.map?.setPadding(0, 0, 0, findViewById<DiscreteScrollView>(R.id.recyclerView).measuredHeight/2 + ViewUtil.dpToPx(40) )
        onMapReadyLambda()
    }



    /**
     * Runs the action now if the map exists; otherwise stores it for onMapReady. This lets
     * card-change events that arrive before the asynchronous map load still be handled.
     */
    private fun doOnMapReady(lambda: () -> Unit) {
        if (map == null) {
            onMapReadyLambda = lambda
        } else {
            lambda()
        }
    }

    /**
     * The window flags go in before super.onCreate and setContentView, so the offer screen can
     * appear over the lock screen and wake the display.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // show over the lock screen and wake the display
        window.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD)
        window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED)
        window.addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON)
        super.onCreate(savedInstanceState)
        applyTransparentStatusBar()
        setContentView(R.layout.activity_huawei_live_order)
        applyToolbarTopInset()

        // Injection comes first because the adapter, the presenter and the session are all used by
        // the steps that follow.
        initDaggerComponent()
        initRecycler()
        initGoogleApiClient()

        // Registered before the presenter starts, so cancel events posted during init are not
        // missed; onDestroy unregisters.
        EventBus.getDefault().register(this)

        initMapFragment()

        // Binding after the map request means the presenter can already call view methods; drawing
        // calls made before the map arrives become no-ops because map is still null.
        presenter.bindView(this)
        presenter.init()
    }

    private fun initMapFragment(){
        // The cast throws if the layout's mapFragment is not a SupportMapFragment; getMapAsync
        // later calls onMapReady on this activity.
        val mapFragment = supportFragmentManager.findFragmentById(R.id.mapFragment) as SupportMapFragment
        mapFragment.getMapAsync(this)
    }

    /**
     * Builds an android.resource URI from the package name and the raw sound id, and creates the
     * player only when none exists, so repeated resumes do not stack players.
     */
    private fun initMediaPlayer(){
        val notificationSoundUri = Uri.parse(String.format(Locale.US,
                "android.resource://%s/%s", packageName, R.raw.new_order2))
        if (notificationSoundUri != null) {
            if(mediaPlayer == null)
                mediaPlayer = MediaPlayer.create(applicationContext, notificationSoundUri)

        }
    }

    /**
     * Starts looping playback on each resume unless it is already playing. Looping is set right
     * after start, so the sound repeats until onPause stops it.
     */
    override fun onResume() {
        super.onResume()
        initMediaPlayer()
        Log.v(TAG, "onResume")
        if (mediaPlayer != null && !mediaPlayer!!.isPlaying) {
            mediaPlayer?.start()
            mediaPlayer?.isLooping = true
        }
    }

    /**
     * Stops and releases only a playing player and clears the field so onResume creates a new one.
     * The catch covers an IllegalStateException from isPlaying or stop when the player is in an
     * invalid state.
     */
    override fun onPause() {
        super.onPause()
        Log.v(TAG, "onPause")
        try {
            if (mediaPlayer != null && mediaPlayer?.isPlaying!!) {
                mediaPlayer?.stop()
                mediaPlayer?.release()
                mediaPlayer = null
            }
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }

    }

    /**
     * Cancels the adapter's countdown timers, detaches the presenter, dismisses any progress
     * dialog and unregisters from EventBus, so no callback reaches a destroyed activity.
     */
    override fun onDestroy() {
        Log.v(TAG, "onDestroy")
        super.onDestroy()
        mAdapter?.cancelCountDownTimers()
        presenter.unbindView()
        hideLoadProgress()
        EventBus.getDefault().unregister(this)
    }

    /**
     * A new offer delivered to the running activity goes to the presenter; the id is null when the
     * intent or extra is missing.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        presenter.onNewDispatch(intent?.getStringExtra(EXTRA_DISPATCH_ID))
    }

    private fun initRecycler() {
        findViewById<DiscreteScrollView>(R.id.recyclerView).setHasFixedSize(true)
        // Each snap to a new card asks the presenter to handle that position, deferred through
        // doOnMapReady so the map exists before it draws.
        findViewById<DiscreteScrollView>(R.id.recyclerView).addOnItemChangedListener { viewHolder, adapterPosition ->
            doOnMapReady {
                presenter.onDispatchItemChanged(adapterPosition)
            }

        }

        // The adapter reports list changes back here. Removal and reject both check whether the
        // list is now empty, a reject also tells the presenter, and accept passes the whole
        // dispatch to the presenter.
        mAdapter = LiveOrder2ListAdapter(this, mSession, object : LiveOrder2ListAdapter.LiveDispatchActionListener {
            override fun onItemRemoved(dispatchesSize: Int) {
                onDispatchItemRemoved(dispatchesSize)
            }

            override fun onReject(dispatchId: String, dispatchesSize: Int) {
                presenter.rejectDispatch(dispatchId)
                onDispatchItemRemoved(dispatchesSize)
            }

            override fun onAccept(dispatch: Dispatch) {
                presenter.acceptDispatch(dispatch)
            }
        })
        findViewById<DiscreteScrollView>(R.id.recyclerView).adapter = mAdapter

    }

    /**
     * Adds the presenter's list to the adapter; a null list is passed on as is.
     */
    override fun displayDispatchesList(dispatches: List<Dispatch>?) {
        mAdapter?.addDispatches(dispatches)

    }

    /**
     * Removes the accepted offer's card by id.
     */
    override fun dispatchAccepted(dispatchId: String) {
        mAdapter?.removeItem(dispatchId)
    }

    override fun clearMap() {
        map?.clear()
    }

    /**
     * Draws a multi-point dispatch: the driver icon, the solid green route, a dashed light-blue
     * route toward the client, then stop markers, and collects every marker position into a bounds
     * builder. The route lines are not added to the bounds, so the camera fits markers only.
     */
    override fun displayDispatchV2Markers(dispatch: Dispatch) {
        var latLngBuilder = LatLngBounds.Builder()

        // A zero coordinate is treated like a missing one, so no driver icon appears at 0,0. The
        // driver icon uses zIndex -1 so it draws beneath the address labels.
        if (dispatch.driverLatitude != null
                && dispatch.driverLatitude != 0.0
                && dispatch.driverLongitude != null
                && dispatch.driverLongitude != 0.0) {

            val driverMarker = map?.addMarker(MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_lemon_go)).position(LatLng(dispatch.driverLatitude!!, dispatch.driverLongitude!!)).title(getString(R.string.captain_location)).zIndex(-1f))

            if (driverMarker != null) {
                markers.add(driverMarker)
                latLngBuilder.include(driverMarker.position)
            }

        }

        dispatch.routeRef?.let {
            // Decodes the encoded polyline string into Huawei LatLngs; this route is drawn wider
            // (8) than the client route.
            map?.addPolyline(PolylineOptions().addAll(PolyUtil.decode(it).map { it.toHuaweiLatLng() }).color(ContextCompat.getColor(this, R.color.green)).width(8f))
        }

        dispatch.routeRefToClient?.let {
            // Repeating 15px gap then 15px dash, drawn at width 6.
            val PATTERN_DASHED = listOf(Gap(15f), Dash(15f))
            map?.addPolyline(PolylineOptions().addAll(PolyUtil.decode(it).map { it.toHuaweiLatLng() }).color(ContextCompat.getColor(this, R.color.light_blue)).pattern(PATTERN_DASHED).width(6f))
        }


        // This branch runs whenever dispatchPoints is non-null, even if empty. The let block ends
        // in a Unit-valued if, so the shortPoints fallback runs only when dispatchPoints is null.
        dispatch.dispatchPoints?.let {
            // Sorting by sortId fixes which stops are the ends. For example, sortIds 3, 1, 2, 4
            // become 1, 2, 3, 4: 1 and 4 get green pickup-style markers and 2 and 3 get plain
            // ones.
            val dispatchPoints = dispatch.dispatchPoints!!.sortedWith(compareBy { it.sortId })
                    .toMutableList()
            if (!dispatchPoints.isEmpty()) {

                val startPoint = dispatchPoints.first()

                val baseDisplayName = getDisplayName(startPoint)

                val distanceString = String.format(Locale.US,
                        getString(R.string.distance_km), startPoint.distanceKm)

                val displayName = "$baseDisplayName ($distanceString)"
                // point!! throws if a stop has no point data.
                val startMarker = generateGreenAddressMarker(LatLng(startPoint.point!!.pointLatitude, startPoint.point!!.pointLongitude), displayName)

                if (startMarker != null) {
                    markers.add(startMarker)
                    latLngBuilder.include(startMarker.position)
                }
            }
            // With exactly one stop, that stop is only drawn once as the start marker.
            if (dispatchPoints.size >= 2) {
                val endPoint = dispatchPoints.last()

                val baseDisplayName = getDisplayName(endPoint)

                val distanceString = String.format(Locale.US,
                        getString(R.string.distance_km), endPoint.distanceKm)

                val displayName = "$baseDisplayName ($distanceString)"
                val endMarker = generateGreenAddressMarker(LatLng(endPoint.point!!.pointLatitude, endPoint.point!!.pointLongitude), displayName)

                if (endMarker != null) {
                    markers.add(endMarker)
                    latLngBuilder.include(endMarker.position)
                }
            }

            // Drops both ends from the sorted copy so the loop below labels only the intermediate
            // stops.
            if (dispatchPoints.size > 2) {
                dispatchPoints.remove(dispatchPoints.first())
                dispatchPoints.remove(dispatchPoints.last())
                for (point: DispatchPoint in dispatchPoints) {

                    val baseDisplayName = getDisplayName(point)

                    val distanceString = String.format(Locale.US,
                            getString(R.string.distance_km), point.distanceKm)

                    val displayName = "$baseDisplayName ($distanceString)"

                    val branchMarker = generateAddressMarker(LatLng(point.point!!.pointLatitude, point.point!!.pointLongitude), displayName)

                    if (branchMarker != null) {
                        markers.add(branchMarker)
                        latLngBuilder.include(branchMarker.position)
                    }
                }
            }
        } ?: run {
            // Short points are used in the order given, without sorting; the first and last again
            // get green markers and the middle ones plain ones.
            dispatch.shortPoints?.let {
                // This is a copy, so removing the ends below leaves dispatch.shortPoints whole.
                val dispatchPoints: MutableList<ShortPoint> = it.toMutableList()
                if (!dispatchPoints.isEmpty()) {

                    val startPoint = dispatchPoints.first()


                    val baseDisplayName = getDisplayName(startPoint)

                    val distanceString = String.format(Locale.US,
                            getString(R.string.distance_km), startPoint.distanceKm)

                    val displayName = "$baseDisplayName ($distanceString)"
                    val startMarker = generateGreenAddressMarker(LatLng(startPoint.pointLatitude, startPoint.pointLongitude), displayName)

                    if (startMarker != null) {
                        markers.add(startMarker)
                        latLngBuilder.include(startMarker.position)
                    }
                }
                if (dispatchPoints.size >= 2) {
                    val endPoint = dispatchPoints.last()


                    val baseDisplayName = getDisplayName(endPoint)

                    val distanceString = String.format(Locale.US,
                            getString(R.string.distance_km), endPoint.distanceKm)

                    val displayName = "$baseDisplayName ($distanceString)"

                    val endMarker = generateGreenAddressMarker(LatLng(endPoint.pointLatitude, endPoint.pointLongitude), displayName)

                    if (endMarker != null) {
                        markers.add(endMarker)
                        latLngBuilder.include(endMarker.position)
                    }
                }

                // Removing the ends from the copy leaves only the middle stops for the loop below.
                if (dispatchPoints.size > 2) {
                    dispatchPoints.remove(dispatchPoints.first())
                    dispatchPoints.remove(dispatchPoints.last())

                    for (point: ShortPoint in dispatchPoints) {

                        val baseDisplayName = getDisplayName(point)

                        val distanceString = String.format(Locale.US,
                                getString(R.string.distance_km), point.distanceKm)

                        val displayName = "$baseDisplayName ($distanceString)"

                        val branchMarker = generateAddressMarker(LatLng(point.pointLatitude, point.pointLongitude), displayName)

                        if (branchMarker != null) {
                            markers.add(branchMarker)
                            latLngBuilder.include(branchMarker.position)
                        }

                    }
                }
            }

        }

        // Fits the camera to all collected marker positions with 170px padding. If the builder
        // throws, for example when no position was included, the error is printed and the camera
        // stays where it was.
        try {
            val bounds = latLngBuilder.build()
            map?.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 170))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shortens a stop's display name to its first three comma-separated parts, joined with ", ".
     * For example, "12 Main St, Downtown, Cairo, Egypt" becomes "12 Main St,  Downtown,  Cairo".
     * The doubled spaces come from the leading spaces each part keeps after the split. A null or
     * empty name gives "--".
     */
    private fun getDisplayName(point: DispatchPoint): String{
        var displayName = point.point!!.pointDisplayName
        if (!TextUtils.isEmpty(displayName)) {
            val displayNameParts = displayName!!.split(",")

            if (displayNameParts.size < 3) {
                displayName = displayNameParts.joinToString()
            } else {
                displayName = displayNameParts.subList(0, 3).joinToString()
            }
        } else {
            displayName = "--"
        }
        return displayName
    }


    /**
     * Same three-part shortening as the DispatchPoint version, applied to a ShortPoint's own
     * display name field.
     */
    private fun getDisplayName(point: ShortPoint): String{
        var displayName = point.pointDisplayName
        if (!TextUtils.isEmpty(displayName)) {

            val displayNameParts = displayName!!.split(",")

            if (displayNameParts.size < 3) {
                displayName = displayNameParts.joinToString()
            } else {
                displayName = displayNameParts.subList(0, 3).joinToString()
            }
        } else {
            displayName = "--"
        }
        return displayName
    }


    /**
     * Renders the pickup address layout with the given text into a bitmap using IconGenerator with
     * no background. The marker is anchored at its bottom centre, so the label sits above the
     * coordinate. It returns null when the map is not ready yet.
     */
    private fun generateGreenAddressMarker(latLng: LatLng, content: String): Marker? {

        val root = LayoutInflater.from(this).inflate(R.layout.pickup_map_address_marker_layout, null, false)

        root.findViewById<TextView>(R.id.addressTextView).text = content

        val iconGenerator = IconGenerator(this)
        iconGenerator.setBackground(null)
        iconGenerator.setContentView(root)


        val marker = map?.addMarker(MarkerOptions()
                .position(latLng)
                .icon(BitmapDescriptorFactory.fromBitmap(iconGenerator.makeIcon()))
                .anchor(0.5f, 1.0f))
        return marker
    }

    /**
     * Same as the green marker but built from the drop-off layout; used for intermediate stops.
     */
    private fun generateAddressMarker(latLng: LatLng, content: String): Marker? {

        val root = LayoutInflater.from(this).inflate(R.layout.dropoff_map_address_marker_layout, null, false)

        root.findViewById<TextView>(R.id.addressTextView).text = content

        val iconGenerator = IconGenerator(this)
        iconGenerator.setBackground(null)
        iconGenerator.setContentView(root)

        val marker = map?.addMarker(MarkerOptions()
                .position(latLng)
                .icon(BitmapDescriptorFactory.fromBitmap(iconGenerator.makeIcon()))
                .anchor(0.5f, 1.0f))

        return marker
    }

    /**
     * Builds the drop-off layout marker exactly as generateAddressMarker does; the V1 drop-off
     * marker uses it.
     */
    private fun generateWhiteAddressMarker(latLng: LatLng, content: String): Marker? {

        val root = LayoutInflater.from(this).inflate(R.layout.dropoff_map_address_marker_layout, null, false)

        root.findViewById<TextView>(R.id.addressTextView).text = content

        val iconGenerator = IconGenerator(this)
        iconGenerator.setBackground(null)
        iconGenerator.setContentView(root)

        val marker = map?.addMarker(MarkerOptions()
                .position(latLng)
                .icon(BitmapDescriptorFactory.fromBitmap(iconGenerator.makeIcon()))
                .anchor(0.5f, 1.0f))

        return marker
    }


    /**
     * Draws a single-trip dispatch: a pickup marker labelled with distanceToClient, an optional
     * drop-off marker labelled with distanceKm, the driver icon, and the two route lines. The
     * camera is then fitted to the marker positions.
     */
    override fun displayDispatchV1Markers(dispatch: Dispatch) {
        var latLngBuilder = LatLngBounds.Builder()

        // Keeps the first three comma-separated parts of the pickup address, or "--" when it is
        // empty.
        var fromDisplayName = if (!TextUtils.isEmpty(dispatch.fromAddress)) {
            val fromAddress = dispatch.fromAddress

            val fromAddressParts = fromAddress!!.split(",")

            if (fromAddressParts.size < 3) {
                fromAddressParts.joinToString()
            } else {
                fromAddressParts.subList(0, 3).joinToString()
            }
        } else {
            "--"
        }

        val distanceString = String.format(Locale.US,
                getString(R.string.distance_km), dispatch.distanceToClient)

        fromDisplayName = "$fromDisplayName ($distanceString)"

        // The pickup coordinates are force-unwrapped, so a dispatch without them throws here.
        val fromMarker = generateGreenAddressMarker(LatLng(dispatch.pickUpLatitude!!, dispatch.pickUpLongitude!!), fromDisplayName)

        if (fromMarker != null) {
            markers.add(fromMarker)
            latLngBuilder.include(fromMarker.position)
        }

        // Zero is treated as missing, so a dispatch without a drop-off shows only the pickup and
        // driver.
        if ((dispatch.dropOffLatitude != null)
                && (dispatch.dropOffLatitude != 0.0)
                && (dispatch.dropOffLongitude != null)
                && (dispatch.dropOffLongitude != 0.0)) {

            var toDisplayName = ""

            if (!TextUtils.isEmpty(dispatch.toAddress)) {
                val toAddress = dispatch.toAddress

                val toAddressParts = toAddress!!.split(",")

                if (toAddressParts.size < 3) {
                    toDisplayName = toAddressParts.joinToString()
                } else {
                    toDisplayName = toAddressParts.subList(0, 3).joinToString()
                }
            } else {
                toDisplayName = "--"
            }

            val distanceString = String.format(Locale.US,
                    getString(R.string.distance_km), dispatch.distanceKm)

            toDisplayName = "$toDisplayName ($distanceString)"

            val toMarker = generateWhiteAddressMarker(LatLng(dispatch.dropOffLatitude!!, dispatch.dropOffLongitude!!), toDisplayName)

            if (toMarker != null) {
                markers.add(toMarker)
                latLngBuilder.include(toMarker.position)
            }

        }

        if ((dispatch.driverLatitude != null)
                && (dispatch.driverLatitude != 0.0)
                && (dispatch.driverLongitude != null)
                && (dispatch.driverLongitude != 0.0)) {

            val driverMarker = map?.addMarker(MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_lemon_go)).position(LatLng(dispatch.driverLatitude!!, dispatch.driverLongitude!!)).title(getString(R.string.captain_location)).zIndex(-1f))

            if (driverMarker != null) {
                markers.add(driverMarker)
                latLngBuilder.include(driverMarker.position)
            }

        }

        dispatch.routeRef?.let {
            // Unlike the multi-point view, this route line is width 6, the same as the dashed
            // client route.
            map?.addPolyline(PolylineOptions().addAll(PolyUtil.decode(it).map { it.toHuaweiLatLng() }).color(ContextCompat.getColor(this, R.color.green)).width(6f))
        }

        dispatch.routeRefToClient?.let {
            val PATTERN_DASHED = listOf(Gap(15f), Dash(15f))
            map?.addPolyline(PolylineOptions().addAll(PolyUtil.decode(it).map { it.toHuaweiLatLng() }).color(ContextCompat.getColor(this, R.color.light_blue)).pattern(PATTERN_DASHED).width(6f))
        }

        // This fit has no try/catch around build(), unlike displayDispatchV2Markers.
        val bounds = latLngBuilder.build()
        map?.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 170))
    }

    /**
     * Appends a single dispatch to the adapter; a null value is passed on as is.
     */
    override fun addDispatchToList(dispatch: Dispatch?) {
        mAdapter?.addItem(dispatch)
    }

    private fun initDaggerComponent() {
        DaggerLiveOrderActivityComponent.builder()
                .appComponent(appComponent)
                .liveOrderActivityModule(LiveOrderActivityModule())
                .build().inject(this)
    }


    private fun initGoogleApiClient() {
        Log.v(TAG, "initGoogleApiClient")
    }

    /**
     * Opens MapActivity with pickup, destination and driver coordinates under fixed extra keys.
     * Each value may be null, and MapActivity must read them with the same keys.
     */
    fun openMapPage(pickupLat: Double?, pickupLng: Double?, destLat: Double?, destLng: Double?, driverLat: Double?, driverLng: Double?) {

        val intent = Intent(this, MapActivity::class.java)
        intent.putExtra("EXTRA_PICKUP_LATITUDE", pickupLat)
        intent.putExtra("EXTRA_PICKUP_LONGITUDE", pickupLng)
        intent.putExtra("EXTRA_DEST_LATITUDE", destLat)
        intent.putExtra("EXTRA_DEST_LONGITUDE", destLng)
        intent.putExtra("EXTRA_DRIVER_LATITUDE", driverLat)
        intent.putExtra("EXTRA_DRIVER_LONGITUDE", driverLng)

        startActivity(intent)
    }


    private fun stopLocationUpdates() {
    }

    override fun requestLocationUpdate(){
    }

    /**
     * Delivered on the main thread, so the adapter can be changed directly; removes the cancelled
     * offer's card by id.
     */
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
     * Opens the dispatch screen on the Active tab for the given order. CLEAR_TASK with NEW_TASK
     * removes this offer screen and everything under it from the back stack.
     */
    override fun finishSuccess(dispatchId: String) {
        this.startActivity(Intent(this, DispatchActivity::class.java).apply {
            putExtra("EXTRA_ORDER_DETAILS", dispatchId)
            putExtra("EXTRA_ORDER_DETAILS_MODE", TabMode.Active)
            this.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        })
    }

    /**
     * Returns to the dispatch screen in a fresh task with no order preselected; used when no
     * offers are left.
     */
    override fun finishSuccess() {
        val intent = Intent(this, DispatchActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

    /**
     * Opens the single-trip details screen for the accepted dispatch and clears the current task.
     */
    override fun dispatchV1Accepted(dispatch: Dispatch) {
        this.startActivity(Intent(this, DispatchDetailsActivity::class.java).apply {
            putExtra("EXTRA_DISPATCH", dispatch)
            this.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        })
    }

    /**
     * Opens the multi-point details screen for the accepted dispatch and clears the current task.
     */
    override fun dispatchV2Accepted(dispatch: Dispatch) {
        this.startActivity(Intent(this, MultiPointDispatchDetailsDetailsActivity::class.java).apply {
            putExtra("EXTRA_DISPATCH", dispatch)
            this.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        })
    }

    /**
     * The dialog cannot be dismissed by back or an outside tap, so the card is only removed
     * through Close. After removing it, a null adapter counts as zero items, which finishes the
     * screen.
     */
    override fun showDispatchTimeoutMsg(dispatchId: String) {
        hideLoadProgress()
        MaterialDialog(this).show {
            title(R.string.dispatch_timeout)
            message(R.string.order_has_been_taken_by_someone_else)
            positiveButton(R.string.close) {
                it.dismiss()
                mAdapter?.removeItem(dispatchId)
                onDispatchItemRemoved(mAdapter?.itemCount ?: 0)
            }
            cancelable(false)
        }
    }

    /**
     * Shows a non-cancelable dialog and keeps it in mDialog so hideLoadProgress can close it.
     */
    override fun showLoadProgress() {
        mDialog = MaterialDialog(this).apply {
            title(R.string.send_reply)
            message(R.string.please_wait)
            cancelable(false)
            show()
        }
    }

    /**
     * Dismisses only a dialog that is still showing, so calling it twice, or from onDestroy, is
     * harmless.
     */
    override fun hideLoadProgress() {
        mDialog?.run { if (this.isShowing) this.dismiss() }
    }

    /**
     * Logs out first, then asks the tracker service to stop with the stop flag set. It then opens
     * onboarding in a cleared task so the user cannot navigate back into the session.
     */
    override fun redirectToLoginPage() {
        session.logout()
        Log.v(TAG, "---------------- stop the service")

        // Stop the service.
        val serviceIntent = Intent(this, TrackerService::class.java)
        serviceIntent.putExtra("EXTRA_STOP_FLAG", true)
        stopService(serviceIntent)
        // Redirect to Login Page
        val intent = OnboardingActivity.newInstance(this, false)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

    /**
     * Only an empty list ends the screen: timers are cancelled first so none fire after
     * navigation, then finishSuccess opens the dispatch screen.
     */
    private fun onDispatchItemRemoved(dispatchesSize: Int) {
        if (dispatchesSize == 0) {
            mAdapter?.cancelCountDownTimers()
            finishSuccess()
        }
    }

}
