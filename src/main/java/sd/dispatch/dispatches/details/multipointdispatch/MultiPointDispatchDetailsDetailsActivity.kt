/*
 * Shows one multi-point dispatch as a map with point markers, the driver's position and route
 * lines, plus a horizontal list of point orders and a set of action buttons. The activity acts as
 * a passive view: it hands the intent's Dispatch to the injected presenter, sends every click and
 * driver-location event to it, and the presenter answers by calling the display, hide and draw
 * methods below. Setup order matters: views are bound, the presenter is injected and attached, and
 * only then does it get the dispatch. Map work waits for the asynchronous map callback. A
 * confirmed cancellation or a canceled-dispatch dialog closes the screen.
 */
package sd.dispatch.dispatches.details.multipointdispatch

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.input.getInputField
import com.afollestad.materialdialogs.input.input
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions

import java.math.BigDecimal
import java.util.ArrayList
import java.util.Locale

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import sd.dispatch.R
import sd.dispatch.chat.MessagingActivity
import sd.dispatch.commons.BaseActivity
import sd.dispatch.commons.ViewUtil
import sd.dispatch.dispatches.cancelreasons.CancelReasonsActivity
import sd.dispatch.dispatches.details.NewDriverLocationEvent
import sd.dispatch.dispatches.details.multipointdispatch.di.DaggerMultiPointDispatchDetailsComponent
import sd.dispatch.dispatches.details.multipointdispatch.di.MultiPointDispatchDetailsModule
import sd.dispatch.dispatches.presentation.DispatchActivity
import sd.dispatch.domain.chat.models.Message
import sd.dispatch.domain.dispatch.model.Dispatch
import sd.dispatch.domain.dispatch.model.DispatchPoint
import sd.dispatch.domain.dispatch.model.DispatchPointOrder
import sd.dispatch.domain.dispatch.model.formatDisplayName

/**
 * Implements both the map-ready callback and the presenter's view interface, so the presenter
 * drives both the map and the plain widgets through this one object.
 */
class MultiPointDispatchDetailsDetailsActivity : BaseActivity(), OnMapReadyCallback,
    MultiPointDispatchDetailsView {


    /**
     * CANCEL_REASONS_REQUEST_CODE ties the cancel-reasons launch to its result check in
     * onActivityResult. EXTRA_DISPATCH must hold a serialized Dispatch, because onCreate casts it
     * without a null check.
     */
    companion object {
        const val CANCEL_REASONS_REQUEST_CODE = 100
        const val EXTRA_DISPATCH = "EXTRA_DISPATCH"
    }

    /**
     * These fields are filled by ButterKnife.bind in onCreate, so no view method may run before
     * that call.
     */
    @BindView(R.id.notShowButton)
    lateinit var notShowButton: Button
    @BindView(R.id.ordersCountTextView)
    lateinit var ordersCountTextView: TextView
    @BindView(R.id.stationsRecyclerView)
    lateinit var stationsRecyclerView: RecyclerView
    @BindView(R.id.pickedupButton)
    lateinit var pickedupButton: Button
    @BindView(R.id.arrivedButton)
    lateinit var arrivedButton: Button
    @BindView(R.id.startButton)
    lateinit var startButton: Button
    @BindView(R.id.completeButton)
    lateinit var completeButton: Button
    @BindView(R.id.acceptButton)
    lateinit var acceptButton: Button
    @BindView(R.id.priceViewGroup)
    lateinit var priceViewGroup: ViewGroup
    @BindView(R.id.actionsViewGroup)
    lateinit var actionsViewGroup: ViewGroup
    @BindView(R.id.completeOrderButton)
    lateinit var completeOrderButton: Button
    @BindView(R.id.paidCashTextView)
    lateinit var paidCashTextView: TextView
    @BindView(R.id.paidBalanceTextView)
    lateinit var paidBalanceTextView: TextView
    @BindView(R.id.toolbar)
    lateinit var mToolbar: Toolbar
    /**
     * Set by the Dagger component in initDaggerComponent; it must be injected before attachView is
     * called.
     */
    @Inject
    lateinit var presenter: MultiPointDispatchDetailsPresenter

    /**
     * A non-cancelable "please wait" dialog built in initDialog; showProgress and hideProgress
     * rely on it already existing.
     */
    private lateinit var dialog: MaterialDialog
    /**
     * Created on the first location update and then moved in place, so only one driver marker is
     * ever on the map.
     */
    private var driverLocationMarker: Marker? = null
    /**
     * Holds only the polyline drawn most recently; clearPolyLines removes just this one.
     */
    private var routePolyLine: Polyline? = null
    /**
     * Null until onCreateOptionsMenu runs, so showing or hiding the cancel item before then does
     * nothing.
     */
    private var menu: Menu? = null
    /**
     * Point markers only, kept so clearMarkers can remove them; the driver marker is tracked
     * separately.
     */
    private val markers: MutableList<Marker> = ArrayList()

    /**
     * Null until onMapReady; every map call uses ?. so calls made before then are skipped.
     */
    private var mMap: GoogleMap? = null

    private val adapter = DispatchPointOrdersRecyclerAdapter()

    /**
     * Order: bind views, inject, attach the view, build toolbar, dialog, map and list, then give
     * the presenter the dispatch before its onCreate, which may already call back into the views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_multi_point_dispatch_details)
        ButterKnife.bind(this)
        initDaggerComponent()
        presenter.attachView(this)
        initToolbar()
        initDialog()
        initMap()
        initPointsRecycler()
        presenter.setDispatch(intent.getSerializableExtra(EXTRA_DISPATCH) as Dispatch)
        presenter.onCreate()
    }

    override fun disableChat() {
        findViewById<LinearLayout>(R.id.chatViewGroup).visibility = View.GONE
    }

    override fun enableChat() {
        findViewById<LinearLayout>(R.id.chatViewGroup).visibility = View.VISIBLE
    }

    /**
     * Only the count is shown: zero hides the badge, and any other value shows it with the number,
     * e.g. 3 shows "3".
     */
    override fun displayLastUnreadMessage(message: Message?, unreadMessagesCount: Int) {
        if (unreadMessagesCount == 0) {
            findViewById<CardView>(R.id.unreadMessagesViewGroup).visibility = View.GONE
        } else {
            findViewById<CardView>(R.id.unreadMessagesViewGroup).visibility = View.VISIBLE
            findViewById<TextView>(R.id.unreadMessagesTextView).text =
                unreadMessagesCount.toString()
        }
    }

    /**
     * The menu is stored before notifying the presenter, so the presenter's show/hideCancelButton
     * call finds the cancel item.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_order_details, menu)
        this.menu = menu
        presenter.onOptionsMenuCreated()
        return super.onCreateOptionsMenu(menu)
    }

    override fun showCancelButton() {
        menu?.findItem(R.id.cancelAction)?.isVisible = true
    }

    override fun hideCancelButton() {
        menu?.findItem(R.id.cancelAction)?.isVisible = false
    }

    /**
     * Built once here and reused by every showProgress/hideProgress pair.
     */
    private fun initDialog() {
        dialog = MaterialDialog(this, MaterialDialog.DEFAULT_BEHAVIOR)
            .message(R.string.please_wait)
            .cancelable(false).cornerRadius(5f)
    }


    private fun initDaggerComponent() {
        DaggerMultiPointDispatchDetailsComponent.builder()
            .appComponent(appComponent)
            .multiPointDispatchDetailsModule(
                MultiPointDispatchDetailsModule()
            )
            .build().inject(this)
    }

    /**
     * Lays the point orders out horizontally. Tapping an order opens its details dialog, and the
     * return-remainder action passes that order to the presenter.
     */
    private fun initPointsRecycler() {
        stationsRecyclerView.layoutManager = LinearLayoutManager(
            this,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        stationsRecyclerView.setHasFixedSize(true)
        adapter.setOnOrderClickListener {
            OrderDetailsDialogFragment.getInstance(it)
                .show(supportFragmentManager,"OrderDetailsDialogFragment")
        }
        adapter.setOnReturnRemainderClickListener {
            presenter.onReturnClientReminder(it)
        }
        stationsRecyclerView.adapter = adapter
    }

    /**
     * getMapAsync reports back through onMapReady. If the fragment is not found, mMap stays null
     * and all map calls are skipped.
     */
    private fun initMap() {
        val mapFragment = supportFragmentManager
            .findFragmentById(R.id.mapFragment) as SupportMapFragment?
        mapFragment?.getMapAsync(this)
    }

    /**
     * Keeps the map and sets its padding. The top padding equals the list's current height and the
     * bottom is 56dp, so the camera framing and controls avoid those areas.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        stationsRecyclerView.measure(
            View.MeasureSpec.makeMeasureSpec(
                stationsRecyclerView.width,
                View.MeasureSpec.EXACTLY
            ),
            0
        )
        mMap?.setPadding(0, stationsRecyclerView.height, 0, ViewUtil.dpToPx(56))
        // The presenter is told only once the map has fully loaded, not at onMapReady.
        mMap?.setOnMapLoadedCallback { presenter.onMapReady() }
        // Returning true consumes the click. Untagged markers, such as the driver marker, get no
        // info window or camera move, while tagged point markers fall through to the default
        // behavior.
        mMap?.setOnMarkerClickListener {
            it.tag == null
        }
        // getInfoWindow returns null, so the default frame is kept and only its contents come from
        // getInfoContents.
        mMap?.setInfoWindowAdapter(object : GoogleMap.InfoWindowAdapter {
            override fun getInfoWindow(marker: Marker?): View? {
                return null
            }

            override fun getInfoContents(marker: Marker): View {
                val view = LayoutInflater.from(this@MultiPointDispatchDetailsDetailsActivity)
                    .inflate(R.layout.dispatch_point_info_window_layout, null, false);

                val pointNameTextView = view.findViewById<TextView>(R.id.pointNameTextView)
                val pointAddressTextView = view.findViewById<TextView>(R.id.pointAddressTextView)
                // Clicks reach the info window only for tagged markers, so the tag here is the
                // DispatchPoint set in displayDispatchPointsInMap.
                val dispatchPoint = marker.tag as DispatchPoint
                pointNameTextView.text = dispatchPoint.point.pointNameAr
                pointAddressTextView.text = dispatchPoint.point.formatDisplayName()
                return view
            }
        })
    }

    override fun displayOrdersList(orders: List<DispatchPointOrder>) {
        adapter.setOrders(orders)
    }

    /**
     * A null amount leaves that field's previous text. Values pass through Float, so 12.50 shows
     * as "12.5".
     */
    override fun showPrice(paidCash: BigDecimal?, paidBalance: BigDecimal?) {
        priceViewGroup.visibility = View.VISIBLE
        paidCash?.let {
            paidCashTextView.text = it.toFloat().toString()
        }
        paidBalance?.let {
            paidBalanceTextView.text = it.toFloat().toString()
        }
    }

    private fun initToolbar() {
        setSupportActionBar(mToolbar)
        if (supportActionBar != null) {
            supportActionBar!!.setTitle(R.string.dispatch_details)
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setHomeButtonEnabled(true)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        } else if (item.itemId == R.id.cancelAction) {
            presenter.onCancel()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * When this screen is the root of its task, back opens the dispatch list in a fresh, cleared
     * task instead of leaving the app. Otherwise it behaves as normal back.
     */
    override fun onBackPressed() {
        if (isTaskRoot){
            val intent = Intent(
                this,
                DispatchActivity::class.java
            )
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
        }else{
            super.onBackPressed()
        }
    }


    /**
     * Each point widens the bounds, gets a pickup pin if it has pickup orders or a drop-off pin
     * otherwise, and carries its DispatchPoint as the marker tag for the info window. The map must
     * be ready, because marker!! throws when addMarker was skipped.
     */
    override fun displayDispatchPointsInMap(
        dispatchPoints: List<DispatchPoint>,
        nextPointId: String?
    ) {
        val latLngBounds = LatLngBounds.builder()
        dispatchPoints.forEach { dispatchPoint ->
            val point = dispatchPoint.point
            val pointLatLng = LatLng(point.pointLatitude, point.pointLongitude)
            latLngBounds.include(pointLatLng)
            val marker = mMap?.addMarker(
                MarkerOptions()
                    .position(pointLatLng)
                    .title(point.pointDisplayName)
                    .snippet(point.pointNameAr)
                    .icon(
                        BitmapDescriptorFactory.fromResource(
                            if (dispatchPoint.pickupOrders.isNotEmpty()) R.drawable.ic_pickup_pin
                            else R.drawable.ic_dropoff_pin
                        )
                    )
            )
            marker?.tag = dispatchPoint
            markers.add(marker!!)
            // Runs once per point, so the last call wins: the camera centers on all the points at
            // zoom 12.7. For points at latitude 30 and 31, the center latitude is 30.5. An empty
            // list moves nothing.
            mMap?.animateCamera(
                CameraUpdateFactory.newLatLngZoom(
                    latLngBounds.build().center,
                    12.7f
                )
            )
        }
    }

    override fun displayAcceptButton() {
        acceptButton.visibility = View.VISIBLE
    }

    override fun dispatchAccepted() {
        Toast.makeText(this, R.string.dispatch_accepted, Toast.LENGTH_SHORT).show()
    }

    override fun hidePrice() {
        priceViewGroup.visibility = View.GONE
    }

    /**
     * The result comes back in onActivityResult under CANCEL_REASONS_REQUEST_CODE.
     */
    override fun startCancelActivity(dispatchId: String?, dispatchSchemaVersion: Int) {
        val intent = Intent(this, CancelReasonsActivity::class.java)
        intent.putExtra(
            CancelReasonsActivity.DISPATCH_ID_EXTRA,
            dispatchId
        )
        intent.putExtra(
            CancelReasonsActivity.DISPATCH_VERSION_EXTRA,
            dispatchSchemaVersion
        )
        startActivityForResult(intent, CANCEL_REASONS_REQUEST_CODE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a confirmed cancellation closes this screen; backing out of the reasons screen
        // keeps it open.
        if (requestCode == CANCEL_REASONS_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            finish()
        }
    }

    /**
     * A null order makes the button visible but keeps its previous text.
     */
    override fun displayArrivedButton(order: DispatchPointOrder?) {
        arrivedButton.visibility = View.VISIBLE
        order?.let {
            arrivedButton.text = getString(R.string.arrived_to_next_station, it.clientName)
        }
    }

    override fun displayCompleteOrderButton(order: DispatchPointOrder?) {
        completeOrderButton.visibility = View.VISIBLE
        order?.let {
            completeOrderButton.text =
                getString(R.string.complete_client_dispatch, it.clientName)
        }
    }

    /**
     * Reuses the same arrived button, labeled with the first station's name instead of a client
     * name.
     */
    override fun displayArrivedToFirstStationButton(point: DispatchPoint?) {
        arrivedButton.visibility = View.VISIBLE
        point?.let {
            arrivedButton.text = getString(R.string.arrived_to_first_station, it.point.pointNameAr)
        }
    }

    /**
     * The not-show button appears together with picked-up; hideActionButtons hides both of them
     * again.
     */
    override fun displayPickedButton(order: DispatchPointOrder?) {
        pickedupButton.visibility = View.VISIBLE
        notShowButton.visibility=View.VISIBLE
        order?.let {
            pickedupButton.text = getString(R.string.client_picked_up, it.clientName)
        }
    }

    override fun displayStartButton() {
        startButton.visibility = View.VISIBLE
    }

    override fun displayOrdersCount(size: Int) {
        // Appends the count in brackets to the localized label, e.g. a size of 3 gives the label
        // followed by "(3)".
        ordersCountTextView.text = "${getString(R.string.orders)} ($size)"
    }

    @OnClick(R.id.startButton)
    fun onStartClicked() {
        presenter.startDispatch()
    }

    @OnClick(R.id.arrivedButton)
    fun onArrivedClicked() {
        presenter.onPointArrived()
    }

    /**
     * Asks for confirmation first; the presenter is told only after the positive button is
     * pressed.
     */
    @OnClick(R.id.completeOrderButton)
    fun onCompleteOrderClicked() {
        MaterialDialog(this).show {
            title(R.string.complete_dispatch)
            message(R.string.confirm_dispatch_complete)
            positiveButton(R.string.complete) {
                it.dismiss()
                presenter.onOrderCompleted()
            }
            negativeButton(R.string.cancel) {
                it.dismiss()
            }
        }
    }

    @OnClick(R.id.pickedupButton)
    fun onPickedupClicked() {
        presenter.onPointPickedUp()
    }

    @OnClick(R.id.notShowButton)
    fun onNotShowClicked() {
        presenter.clientNotShow()
    }

    @OnClick(R.id.completeButton)
    fun onCompleteClicked() {
        presenter.onComplete()
    }

    @OnClick(R.id.acceptButton)
    fun onAcceptButtonClicked() {
        presenter.onAccept()
    }

    @OnClick(R.id.ordersButton)
    fun onOrdersButtonClicked() {
        presenter.onOrdersButtonClicked()
    }

    @OnClick(R.id.chatViewGroup)
    fun onChatClicked() {
        presenter.onChatClicked()
    }

    override fun openChatPage(channelId: String, clientName: String?, clientMobile: String?) {
        startActivity(
            MessagingActivity.createIntent(this, channelId, clientName, clientMobile)
        )
    }

    override fun hideProgress() {
        dialog.dismiss()
    }

    override fun showCompleteButton() {
        completeButton.visibility = View.VISIBLE
    }

    override fun showErrorMessage(msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

    /**
     * The input accepts numbers only, and the entered text is parsed as a Double, e.g. "25"
     * becomes 25.0, before going to the presenter with the order.
     */
    override fun showReturnReminderDialog(dispatchPointOrder: DispatchPointOrder) {
        MaterialDialog(this)
            .title(R.string.add_client_remainder)
            .message(R.string.amount)
            .input(inputType = InputType.TYPE_CLASS_NUMBER)
            .positiveButton(R.string.ok) {
                it.dismiss()
                val amount = it.getInputField().text.toString().toDouble()
                presenter.addClientRemainder(dispatchPointOrder, amount)
            }
            .negativeButton(R.string.cancel) {
                it.dismiss()
            }
            .show()
    }

    override fun onRemainderReturnSuccess() {
        Toast.makeText(
            this,
            R.string.client_balance_added_successfully,
            Toast.LENGTH_LONG
        ).show()
    }

    /**
     * Location events are delivered only while the screen is started; registration is undone in
     * onStop.
     */
    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * MAIN thread mode lets the presenter's response touch views and the map directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onDriverLocationChanged(driverLocation: NewDriverLocationEvent) {
        presenter.onDriverLocationChanged(driverLocation)
    }

    /**
     * The first call creates the marker, rotated to the given bearing. Later calls move and rotate
     * the same marker. If the map is not ready, nothing is created and the next call tries again.
     */
    override fun displayDriverLocation(lat: Double, lng: Double, bearing: Float) {
        if (driverLocationMarker == null) {
            driverLocationMarker = mMap?.addMarker(
                MarkerOptions()
                    .position(LatLng(lat, lng))
                    .icon(
                        BitmapDescriptorFactory.fromResource(R.drawable.ic_lemon_go)
                    ).rotation(bearing)
            )
        } else {
            driverLocationMarker?.position = LatLng(
                lat,
                lng
            )
            driverLocationMarker?.rotation = bearing
        }
    }

    override fun clearPolyLines() {
        routePolyLine?.remove()
    }

    /**
     * Removes the markers from the map and empties the list so a later redraw starts fresh.
     */
    override fun clearMarkers() {
        markers.forEach {
            it.remove()
        }
        markers.clear()
    }

    override fun drawRoute(routeRef: String) {
        drawPolyLine(routeRef, R.color.green)
    }

    /**
     * Draws the same way as drawRoute, with the same color.
     */
    override fun drawNextRoute(routeRef: String) {
        drawPolyLine(routeRef, R.color.green)

    }

    /**
     * Decodes the encoded-polyline string into points and draws a 10px line. Only the newest line
     * is kept in routePolyLine.
     */
    private fun drawPolyLine(routeRef: String, routeColor: Int) {
        val decodedPath = com.google.maps.android.PolyUtil.decode(routeRef)
        routePolyLine = mMap?.addPolyline(
            PolylineOptions().addAll(decodedPath)
                .color(ContextCompat.getColor(this, routeColor)).width(10f)
        )
    }

    /**
     * Draws the route and then frames its decoded points with an 8px padding; an empty path draws
     * nothing to frame and leaves the camera alone.
     */
    override fun drawRouteAndZoom(routeRef: String) {
        drawRoute(routeRef)
        val decodedPath = com.google.maps.android.PolyUtil.decode(routeRef)
        if (decodedPath.isNotEmpty()) {
            val bounds = LatLngBounds.Builder()
            decodedPath.forEach {
                bounds.include(LatLng(it.latitude, it.longitude))
            }
            mMap?.animateCamera(
                CameraUpdateFactory.newLatLngBounds(
                    bounds.build(),
                    8
                )
            )
        }
    }

    /**
     * Zooms closer (15) than the overview zoom (12.7) used for all points.
     */
    override fun moveToPoint(dispatchPoint: DispatchPoint) {
        mMap?.animateCamera(
            CameraUpdateFactory.newLatLngZoom(
                LatLng(
                    dispatchPoint.point.pointLatitude,
                    dispatchPoint.point.pointLongitude
                ), 15f
            )
        )
    }

    override fun showErrorMessage(msgRes: Int) {
        Toast.makeText(this, msgRes, Toast.LENGTH_SHORT).show()
    }

    /**
     * Locale.US keeps the minute count formatted the same whatever the device locale.
     */
    override fun displayWaitingTime(minutes: Int) {
        Toast.makeText(
            this, String.format(
                Locale.US, getString(R.string.waiting_time),
                minutes
            )
            , Toast.LENGTH_SHORT
        ).show()
    }

    override fun showTimeoutMessage() {
        Toast.makeText(this, R.string.error_timeout, Toast.LENGTH_SHORT).show()
    }

    /**
     * Picked-up and not-show are hidden by name, then every direct Button child of
     * actionsViewGroup; other kinds of children are left as they are.
     */
    override fun hideActionButtons() {
        pickedupButton.visibility = View.GONE
        notShowButton.visibility=View.GONE
        for (i in 0 until actionsViewGroup.childCount) {
            val button = actionsViewGroup.getChildAt(i)
            if (button is Button) {
                button.visibility = View.GONE
            }
        }
    }

    /**
     * The view is detached before the presenter is destroyed, so it can no longer call back into
     * this ending activity.
     */
    override fun onDestroy() {
        presenter.detachView()
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun showProgress() {
        dialog.show()
    }

    override fun clientPickedUp() {
        Toast.makeText(this, R.string.client_picked_up, Toast.LENGTH_SHORT).show()
    }

    override fun onClientNotShow() {
        Toast.makeText(this, "Client marked as not show", Toast.LENGTH_SHORT).show()
    }

    /**
     * The dialog can't be dismissed by back or an outside tap; only Close dismisses it and
     * finishes the screen.
     */
    override fun displayDispatchCanceled() {
        MaterialDialog(this)
            .title(R.string.dispatch_canceled_title)
            .message(R.string.dispatch_canceled_body)
            .positiveButton(R.string.close) {
                it.dismiss()
                finish()
            }
            .cancelable(false)
            .cancelOnTouchOutside(false)
            .show()
    }

    override fun displayClientsOrders(
        clientsOrders: List<DispatchPointOrder>,
        currentDispatchPoint: DispatchPoint?
    ) {
        // Opens the details dialog for the current point's order, and only when both the point and
        // its order are present.
        currentDispatchPoint?.order?.let {
            OrderDetailsDialogFragment.getInstance(it).show(supportFragmentManager, "OrderDetailsDialogFragment")
        }
    }
}
