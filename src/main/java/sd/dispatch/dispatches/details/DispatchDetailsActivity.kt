/*
 * Shows one dispatch to a driver and lets them work through it: the map with markers and routes,
 * the action buttons, payment collection, chat, cancelling and rating. onCreate binds the views
 * and injects the presenter. It then wires every click to the presenter, attaches a map fragment
 * and hands the Dispatch from the launching intent to mPresenter.init. After that the presenter
 * drives the screen by calling the DispatchDetailsView methods implemented here. Lifecycle
 * callbacks open and close the side channels: the Google API client and EventBus subscription live
 * from onStart to onStop, and dispatch polling runs from onResume to onPause. EventBus events for
 * cancellation, new chat messages and driver location are forwarded to the cancel dialog or the
 * presenter.
 */
package sd.dispatch.dispatches.details

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.input.getInputField
import com.afollestad.materialdialogs.input.input
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.snackbar.Snackbar
import com.google.maps.android.PolyUtil
import com.willy.ratingbar.ScaleRatingBar

import java.math.BigDecimal
import java.util.Locale

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import sd.dispatch.R
import sd.dispatch.application.Session
import sd.dispatch.chat.MessagingActivity
import sd.dispatch.chat.NewMessageEvent
import sd.dispatch.commons.BaseActivity
import sd.dispatch.commons.ViewExtensions.setSafeOnClickListener
import sd.dispatch.dispatches.cancelreasons.CancelReasonsActivity
import sd.dispatch.dispatches.details.di.DaggerDispatchDetailsActivityComponent
import sd.dispatch.dispatches.details.di.DispatchDetailsActivityModule
import sd.dispatch.dispatches.events.OrderCanceledEvent
import sd.dispatch.dispatches.presentation.DispatchActivity
import sd.dispatch.domain.chat.models.Message
import sd.dispatch.domain.dispatch.model.Dispatch
import sd.dispatch.domain.dispatch.model.Restaurant
import sd.dispatch.locationsync.LocationsSyncService
import sd.dispatch.maps.BaseMapFragment
import sd.dispatch.maps.MapProviderFactory
import sd.dispatch.onboarding.OnboardingActivity
import sd.dispatch.tickets.createticket.CreateTicketActivity
import sd.dispatch.tracker.TrackerService

/**
 * Acts as the passive view of DispatchDetailsPresenter: almost every method either forwards a user
 * action to mPresenter or applies a display decision the presenter made. It also receives the map
 * fragment's ready callback so map work waits until the map exists.
 */
class DispatchDetailsActivity : BaseActivity(), DispatchDetailsView,
    BaseMapFragment.OnMapReadyListener {

    /**
     * Holds the options menu after onCreateOptionsMenu inflates it; null until the framework has
     * asked for the menu.
     */
    private var mMenu: Menu? = null
    /**
     * Created in onCreate by MapProviderFactory, and the target of every marker, polyline and
     * camera call below. As a lateinit, any use before onCreate assigns it throws.
     */
    private lateinit var mapFragment: BaseMapFragment
    /**
     * Built in initGoogleApiClient, connected in onStart and disconnected in onDestroy, but only
     * if it is still connected then.
     */
    private lateinit var mGoogleApiClient: GoogleApiClient

    /**
     * Built once in onCreate and reused; dispatchCanceled shows it only when it is not already
     * showing, so repeated cancel events produce a single dialog.
     */
    private lateinit var canceledDialog: MaterialDialog

    @BindView(sd.dispatch.R.id.rootView)
    lateinit var rootView: ViewGroup
    @BindView(sd.dispatch.R.id.progressBar)
    lateinit var progressBar: ProgressBar

    @BindView(R.id.callButton)
    lateinit var callButton: ImageView
    @BindView(R.id.arrivedButton)
    lateinit var arrivedButton: Button
    @BindView(R.id.pickedupButton)
    lateinit var pickedupButton: Button
    @BindView(R.id.collectButton)
    lateinit var collectButton: Button
    @BindView(R.id.rateButton)
    lateinit var rateButton: Button
    @BindView(R.id.completeButton)
    lateinit var completeButton: Button
    @BindView(R.id.collectPaymentTitleTextView)
    lateinit var collectPaymentTitleTextView: TextView
    @BindView(R.id.collectPaymentViewGroup)
    lateinit var collectPaymentViewGroup: ViewGroup
    @BindView(R.id.cashPaymentCurrencyTextView)
    lateinit var cashPaymentCurrencyTextView: TextView
    @BindView(R.id.collectPaymentContentTextView)
    lateinit var collectPaymentContentTextView: TextView
    @BindView(R.id.collectPaymentCardView)
    lateinit var collectPaymentCardView: CardView

    @BindView(R.id.actionsViewGroup)
    lateinit var actionsViewGroup: ViewGroup
    @BindView(R.id.navigateButton)
    lateinit var navigateButton: ViewGroup
    @BindView(R.id.navigationTextView)
    lateinit var navigationTextView: TextView
    @BindView(R.id.tripDetailsViewGroup)
    lateinit var tripDetailsViewGroup: ViewGroup
    @BindView(R.id.startAddressTextView)
    lateinit var startAddressTextView: TextView
    @BindView(R.id.endAddressTextView)
    lateinit var endAddressTextView: TextView
    @BindView(sd.dispatch.R.id.paymentMethodImageView)
    lateinit var paymentMethodImageView: ImageView
    @BindView(sd.dispatch.R.id.paymentMethodTextView)
    lateinit var paymentMethodTextView: TextView
    @BindView(sd.dispatch.R.id.paymentStatusCardView)
    lateinit var paymentStatusCardView: CardView
    @BindView(sd.dispatch.R.id.paymentStatusTextView)
    lateinit var paymentStatusTextView: TextView
    @BindView(R.id.statusLabelTextView)
    lateinit var statusLabelTextView: TextView
    @BindView(R.id.cancelTripViewGroup)
    lateinit var cancelTripViewGroup: ViewGroup
    @BindView(R.id.clientNameTextView)
    lateinit var clientNameTextView: TextView
    @BindView(R.id.paymentMethodGroupView)
    lateinit var paymentMethodGroupView: ViewGroup
    @BindView(R.id.userDetailsViewGroup)
    lateinit var userDetailsViewGroup: CardView
    @BindView(R.id.tripActionsViewGroup)
    lateinit var tripActionsViewGroup: ViewGroup
    @BindView(R.id.noteTextView)
    lateinit var noteTextView: TextView
    @BindView(R.id.noteViewGroup)
    lateinit var noteViewGroup: ViewGroup
    /**
     * Bound to the openTripFareViewGroup id; showTripTrackingView and hideTripTrackingView toggle
     * this container around the distance, duration and speed fields below.
     */
    @BindView(R.id.openTripFareViewGroup)
    lateinit var tripTrackingViewGroup: ViewGroup
    @BindView(R.id.tripTrackingDistanceTextView)
    lateinit var tripTrackingDistanceTextView: TextView
    @BindView(R.id.tripTrackingDurationTextView)
    lateinit var tripTrackingDurationTextView: TextView
    @BindView(R.id.tripTrackingSpeedTextView)
    lateinit var tripTrackingSpeedTextView: TextView
    @BindView(R.id.clientRemainderButton)
    lateinit var clientRemainderButton: Button
    /**
     * Badge on the chat entry that shows the unread message count passed to
     * displayLastUnreadMessage.
     */
    @BindView(R.id.cardBadgeTextView)
    lateinit var cardBadgeTextView: TextView

    /**
     * Injected by initDaggerComponent in onCreate; mPresenter.init and all lifecycle forwarding
     * depend on it being set first.
     */
    @Inject
    lateinit var mPresenter: DispatchDetailsPresenter
    /**
     * Injected alongside the presenter; used only by redirectToLoginPage to log out.
     */
    @Inject
    lateinit var session: Session

    @BindView(sd.dispatch.R.id.paidBalanceTextView)
    lateinit var paidBalanceTextView: TextView

    @BindView(sd.dispatch.R.id.chatViewGroup)
    lateinit var chatViewGroup: FrameLayout
    @BindView(R.id.sendMessageButton)
    lateinit var sendMessageButton: ImageView

    override fun showAddClientRemainderButton() {

    }

    /**
     * The order matters: views must be bound before initViews attaches listeners, and injection
     * must happen before mPresenter.init runs at the end.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dispatch_details)
        ButterKnife.bind(this)

        initDaggerComponent()

        initGoogleApiClient()
        initCanceledDialog()
        initViews()

        // The map listener is set before the fragment is committed, so the fragment can report
        // readiness to onMapReady once it has created its map.
        val map = MapProviderFactory.getMap(this)
        mapFragment = map
        map.setOnMapReadyListener(this)
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        // The transaction commits asynchronously, so the map is not usable yet; map work is
        // deferred to onMapReady.
        transaction.replace(R.id.mapFragment, mapFragment).commit()

        // The launching intent must carry a Dispatch under EXTRA_DISPATCH; without it the non-null
        // cast throws and the screen fails to open.
        val dispatch = intent.getSerializableExtra(DispatchDetailsActivity.EXTRA_DISPATCH) as Dispatch
        mPresenter.init(dispatch)
    }

    /**
     * The presenter learns the map exists at once, but markers are drawn only after the map has
     * finished loading, and traffic is switched off at that point too.
     */
    override fun onMapReady() {
        mPresenter.onMapReady()
        mapFragment.setOnMapLoadedCallback {
            mPresenter.showMapMarkers()
            mapFragment.setTrafficEnabled(false)
        }
    }

    /**
     * The dialog cannot be dismissed by back or outside taps, so its close button is the only way
     * out. That button leaves a cancelled order for the dispatch list.
     */
    private fun initCanceledDialog() {
        canceledDialog = MaterialDialog(this)
            .title(R.string.order_canceled_by_client)
            .message(R.string.order_canceled_by_client_msg)
            .cancelable(false)
            .cancelOnTouchOutside(false)
            .positiveButton(R.string.close) { dialog ->
                dialog.dismiss()

                val intent = Intent(this, DispatchActivity::class.java)
                // NEW_TASK together with CLEAR_TASK removes every activity in the task, so back
                // cannot return to this cancelled order; finish then ends this instance as well.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(intent)

                finish()
            }
    }

    /**
     * Polling is paired with onResume so the dispatch is only re-fetched while the screen is in
     * the foreground.
     */
    override fun onPause() {
        super.onPause()
        mPresenter.cancelDispatchPulling()
    }

    override fun onResume() {
        super.onResume()
        mPresenter.startDispatchPulling()
    }

    /**
     * Each control forwards its tap to a presenter method; the presenter decides what changes on
     * screen and calls back into the view methods below.
     */
    private fun initViews() {
        arrivedButton.setSafeOnClickListener { mPresenter.onArrived() }
        pickedupButton.setSafeOnClickListener { mPresenter.onPickup() }
        completeButton.setSafeOnClickListener { mPresenter.onCompleteClicked() }
        callButton.setSafeOnClickListener { mPresenter.onCallClicked() }
        navigateButton.setSafeOnClickListener { mPresenter.onDirectionClicked() }
        collectButton.setSafeOnClickListener { mPresenter.onPaymentCollected() }
        rateButton.setSafeOnClickListener {
            // The bar's Float rating is truncated with toInt, so 0 means nothing was chosen and
            // 3.5 is sent as 3.
            if ((findViewById(R.id.ratingBar) as ScaleRatingBar).rating.toInt() == 0) {
                Toast.makeText(this, "Please select the rating", Toast.LENGTH_SHORT).show()
            } else {
                mPresenter.onRateDispatch((findViewById(R.id.ratingBar) as ScaleRatingBar).rating.toInt())
            }
        }
        cancelTripViewGroup.setSafeOnClickListener { mPresenter.onCancel() }
        clientRemainderButton.setSafeOnClickListener {
            MaterialDialog(this)
                .title(R.string.add_client_remainder)
                .message(R.string.amount)
                .input(inputType = InputType.TYPE_CLASS_NUMBER)
                .positiveButton(R.string.ok) { dialog ->
                    mPresenter.addClientRemainder(dialog.getInputField().text.toString().toDouble())
                }
                .negativeButton(R.string.cancel) { dialog -> dialog.dismiss() }
                .show()
        }
        // The Waze button is looked up directly instead of through a bound field; its tap goes to
        // the presenter like the others.
        val wazeButton = findViewById(R.id.wazeButton) as AppCompatImageView
        wazeButton.setSafeOnClickListener { mPresenter.onWazeClicked() }
    }

    /**
     * enableChat shows the chat entry; disableChat and hideChat both remove it from the layout
     * with GONE.
     */
    override fun enableChat() {
        chatViewGroup.visibility = View.VISIBLE
    }

    override fun disableChat() {
        chatViewGroup.visibility = View.GONE
    }

    override fun hideChat() {
        chatViewGroup.visibility = View.GONE
    }

    @OnClick(sd.dispatch.R.id.chatViewGroup)
    fun onChatViewGroupClicked() {
        mPresenter.onChatClicked()
    }

    override fun openChatPage(channelId: String, clientName: String, clientMobile: String) {
        startActivity(MessagingActivity.createIntent(this, channelId, clientName, clientMobile))
    }

    /**
     * The badge shows the count passed in, not the message text. A null message hides the badge
     * whatever the size, e.g. a non-null message with size 3 shows "3".
     */
    override fun displayLastUnreadMessage(message: Message?, size: Int) {
        if (message == null) {
            cardBadgeTextView.visibility = View.GONE
            return
        }

        cardBadgeTextView.visibility = View.VISIBLE
        cardBadgeTextView.text = size.toString()
    }

    /**
     * Connecting here triggers onConnected, which reports the last known location once. The
     * EventBus registration is paired with the unregister in onStop, so subscribers only fire
     * while the activity is started.
     */
    public override fun onStart() {
        super.onStart()
        mGoogleApiClient.connect()
        EventBus.getDefault().register(this)
        mPresenter.onActivityStart()
    }

    /**
     * Unregistering before super.onStop stops events from reaching a stopped screen; the presenter
     * is told last.
     */
    public override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
        mPresenter.onActivityStop()
    }

    /**
     * The client is disconnected only when still connected, since onStop does not disconnect it.
     */
    override fun onDestroy() {
        super.onDestroy()
        mPresenter.onDestroy()
        if (mGoogleApiClient.isConnected) {
            mGoogleApiClient.disconnect()
        }
    }

    public override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_order_details, menu)
        mMenu = menu
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Builds a client for the fused location API whose only job here is a single location fetch on
     * connect. Suspension and failure are just logged, with no retry.
     */
    private fun initGoogleApiClient() {
        Log.v(TAG, "initGoogleApiClient")
        mGoogleApiClient = GoogleApiClient.Builder(this)
            .addApi(LocationServices.API)
            .addConnectionCallbacks(object : GoogleApiClient.ConnectionCallbacks {
                override fun onConnected(bundle: Bundle?) {
                    Log.v(TAG, "-------------- onConnected")
                    // Without fine location permission the callback returns silently; no
                    // permission request is made from here.
                    if (ActivityCompat.checkSelfPermission(
                            this@DispatchDetailsActivity, Manifest.permission.ACCESS_FINE_LOCATION
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        Log.v(TAG, "Permission is not granted")
                        return
                    }
                    // The coordinates are sent as strings, the same form
                    // handleDriverLocationChange passes on to updateDriverLocation.
                    val lastLocation =
                        LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient)

                    // getLastLocation returns null when no fix is cached, and then nothing is
                    // sent.
                    if (lastLocation != null) {
                        mPresenter.updateDriverLocation(
                            lastLocation.latitude.toString(),
                            lastLocation.longitude.toString()
                        )
                    }
                }

                override fun onConnectionSuspended(i: Int) {
                    Log.v(TAG, "-------------- onConnectionSuspended")
                }
            })
            .addOnConnectionFailedListener {
                Log.v(TAG, "-------------- onConnectionFailed")
            }
            .build()
    }

    /**
     * Delivered on the main thread, so the dialog can be shown even when the event is posted from
     * a background thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOrderCanceledEvent(event: OrderCanceledEvent) {
        dispatchCanceled()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNewMessageEvent(newMessageEvent: NewMessageEvent) {
        mPresenter.onNewMessageEvent(newMessageEvent)
    }

    override fun dispatchCanceled() {
        if (!canceledDialog.isShowing) {
            canceledDialog.show()
        }
    }

    /**
     * Logs out, stops TrackerService with the stop flag in its intent, then opens onboarding.
     * CLEAR_TASK removes this activity from the task without an explicit finish.
     */
    override fun redirectToLoginPage() {
        session.logout()

        val intent = Intent(this, TrackerService::class.java)
        intent.putExtra("EXTRA_STOP_FLAG", true)
        this.stopService(intent)

        val onboardingIntent = OnboardingActivity.newInstance(this, false)
        onboardingIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(onboardingIntent)
    }

    /**
     * With no threadMode given, EventBus delivers this on the posting thread, so the presenter may
     * receive location updates off the main thread.
     */
    @Subscribe
    fun handleDriverLocationChange(event: NewDriverLocationEvent) {
        Log.v(TAG, "handleDriverLocationChange: " + event.latitude + " " + event.longitude)
        mPresenter.updateDriverLocation(event.latitude, event.longitude)
    }

    /**
     * Home acts like back, so the task-root handling in onBackPressed applies. Cancel in the menu
     * takes the same presenter path as the cancel view.
     */
    public override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }

        if (item.itemId == R.id.cancelAction) {
            mPresenter.onCancel()
            return true
        }
        if (item.itemId == R.id.createTicketAction) {
            mPresenter.createTicket()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun createTicket(orderId: String) {
        startActivity(CreateTicketActivity.getIntent(this, orderId))
    }

    override fun hideStatusLabel() {
        statusLabelTextView.visibility = View.GONE
    }

    /**
     * Takes a string resource id and resolves it here before showing the label.
     */
    override fun showStatusLabel(text: Int) {
        statusLabelTextView.visibility = View.VISIBLE
        statusLabelTextView.text = getString(text)
    }

    override fun hideUserDetailsView() {
        userDetailsViewGroup.visibility = View.GONE
    }

    override fun hideTripDetailsView() {
        tripDetailsViewGroup.visibility = View.GONE
    }

    override fun setTripDetails(fromAddress: String, toAddress: String) {
        startAddressTextView.text = fromAddress
        endAddressTextView.text = toAddress
    }

    override fun hideTripActionsView() {
        tripActionsViewGroup.visibility = View.GONE
    }

    override fun hidePaymentMethod() {
        paymentMethodGroupView.visibility = View.GONE
    }

    /**
     * The payment label treats null or exactly "cash" as cash and anything else as online payment.
     * The icon check lowercases the id first, and a null id goes to the card branch there. The
     * label text comes from you_will_be_paid with the price's plain toString and that method name.
     */
    override fun showPaymentMethod(price: BigDecimal, paymentMethodId:
    String?, orderPaymentStatus: String?) {
        var paymentMethod = getString(R.string.online_payment)
        if (paymentMethodId == "cash" || paymentMethodId == null) {
            paymentMethod = getString(R.string.cash_payment)
        }
        val formattedText = getString(R.string.you_will_be_paid, price.toString(), paymentMethod)
        paymentMethodTextView.text = formattedText

        if (paymentMethodId?.toLowerCase(Locale.ROOT) == "cash") {
            paymentMethodImageView.setImageResource(R.drawable.ic_payment_cash)
            paymentStatusCardView.visibility = View.GONE
        } else {
            paymentMethodImageView.setImageResource(R.drawable.ic_payment_card)
            val color: Int

            // For non-cash payments the status card is tinted lemon_go when the status is exactly
            // "paid" and lemon_xl otherwise. Its text is the paid string, the raw status (e.g.
            // "pending"), or no_paid when the status is null.
            if (orderPaymentStatus == "paid") {
                color = ContextCompat.getColor(this, R.color.lemon_go)
            } else {
                color = ContextCompat.getColor(this, R.color.lemon_xl)
            }

            paymentStatusCardView.visibility = View.VISIBLE
            paymentStatusCardView.setCardBackgroundColor(color)
            paymentStatusTextView.text =
                    if (orderPaymentStatus == "paid")  getString(R.string.paid)
                    else (orderPaymentStatus ?: getString(R.string.no_paid))
        }
    }

    /**
     * When this screen is the only one in its task, back would close the app, so it opens the
     * dispatch list in a fresh task instead. Otherwise the normal back behavior applies.
     */
    override fun onBackPressed() {
        if (isTaskRoot) {
            val intent = Intent(this, DispatchActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
        } else {
            super.onBackPressed()
        }
    }

    private fun initDaggerComponent() {
        DaggerDispatchDetailsActivityComponent
            .builder()
            .appComponent(appComponent)
            .dispatchDetailsActivityModule(DispatchDetailsActivityModule(this))
            .build()
            .inject(this)
    }

    /**
     * INVISIBLE keeps the actions area's space in the layout while the spinner shows;
     * hideProgressBar reverses both changes.
     */
    override fun showLoadProgress() {
        progressBar.visibility = View.VISIBLE
        actionsViewGroup.visibility = View.INVISIBLE
    }

    /**
     * The empty action still dismisses, since tapping a Snackbar action closes the Snackbar.
     */
    override fun showTimeoutMessage() {
        val snackbar = Snackbar.make(rootView, R.string.error_timeout, Snackbar.LENGTH_LONG)
            .setAction(R.string.dismiss) {}
        snackbar.show()
    }

    override fun showErrorMessage(message: String) {
        val snackbar = Snackbar.make(rootView, message, Snackbar.LENGTH_LONG)
            .setAction(R.string.dismiss) {}
        snackbar.show()
    }

    override fun showErrorMessage(resId: Int) {
        showErrorMessage(getString(resId))
    }

    /**
     * A null name shows "--" and a null average rating shows "0"; the rating is shown with
     * Double.toString, e.g. 4.5 as "4.5".
     */
    override fun displayClientName(clientName: String?, clientAvgRating: Double?) {
        clientNameTextView.text = clientName ?: "--"
        (findViewById(R.id.clientAvgRatingTextView) as TextView)
            .text = clientAvgRating?.toString() ?: "0"
    }

    override fun showNavigationButton(address: String?) {
        navigateButton.visibility = View.VISIBLE
        navigationTextView.text = address ?: ""
    }

    /**
     * The my-location layer is enabled only if fine location is already granted; this method never
     * asks for it.
     */
    override fun initMapLocation() {
        if (ContextCompat.checkSelfPermission(
                this, Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            mapFragment.setMyLocationEnabled(true)
        }
    }

    /**
     * Reports RESULT_OK to whichever activity started this one for a result, then closes.
     */
    override fun finishSuccess() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun showMessage(resId: Int) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show()
    }

    /**
     * The location is placed as given into a google.navigation URI, e.g. "30.1,31.2". The intent
     * is restricted to the Google Maps package, so if that app is missing the start throws
     * ActivityNotFoundException and a toast is shown.
     */
    override fun startGoogleMapDirection(location: String) {
        val navigationFormat = String.format(Locale.US, "google.navigation:q=%s", location)
        val gmmIntentUri = Uri.parse(navigationFormat)
        val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
        mapIntent.setPackage("com.google.android.apps.maps")
        try {
            startActivity(mapIntent)
        } catch (ex: ActivityNotFoundException) {
            Toast.makeText(this, R.string.please_download_google_map, Toast.LENGTH_SHORT).show()
        }

    }

    /**
     * Clears everything on the map, including earlier routes, then draws pickup and optional
     * destination pins. The camera fits both points, or only the source when there is no
     * destination.
     */
    override fun displayMarkers(sourceLatLng: LatLng, destinationLatLng: LatLng?) {
        mapFragment.clearMap()
        val bounds = ArrayList<LatLng>()
        bounds.add(sourceLatLng)
        if (destinationLatLng != null) {
            bounds.add(destinationLatLng)
        }
        mapFragment.addMarker(R.drawable.ic_pickup_pin, sourceLatLng, getString(R.string.start_location))
        if (destinationLatLng != null) {
            mapFragment.addMarker(R.drawable.ic_dropoff_pin, destinationLatLng, getString(R.string.end_location))
        }
        moveCamera(bounds)
    }

    /**
     * The camera frames the pickup plus the driver's position when both coordinates are given. The
     * dropoff marker is drawn but left out of the bounds, so it may sit outside the view.
     */
    override fun displayPickupMarker(pickupLatLng: LatLng, dropoffLatLng: LatLng?, latitude: Double?, longitude: Double?) {
        mapFragment.clearMap()
        val bounds = ArrayList<LatLng>()
        bounds.add(pickupLatLng)
        if (latitude != null && longitude != null) {
            bounds.add(LatLng(latitude, longitude))
        }
        mapFragment.addMarker(R.drawable.ic_pickup_marker, pickupLatLng, getString(R.string.start_location))
        if (dropoffLatLng != null) {
            mapFragment.addMarker(R.drawable.ic_dropoff_marker, dropoffLatLng, getString(R.string.end_location))
        }
        moveCamera(bounds)
    }

    /**
     * The camera frames the dropoff and the driver's position; the pickup marker is drawn but not
     * framed. With neither point present the list passed on is empty. Anything thrown while adding
     * markers or moving the camera is caught and printed.
     */
    override fun displayDropoffMarker(pickupLatLng: LatLng, dropoffLatLng: LatLng?, latitude: Double?, longitude: Double?) {
        mapFragment.clearMap()
        val bounds = ArrayList<LatLng>()
        if (dropoffLatLng != null) {
            bounds.add(dropoffLatLng)
        }

        if (latitude != null && longitude != null) {
            bounds.add(LatLng(latitude, longitude))
        }
        try {
            mapFragment.addMarker(R.drawable.ic_pickup_marker, pickupLatLng, getString(R.string.start_location))
            if (dropoffLatLng != null) {
                mapFragment.addMarker(R.drawable.ic_dropoff_marker, dropoffLatLng, getString(R.string.end_location))
            }
            moveCamera(bounds)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

    }

    /**
     * Skips the move while the map view is missing or under 10 px on a side, which happens before
     * layout. Padding starts at 20% of the width and drops to 20% of the height only when it would
     * reach the height. For example 1080x600 keeps 216, while 1080x200 gives 216 >= 200 and
     * becomes 40.
     */
    private fun moveCamera(bounds: List<LatLng>) {
        val view = mapFragment.view
        val width = view?.width ?: 0
        val height = view?.height ?: 0
        if (width < 10 || height < 10) {
            Log.v(TAG, "Map width or height less than 10")
            return
        }
        var padding = (0.20 * width).toInt() // offset from edges of the map
        Log.v(TAG, "Map width: $width")
        Log.v(TAG, "Map height: $height")
        Log.v(TAG, "Map padding: $padding")
        if (padding >= height) {
            padding = (0.20 * height).toInt()
        }
        Log.v(TAG, "Corrected Map padding: $padding")
        try {
            mapFragment.animateCamera(bounds, width, height, padding)
        } catch (ex: IllegalStateException) {
            ex.printStackTrace()
        }
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in and does not place the call, so no
     * call permission is needed.
     */
    override fun startPhoneCallActivity(phone: String) {
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone"))
        startActivity(intent)
    }

    /**
     * Also hides the call button, which the three show methods below leave untouched.
     */
    override fun hideActionButton() {
        arrivedButton.visibility = View.GONE
        pickedupButton.visibility = View.GONE
        completeButton.visibility = View.GONE
        callButton.visibility = View.GONE
    }

    /**
     * Each of these three methods shows exactly one of the arrived, picked-up and complete buttons
     * with the given text resource and hides the other two.
     */
    override fun showArrivedButton(buttonText: Int) {
        arrivedButton.visibility = View.VISIBLE
        pickedupButton.visibility = View.GONE
        completeButton.visibility = View.GONE
        arrivedButton.setText(buttonText)
    }

    override fun showPickedupButton(buttonText: Int) {
        pickedupButton.visibility = View.VISIBLE
        arrivedButton.visibility = View.GONE
        completeButton.visibility = View.GONE
        pickedupButton.setText(buttonText)
    }

    override fun showCompleteButton(buttonText: Int) {
        completeButton.visibility = View.VISIBLE
        arrivedButton.visibility = View.GONE
        pickedupButton.visibility = View.GONE
        completeButton.setText(buttonText)
    }

    override fun hideProgressBar() {
        progressBar.visibility = View.GONE
        actionsViewGroup.visibility = View.VISIBLE
    }

    override fun hideCancelIcon() {
        cancelTripViewGroup.visibility = View.GONE
    }

    override fun showCancelIcon() {
        cancelTripViewGroup.visibility = View.VISIBLE
    }

    override fun hideNavigationButton() {
        navigateButton.visibility = View.GONE
    }

    /**
     * Only an exact "cash" id gets the cash layout with the amount in green. Any other id shows
     * card-payment waiting text: green on success_payment when the status is exactly "paid",
     * otherwise white on failed_payment, with not_paid shown for a null status.
     */
    override fun showCollectPaymentView(
        paymentMethodId: String, paidCash: BigDecimal, orderPaymentStatus: String?
    ) {
        collectPaymentViewGroup.visibility = View.VISIBLE

        if (paymentMethodId == "cash") {
            collectPaymentTitleTextView.text = getString(R.string.please_collect_cash)
            collectButton.text = getString(R.string.cash_collected)
            cashPaymentCurrencyTextView.visibility = View.VISIBLE
            collectPaymentContentTextView.text = paidCash.toString()
            collectPaymentContentTextView.setTextColor(ContextCompat.getColor(this, R.color.green))
            collectPaymentCardView.setCardBackgroundColor(
                ContextCompat.getColor(
                    this, R.color.success_payment
                )
            )
        } else {
            collectPaymentTitleTextView.text = getString(R.string.please_wait_for_card_payment)
            collectButton.text = getString(R.string.payment_done)
            cashPaymentCurrencyTextView.visibility = View.GONE
            collectPaymentContentTextView.text = orderPaymentStatus ?: getString(R.string.not_paid)

            if (orderPaymentStatus == "paid") {
                collectPaymentContentTextView
                    .setTextColor(ContextCompat.getColor(this, R.color.green))
                collectPaymentCardView.setCardBackgroundColor(
                    ContextCompat.getColor(this,
                        R.color.success_payment)
                )
            } else {
                collectPaymentContentTextView
                    .setTextColor(ContextCompat.getColor(this, R.color.white))
                collectPaymentCardView.setCardBackgroundColor(
                    ContextCompat.getColor(this,
                        R.color.failed_payment)
                )
            }
        }
    }

    /**
     * The location is inserted as Waze's ll parameter with navigate=yes; any failure to start the
     * intent, such as Waze not being installed, becomes an error Snackbar.
     */
    override fun startWaze(location: String) {
        val openWaze = "waze://?ll=$location&navigate=yes"
        try {
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse(openWaze)
            )
            startActivity(intent)
        } catch (e: Exception) {
            showErrorMessage(getString(R.string.please_install_waze_app))
        }
    }

    /**
     * Both routes arrive as encoded polyline strings decoded by PolyUtil; a null or empty string
     * is skipped. The main route is drawn in small_label and the route to the client in
     * light_blue. Lines are added on top of the map, and the display*Marker methods erase them
     * with clearMap.
     */
    override fun drawRouteToClient(routeRef: String?, routeRefToClient: String?) {
        if (routeRef != null) {
            if (!TextUtils.isEmpty(routeRef)) {
                val color = ContextCompat.getColor(this, R.color.small_label)
                val polyLineToDropOff = PolyUtil.decode(routeRef)
                mapFragment.addPolyLine(color, polyLineToDropOff)
            }
        }
        if (routeRefToClient != null) {
            if (!TextUtils.isEmpty(routeRefToClient)) {
                val color = ContextCompat.getColor(this, R.color.light_blue)
                val polyLineToDropOff = PolyUtil.decode(routeRefToClient)
                mapFragment.addPolyLine(color, polyLineToDropOff)
            }
        }
    }

    /**
     * Same decoding and skipping as drawRouteToClient, but here the main route is green and the
     * route to the client is drawn in small_label.
     */
    override fun drawRouteToDropOff(routeRef: String?, routeRefToClient: String?) {
        if (routeRef != null) {
            if (!TextUtils.isEmpty(routeRef)) {
                val color = ContextCompat.getColor(this, R.color.green)
                val polyLineToDropOff = PolyUtil.decode(routeRef)
                mapFragment.addPolyLine(color, polyLineToDropOff)
            }
        }
        if (routeRefToClient != null) {
            if (!TextUtils.isEmpty(routeRefToClient)) {
                val color = ContextCompat.getColor(this, R.color.small_label)
                val polyLineToDropOff = PolyUtil.decode(routeRefToClient)
                mapFragment.addPolyLine(color, polyLineToDropOff)
            }
        }

    }

    override fun showNote(note: String) {
        noteViewGroup.visibility = View.VISIBLE
        noteTextView.text = note
    }

    override fun displayStoreInfo(restaurant: Restaurant?) {
    }

    /**
     * Started for a result so onActivityResult can tell a completed cancellation from the driver
     * backing out.
     */
    override fun startCancelActivity(dispatchId: String) {
        val intent = Intent(this, CancelReasonsActivity::class.java)
        intent.putExtra(CancelReasonsActivity.DISPATCH_ID_EXTRA, dispatchId)
        startActivityForResult(intent, CANCEL_REASONS_REQUEST_CODE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a confirmed cancellation leaves the screen, through onBackPressed, so a task-root
        // screen still lands on the dispatch list.
        if (requestCode == CANCEL_REASONS_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            onBackPressed()
        }
    }

    override fun showTripTrackingView() {
        tripTrackingViewGroup.visibility = View.VISIBLE
    }

    override fun hideTripTrackingView() {
        tripTrackingViewGroup.visibility = View.GONE
    }

    /**
     * Distance and speed are formatted into their string resources' placeholders; duration arrives
     * already formatted.
     */
    override fun setTripTracking(distance: Double?, duration: String, speed: Float) {
        tripTrackingDistanceTextView.text =
                resources.getString(R.string.distance_km, distance)
        tripTrackingDurationTextView.text = duration
        tripTrackingSpeedTextView.text =
                resources.getString(R.string.speed_km_per_hour, speed)
    }

    override fun hideMap() {
    }

    /**
     * The title is always the client-remainder title; only the message changes with the resource
     * passed in.
     */
    override fun showDialogMessage(resId: Int) {
        MaterialDialog(this)
            .title(R.string.add_client_remainder)
            .message(resId)
            .positiveButton(R.string.ok) { dialog -> dialog.dismiss() }
            .show()
    }

    /**
     * Hands the dispatch id to LocationsSyncService under EXTRA_DISPATCH_ID.
     */
    override fun startLocationSyncService(dispatchId: String) {
        val intent = Intent(this, LocationsSyncService::class.java)
        intent.putExtra(EXTRA_DISPATCH_ID, dispatchId)
        startService(intent)
    }

    /**
     * Confirms the remainder was added, then closes the screen without setting a result.
     */
    override fun onRemainderReturnSuccess() {
        Toast.makeText(
            this, resources.getString(R.string.client_balance_added_successfully),
            Toast.LENGTH_LONG
        ).show()
        finish()
    }

    /**
     * The complete button only reaches onCompleteClicked; mPresenter.onComplete runs only after
     * the driver confirms here.
     */
    override fun displayCompleteDispatchConfirmation() {
        MaterialDialog(this)
            .title(R.string.complete_dispatch)
            .message(R.string.confirm_dispatch_complete)
            .positiveButton(R.string.complete) { dialog ->
                dialog.dismiss()
                mPresenter.onComplete()
            }
            .negativeButton(R.string.cancel) { dialog -> dialog.dismiss() }
            .show()
    }

    override fun stopLocationListener() {

    }

    /**
     * Swaps the rate button for the rating spinner while the rating request is in progress.
     */
    override fun showRatingLoadProgress() {
        (findViewById(R.id.ratingProgressView) as ProgressBar).visibility = View.VISIBLE
        rateButton.visibility = View.GONE
    }

    /**
     * Hides the rating spinner; the rate button stays GONE afterwards.
     */
    override fun hideRatingLoadProgress() {
        (findViewById(R.id.ratingProgressView) as ProgressBar).visibility = View.GONE
        rateButton.visibility = View.GONE
    }

    /**
     * Leaves through onBackPressed so the task-root case still goes to the dispatch list.
     */
    override fun onDispatchRated() {
        onBackPressed()
    }

    /**
     * The rating panel replaces the payment collection panel.
     */
    override fun showRatingView() {
        (findViewById(R.id.rateDispatchViewGroup) as LinearLayout).visibility = View.VISIBLE
        collectPaymentViewGroup.visibility = View.GONE
    }

    /**
     * Intent extra keys and the request code for the cancel-reasons screen;
     * CANCEL_REASONS_REQUEST_CODE is checked in onActivityResult.
     */
    companion object {
        private const val TAG = "DispatchDetailsActivity"
        const val EXTRA_TAB_MODE = "EXTRA_TAB_MODE"
        const val EXTRA_DISPATCH_ID = "EXTRA_DISPATCH_ID"
        const val EXTRA_DISPATCH = "EXTRA_DISPATCH"
        const val CANCEL_REASONS_REQUEST_CODE = 100
    }
}
