/*
 * Shows incoming dispatch offers as a horizontally paged list over the lock screen, plays a
 * looping alert sound, and passes the driver's accept or reject choices to the injected presenter.
 * onCreate injects dependencies, registers for EventBus cancellations, binds the view and starts
 * the presenter, in that order. The presenter then drives the screen through the LiveOrderView
 * callbacks, which add or remove adapter items. Adapter callbacks go back to the presenter. Once
 * the Google API client connects in onStart, the presenter can ask for one accurate driver
 * position, which is pushed into the adapter. When an offer is accepted or the list empties, the
 * activity opens another screen in a new, cleared task.
 */
package sd.dispatch.liveorder

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.WindowManager
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.LocationListener
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices

import java.util.Locale

import javax.inject.Inject

import sd.dispatch.databinding.ActivityLiveDispatchesListViewBinding

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import sd.dispatch.R
import sd.dispatch.application.Session
import sd.dispatch.application.utils.LocaleUtil
import sd.dispatch.commons.BaseActivity
import sd.dispatch.dispatches.details.DispatchDetailsActivity
import sd.dispatch.dispatches.details.multipointdispatch.MultiPointDispatchDetailsDetailsActivity
import sd.dispatch.dispatches.events.OrderCanceledEvent
import sd.dispatch.dispatches.presentation.DispatchActivity
import sd.dispatch.dispatches.presentation.TabMode
import sd.dispatch.domain.dispatch.model.Dispatch
import sd.dispatch.liveorder.di.DaggerLiveOrderActivityComponent
import sd.dispatch.liveorder.di.LiveOrderActivityModule
import sd.dispatch.onboarding.OnboardingActivity
import sd.dispatch.tracker.TrackerService

class LiveOrderActivity : BaseActivity(), LiveOrderView {

    @Inject
    lateinit var presenter: LiveOrderPresenter

    @Inject
    lateinit var session: Session

    @Inject
    lateinit var mLocaleUtil: LocaleUtil

    /**
     * Progress dialog created by showLoadProgress; hideLoadProgress only ever dismisses this
     * instance.
     */
    private var mDialog: MaterialDialog? = null
    private var mGoogleApiClient: GoogleApiClient? = null
    /**
     * Non-null once a location request has been registered; requestLocationUpdate uses it to avoid
     * registering a second listener, and onDestroy uses it to remove updates.
     */
    private var mLocationListener: LocationListener? = null
    /**
     * Created again on every onStart and released in onStop only if it was still playing.
     */
    private var mediaPlayer: MediaPlayer? = null

    /**
     * Null until the presenter calls displayDispatchesList, so every mAdapter?. call before that
     * does nothing.
     */
    private var mAdapter: LiveOrderListAdapter? = null
    /**
     * Kept so refreshCurrentPageTextView can ask which item is fully on screen.
     */
    private var mRecyclerViewLayoutManager: LinearLayoutManager? = null
    /**
     * Inflated lazily on first access, which is the setContentView call in onCreate.
     */
    private val binding by lazy { ActivityLiveDispatchesListViewBinding.inflate(layoutInflater) }
    private val recyclerView get() = binding.recyclerView
    private val dispatchesPagingTextView get() = binding.dispatchesPagingTextView

    override fun onCreate(savedInstanceState: Bundle?) {
        // These flags are set before super.onCreate and setContentView, so the window can show
        // over the keyguard and wake the screen when an offer arrives.
        window.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD)
        window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED)
        window.addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Injection must run before the presenter lines below; otherwise reading the lateinit
        // presenter throws. initGoogleApiClient only builds the client, and onStart connects it.
        initDaggerComponent()
        initGoogleApiClient()
        EventBus.getDefault().register(this)
        presenter.bindView(this)
        presenter.init()
    }

    /**
     * The map hooks of LiveOrderView do nothing here; maps are shown in MapActivity through
     * openMapPage.
     */
    override fun displayDispatchV1Markers(dispatch: Dispatch) {
    }

    override fun displayDispatchV2Markers(dispatch: Dispatch) {
    }

    override fun clearMap() {
    }

    override fun onStart() {
        super.onStart()
        Log.v(TAG, "onStart")
        mGoogleApiClient?.connect()
        // Builds an android.resource URI from the package name and the raw resource id; Locale.US
        // keeps the id's digit formatting fixed.
        val uri = Uri.parse(String.format(Locale.US, "android.resource://%s/%s", packageName, R.raw.new_order2))
        if (uri != null) {
            mediaPlayer = MediaPlayer.create(getApplicationContext(), uri)
            // MediaPlayer.create returns null when the sound cannot be prepared, so playback is
            // skipped in that case.
            if (mediaPlayer != null) {
                mediaPlayer?.start()
                // Looping keeps the alert repeating until onStop stops it.
                mediaPlayer?.setLooping(true)
            }
        }
    }

    override fun dispatchAccepted(dispatchId: String) {
        mAdapter?.removeItem(dispatchId)
    }

    override fun onStop() {
        super.onStop()
        Log.v(TAG, "onStop")

        try {
            // isPlaying can throw IllegalStateException on a player in the wrong state, which the
            // catch below absorbs.
            if (mediaPlayer != null && mediaPlayer?.isPlaying!!) {
                mediaPlayer?.stop()
                mediaPlayer?.release()
            }
        } catch (e: IllegalStateException) {
            // ignore it
        }
    }

    override fun onDestroy() {
        Log.v(TAG, "onDestroy")
        super.onDestroy()

        // Timers are cancelled so countdowns do not keep running after the activity is gone.
        mAdapter?.cancelCountDownTimers()

        presenter.unbindView()
        hideLoadProgress()

        // Location updates are removed, and the client disconnected, only while the client is
        // still connected.
        if (mGoogleApiClient != null) {
            if (mGoogleApiClient?.isConnected!!) {
                if (mLocationListener != null) {
                    LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, mLocationListener)
                }
                mGoogleApiClient?.disconnect()
            }
        }
        EventBus.getDefault().unregister(this)

    }

    /**
     * When an intent reaches this running instance, its dispatch id extra, which may be null, goes
     * to the presenter.
     */
    public override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        val dispatchId = intent?.getStringExtra(EXTRA_DISPATCH_ID)
        presenter.onNewDispatch(dispatchId)
    }

    /**
     * Each call builds a new horizontal layout manager and adapter, replacing any list shown
     * before, then refreshes the page indicator.
     */
    override fun displayDispatchesList(dispatches: List<Dispatch>) {
        recyclerView.setHasFixedSize(true)
        mRecyclerViewLayoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        recyclerView.layoutManager = mRecyclerViewLayoutManager

        mAdapter = LiveOrderListAdapter(this, dispatches, mSession, object : LiveOrderListAdapter.LiveDispatchActionListener {
            override fun onShowMapClicked(fromLat: Double?, fromLng: Double?, toLat: Double?, toLng: Double?, driverLat: Double?, driverLng: Double?) {
                this@LiveOrderActivity.openMapPage(fromLat, fromLng, toLat, toLng, driverLat, driverLng)
            }

            // The indicator is refreshed first; the activity then finishes only if no items are
            // left.
            override fun onItemRemoved(dispatchesSize: Int) {
                this@LiveOrderActivity.refreshCurrentPageTextView()
                this@LiveOrderActivity.onDispatchItemRemoved(dispatchesSize)
            }

            // The indicator is refreshed, the presenter is told to reject, and the screen closes
            // if this was the last offer.
            override fun onReject(dispatchId: String, dispatchesSize: Int) {
                this@LiveOrderActivity.refreshCurrentPageTextView()
                this@LiveOrderActivity.presenter.rejectDispatch(dispatchId)
                this@LiveOrderActivity.onDispatchItemRemoved(dispatchesSize)
            }

            override fun onAccept(dispatch: Dispatch) {
                this@LiveOrderActivity.presenter.acceptDispatch(dispatch)
            }
        })
        recyclerView.adapter = mAdapter
        refreshCurrentPageTextView()

        // The indicator is refreshed on every scroll state change, so it updates when a swipe
        // settles.
        val onScrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                refreshCurrentPageTextView()
            }
        }
        recyclerView.addOnScrollListener(onScrollListener)
    }

    /**
     * Shows a one-based "page / total" label. findFirstCompletelyVisibleItemPosition returns -1
     * when no item is fully visible, and this is clamped to 0. For example, position 2 of 5 items
     * shows "3 / 5", and -1 shows "1 / 5".
     */
    private fun refreshCurrentPageTextView() {
        val findFirstCompletelyVisibleItemPositions: Int = when {
            mRecyclerViewLayoutManager != null -> mRecyclerViewLayoutManager?.findFirstCompletelyVisibleItemPosition()!!
            else -> 0
        }
        var currentPageNumber = if (findFirstCompletelyVisibleItemPositions < 0) 0 else findFirstCompletelyVisibleItemPositions
        dispatchesPagingTextView.setText("${++currentPageNumber} / ${mAdapter?.itemCount}")
    }

    override fun addDispatchToList(dispatch: Dispatch) {
        mAdapter?.addItem(dispatch)
    }

    private fun initDaggerComponent() {
        DaggerLiveOrderActivityComponent.builder()
                .appComponent(appComponent)
                .liveOrderActivityModule(LiveOrderActivityModule())
                .build()
                .inject(this)
    }

    private fun initGoogleApiClient() {
        Log.v(TAG, "initGoogleApiClient")
        mGoogleApiClient = GoogleApiClient.Builder(this)
                .addApi(LocationServices.API)
                .addConnectionCallbacks(object : GoogleApiClient.ConnectionCallbacks {
                    override fun onConnected(bundle: Bundle?) {
                        Log.v(TAG, "-------------- onConnected")
                        presenter.onGoogleServiceConnected()
                    }

                    override fun onConnectionSuspended(i: Int) {
                        Log.v(TAG, "-------------- onConnectionSuspended")
                    }
                })
                .addOnConnectionFailedListener { Log.v(TAG, "-------------- onConnectionFailed") }
                .build()
    }

    /**
     * Returns early unless the client is connected and fine location permission is granted.
     * Accuracy is compared against the session's maxDistanceAccuracy. With a limit of 50, a last
     * fix of 30 is used at once, while a fix of 80 starts live updates.
     */
    override fun requestLocationUpdate() {
        Log.v(TAG, "requestLocationUpdate")
        if (mGoogleApiClient == null || !mGoogleApiClient?.isConnected!!) {
            Log.v(TAG, "Google API client is not connected")
            return
        }

        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            Log.v(TAG, "Permission is not granted")
            return
        }

        val minAccuracy = mSession.appConfig.maxDistanceAccuracy
        val lastLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient)
        if (lastLocation != null && lastLocation.accuracy <= minAccuracy) {
            Log.v(TAG, "lastLocation: $lastLocation")
            mAdapter?.onDriverLocationUpdated(lastLocation.latitude, lastLocation.longitude)
        } else {
            // stopLocationUpdates leaves mLocationListener set, so after the first registration
            // any later call that reaches this branch returns here.
            if (mLocationListener != null) {
                Log.v(TAG, "Already location listener is created")
                return
            }

            // initialize the location listener
            mLocationListener = LocationListener { location ->
                if (location.accuracy <= minAccuracy) {
                    Log.v(TAG, "onLocationChangedFix: " + location.latitude + "," + location.longitude)
                    mAdapter?.onDriverLocationUpdated(location.latitude, location.longitude)
                    stopLocationUpdates()
                } else {
                    Log.v(TAG, "Invalid location accuracy")
                }
            }

            // High-accuracy fixes every 4 s, no faster than every 2 s. A smallest displacement of
            // 0 delivers fixes even when the driver has not moved.
            val locRequest = LocationRequest.create()
            locRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            locRequest.interval = UPDATE_INTERVAL_IN_MILLISECONDS
            locRequest.fastestInterval = FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS
            locRequest.smallestDisplacement = 0f
            LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, locRequest, mLocationListener)
        }
    }

    private fun stopLocationUpdates() {
        LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, mLocationListener)
    }

    /**
     * Passes the pickup, destination and driver coordinates, any of which may be null, as extras
     * to MapActivity.
     */
    fun openMapPage(pickupLat: Double?, pickupLng: Double?, destLat: Double?, destLng: Double?, driverLat: Double?, driverLng: Double?) {
        val mapActivity = Intent(this, MapActivity::class.java)
        mapActivity.putExtra("EXTRA_PICKUP_LATITUDE", pickupLat)
        mapActivity.putExtra("EXTRA_PICKUP_LONGITUDE", pickupLng)
        mapActivity.putExtra("EXTRA_DEST_LATITUDE", destLat)
        mapActivity.putExtra("EXTRA_DEST_LONGITUDE", destLng)
        mapActivity.putExtra("EXTRA_DRIVER_LATITUDE", driverLat)
        mapActivity.putExtra("EXTRA_DRIVER_LONGITUDE", driverLng)
        startActivity(mapActivity)
    }

    /**
     * EventBus delivers this on the main thread, where the adapter is changed; an order cancelled
     * elsewhere drops out of the list.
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
     * Clears the task and opens DispatchActivity on its Active tab for the given order.
     */
    override fun finishSuccess(dispatchId: String) {
        val orderDetailsIntent = Intent(this, DispatchActivity::class.java)
        orderDetailsIntent.putExtra("EXTRA_ORDER_DETAILS", dispatchId)
        orderDetailsIntent.putExtra("EXTRA_ORDER_DETAILS_MODE", TabMode.Active)
        orderDetailsIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(orderDetailsIntent)
    }

    /**
     * Used when the list becomes empty; it opens DispatchActivity in a new, cleared task with no
     * order extra.
     */
    override fun finishSuccess() {
        val dispatchIntent = Intent(this, DispatchActivity::class.java)
        dispatchIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(dispatchIntent)
    }

    /**
     * Version 1 dispatches open the single-dispatch details screen.
     */
    override fun dispatchV1Accepted(dispatch: Dispatch) {
        val dispatchDetailsIntent = Intent(this, DispatchDetailsActivity::class.java)
        dispatchDetailsIntent.putExtra("EXTRA_DISPATCH", dispatch)
        dispatchDetailsIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(dispatchDetailsIntent)
    }

    /**
     * Version 2 dispatches open the multi-point details screen.
     */
    override fun dispatchV2Accepted(dispatch: Dispatch) {
        val dispatchDetailsIntent = Intent(this, MultiPointDispatchDetailsDetailsActivity::class.java)
        dispatchDetailsIntent.putExtra("EXTRA_DISPATCH", dispatch)
        dispatchDetailsIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(dispatchDetailsIntent)
    }

    /**
     * The dialog cannot be cancelled. The item is removed only when Close is tapped, and then the
     * screen finishes if nothing remains. An absent adapter counts as 0 items.
     */
    override fun showDispatchTimeoutMsg(dispatchId: String) {
        hideLoadProgress()
        MaterialDialog(this).show {
            title(R.string.dispatch_timeout)
            message(R.string.order_has_been_taken_by_someone_else)
            positiveButton(R.string.close) {
                it.dismiss()
                mAdapter?.removeItem(dispatchId)
                refreshCurrentPageTextView()
                onDispatchItemRemoved(mAdapter?.itemCount ?: 0)
            }
            cancelable(false)
        }
    }

    /**
     * A new dialog is created on each call and replaces the reference, so hideLoadProgress
     * dismisses only the latest one.
     */
    override fun showLoadProgress() {
        mDialog = MaterialDialog(this)
        mDialog?.run {
            title(R.string.send_reply)
            message(R.string.please_wait)
            cancelable(false)
            show()
        }

    }

    override fun hideLoadProgress() {
        if (mDialog != null && mDialog?.isShowing()!!) {
            mDialog?.dismiss()
        }
    }

    /**
     * Logs out, stops TrackerService with its stop flag set, and opens onboarding in a cleared
     * task, so the back button cannot return here.
     */
    override fun redirectToLoginPage() {
        session.logout()
        Log.v(TAG, "---------------- stop the service")
        stopService(Intent(this, TrackerService::class.java).putExtra("EXTRA_STOP_FLAG", true))
        val loginIntent = OnboardingActivity.newInstance(this, false)
        loginIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(loginIntent)
    }

    /**
     * Only a count of exactly zero ends the screen; timers are cancelled before leaving.
     */
    private fun onDispatchItemRemoved(dispatchesSize: Int) {
        if (dispatchesSize == 0) {
            mAdapter?.cancelCountDownTimers()
            finishSuccess()
        }
    }

    companion object {

        private const val TAG = "LiveOrderActivity"
        const val EXTRA_DISPATCH_ID = "EXTRA_DISPATCH_ID"
        /**
         * Interval values for the LocationRequest, in milliseconds: 4000 and 2000.
         */
        private const val UPDATE_INTERVAL_IN_MILLISECONDS: Long = 4 * 1000
        private const val FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS: Long = 2 * 1000
    }
}
