/*
 * Shows one dispatch passed in through the launching intent as a bottom sheet over a map. The
 * sheet holds status, addresses, price, payment and client rating, and the map holds the route and
 * its two endpoints. onCreate injects the presenter through Dagger, reads the Dispatch extra, sets
 * up and fills the sheet, then asks for the map asynchronously and attaches itself as the
 * presenter's view. The dispatch field must be assigned before getMapAsync, because onMapReady
 * reads it. Client ratings go out through presenter.rateClient, and results come back through the
 * DispatchDetailsView callbacks at the end of the class.
 */
package sd.dispatch.dispatches.details.completeddispatchdetails

import android.content.res.Resources
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.card.MaterialCardView
import com.google.maps.android.PolyUtil
import com.willy.ratingbar.ScaleRatingBar

import java.math.BigDecimal
import java.util.Locale

import javax.inject.Inject

import sd.dispatch.R
import sd.dispatch.commons.BaseActivity
import sd.dispatch.commons.TimeUtil
import sd.dispatch.commons.ViewUtil
import sd.dispatch.dispatches.details.completeddispatchdetails.di.CompletedDispatchDetailsModule
import sd.dispatch.dispatches.details.completeddispatchdetails.di.DaggerCompletedDispatchDetailsComponent
import sd.dispatch.domain.dispatch.model.Dispatch

class CompletedDispatchDetailsActivity : BaseActivity(), OnMapReadyCallback, DispatchDetailsView {
  /**
   * Assigned only in onMapReady, so any code that touches it before the map callback fires throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var mMap: GoogleMap
  private lateinit var mapFragment: SupportMapFragment
  private lateinit var orderDetailsBottomSheetBehavior: BottomSheetBehavior<ViewGroup>
  /**
   * Read from the intent in onCreate and then shared by setDispatch, the rating click listener and
   * onMapReady.
   */
  private lateinit var dispatch: Dispatch

  /**
   * Filled by initDaggerComponent, which must run before presenter.attachView and before any
   * rating can be submitted.
   */
  @Inject
  lateinit var presenter: DispatchDetailsPresenter

  companion object {
    /**
     * Intent key whose value must be a Serializable Dispatch; a missing or different value makes
     * the cast in onCreate throw.
     */
    const val EXTRA_DISPATCH = "EXTRA_DISPATCH"
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_completed_dispatch_details)

    findViewById<ImageView>(R.id.backButton).setOnClickListener { onBackPressed() }

    // Injection has to come first because presenter is a lateinit property that is used at the end
    // of onCreate.
    initDaggerComponent()

    // getSerializableExtra returns null when the key is absent, and casting null to the non-null
    // Dispatch type throws, so the screen cannot open without this extra.
    dispatch = (intent.getSerializableExtra(EXTRA_DISPATCH) as Dispatch)
    setBottomSheet()
    setDispatch(dispatch)

    mapFragment = supportFragmentManager.findFragmentById(R.id.mapFragment) as SupportMapFragment
    // The map loads asynchronously, so drawing the route and markers happens later in onMapReady,
    // after the sheet has already been filled.
    mapFragment.getMapAsync(this)

    // The view is attached last, so presenter callbacks can only reach an activity whose views are
    // already populated.
    presenter.attachView(this)
  }

  private fun initDaggerComponent() {
    DaggerCompletedDispatchDetailsComponent.builder()
      .appComponent(getAppComponent())
      .completedDispatchDetailsModule(CompletedDispatchDetailsModule(this))
      .build()
      .inject(this)
  }

  override fun onDestroy() {
    super.onDestroy()
    // Lets the presenter release its work when the screen is destroyed; it runs after the
    // framework teardown in super.
    presenter.onDestroy()
  }

  override fun onBackPressed() {
    super.onBackPressed()
  }

  private fun initToolBar() {
    setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
    supportActionBar?.setTitle(R.string.orders_history)
    supportActionBar?.setDisplayHomeAsUpEnabled(true)
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    val id = item.itemId
    // The toolbar home/up item behaves like the back button.
    if (id == android.R.id.home) {
      onBackPressed()
      return true
    }
    return super.onOptionsItemSelected(item)
  }

  //Set order data to view
  private fun setDispatch(dispatch: Dispatch) {

    // Most lookups below are scoped to this card, while a few later ones search the whole activity
    // by id instead.
    val orderDetailsBottomSheet = findViewById<CardView>(R.id.orderDetailsBottomSheet)
    val orderStatusBackground =
      orderDetailsBottomSheet.findViewById<ImageView>(sd.dispatch.R.id.orderStatusBackround)
    val checkIconImageView =
      orderDetailsBottomSheet.findViewById<ImageView>(R.id.checkIconImageView)
    val statusTextView = orderDetailsBottomSheet.findViewById<TextView>(sd.dispatch.R.id.statusTextView)
    val timeTextView = orderDetailsBottomSheet.findViewById<TextView>(R.id.timeTextView)
    val distanceTextView = orderDetailsBottomSheet.findViewById<TextView>(R.id.distanceTextView)
    val paymentDetailsViewGroup =
      orderDetailsBottomSheet.findViewById<LinearLayout>(R.id.paymentDetailsViewGroup)
    val destinationTextView =
      orderDetailsBottomSheet.findViewById<TextView>(R.id.destinationTextView)
    val dateTextView = orderDetailsBottomSheet.findViewById<TextView>(R.id.dateTextView)
    val clientNameTextView =
      orderDetailsBottomSheet.findViewById<TextView>(R.id.clientNameTextView)
    val fromAddressTextView =
      orderDetailsBottomSheet.findViewById<TextView>(sd.dispatch.R.id.fromAddressTextView)
    val toAddressTextView = orderDetailsBottomSheet.findViewById<TextView>(sd.dispatch.R.id.toAddressTextView)
    val cancelTripTextView = orderDetailsBottomSheet.findViewById<TextView>(R.id.cancelTripTextView)
    val estimatedPriceTextView = orderDetailsBottomSheet.findViewById<TextView>(R.id.estimatedPriceTextView)
    val estimatedPriceDivider = orderDetailsBottomSheet.findViewById<View>(R.id.estimatedPriceDivider)
    val tripDetailsDivider = orderDetailsBottomSheet.findViewById<View>(R.id.tripDetailsDivider)
    val tripDistance = orderDetailsBottomSheet.findViewById<TextView>(R.id.tripDistanceTextView)
    val receivedCashTextView = orderDetailsBottomSheet.findViewById<TextView>(R.id.receivedCashTextView)
    val priceTextView = orderDetailsBottomSheet.findViewById<TextView>(R.id.totalTextView)
    val rateUserViewGroup =
      orderDetailsBottomSheet.findViewById<ViewGroup>(sd.dispatch.R.id.rateUserViewGroup)
    val ratingLabelTextView =
      orderDetailsBottomSheet.findViewById<TextView>(R.id.ratingLabelTextView)
    val ratingBar =
      orderDetailsBottomSheet.findViewById<ScaleRatingBar>(sd.dispatch.R.id.ratingBar)
    val submitRatingButton =
      orderDetailsBottomSheet.findViewById<Button>(R.id.submitRatingButton)

    // A null price throws NullPointerException here; the same value feeds the payment text,
    // received cash and total.
    val currentOrderSar: BigDecimal = dispatch!!.price!!

    showPaymentStatus(currentOrderSar, dispatch.paymentMethodId, dispatch.orderPaymentStatus)

    destinationTextView.text = dispatch.toAddress
    // The date is reduced to the pattern passed here, so the time of day is not shown.
    dateTextView.text = TimeUtil.getDateWithoutTime(dispatch.createdAt, "yyyy-MMM-dd")
    clientNameTextView.text = dispatch.clientName
    fromAddressTextView.text = dispatch.fromAddress
    toAddressTextView.text = dispatch.toAddress
    // append adds to whatever text the layout already gives this view instead of replacing it;
    // Locale.US keeps digits and separators the same on every device locale.
    receivedCashTextView.append(
      "${String.format(
        Locale.US,
        getString(R.string.price_sar),
        dispatch.price!!
      )}"
    )
    tripDistance.text = "${String.format(
      Locale.US,
      getString(R.string.distance_km),
      dispatch.distanceKm
    )}"
    priceTextView.text = "${
      String.format(
        Locale.US,
        getString(R.string.price_sar),
        dispatch.price!!
      )
    }"

    // The average rating view is only written when a rating exists; otherwise it keeps its layout
    // text.
    if (dispatch.clientRating != null) {
      val clientAvgRating = findViewById<TextView>(R.id.clientAvgRating)
      clientAvgRating.text = dispatch.clientRating?.toString() ?: "0"

    }
    // The rating section is hidden only when rated is true; both null and false leave it visible
    // so the client can still be rated.
    if (dispatch.rated != null && dispatch.rated != false) {
      rateUserViewGroup.visibility = View.GONE
    } else {
      rateUserViewGroup.visibility = View.VISIBLE
    }

    // The submit button is shown only while a non-zero rating is selected, so clearing the stars
    // hides it again.
    ratingBar.setOnRatingChangeListener { _, rating, _ ->
      if (rating != 0f) {
        submitRatingButton.visibility = View.VISIBLE
      } else {
        submitRatingButton.visibility = View.GONE
      }
    }
    submitRatingButton.setOnClickListener {
      // toInt truncates, so a half-star rating of 3.5 is sent as 3.
      val rating = ratingBar.rating.toInt()
      presenter.rateClient(dispatch.dispatchId, rating)
    }

    // Only these three status values restyle the sheet; any other statusId leaves the layout
    // defaults in place.
    when (dispatch.statusId) {
      // A completed trip shows its duration and distance and hides the cancel and estimated-price
      // elements.
      Dispatch.Status.Completed.value -> {
        orderStatusBackground.setImageResource(R.drawable.rectangle_4402)
        checkIconImageView.setImageResource(R.drawable.check)
        statusTextView.text = getString(R.string.completed)
        statusTextView.setTextColor(resources.getColor(R.color.colorAccent))
        timeTextView.text =
          "${String.format(Locale.US, getString(R.string.x_min), dispatch.estimatedDuration)}"
        distanceTextView.text =
          "${String.format(Locale.US, getString(R.string.distance_km), dispatch.distanceKm)}"
        cancelTripTextView.visibility = View.GONE
        estimatedPriceTextView.visibility = View.GONE
        estimatedPriceDivider.visibility = View.GONE
      }

      // A canceled trip hides timing, distance and payment details, leaving only status, addresses
      // and rating.
      Dispatch.Status.Canceled.value -> {
        findViewById<ImageView>(R.id.orderStatusBackround).setImageResource(R.drawable.rectangle_cancel)
        checkIconImageView.setImageResource(R.drawable.times)
        statusTextView.text = getString(R.string.canceled)
        statusTextView.setTextColor(resources.getColor(R.color.cancel_red))
        timeTextView.visibility = View.GONE
        distanceTextView.visibility = View.GONE
        paymentDetailsViewGroup.visibility = View.GONE
        cancelTripTextView.visibility = View.GONE
        estimatedPriceTextView.visibility = View.GONE
        estimatedPriceDivider.visibility = View.GONE
        tripDetailsDivider.visibility = View.GONE
      }

      // A scheduled trip shows the estimated price and cancel text, hides payment details, and
      // hides every rating control whatever the rated flag is.
      Dispatch.Status.Scheduled.value -> {
        findViewById<ImageView>(R.id.orderStatusBackround).setImageResource(R.drawable.rectangle_scheduled)
        checkIconImageView.setImageResource(R.drawable.ic_clock)
        statusTextView.text = getString(R.string.scheduled)
        statusTextView.setTextColor(resources.getColor(R.color.blue2))
        timeTextView.text =
          "${String.format(Locale.US, getString(R.string.x_min), dispatch.estimatedDuration)}"
        distanceTextView.visibility = View.GONE
        paymentDetailsViewGroup.visibility = View.GONE
        cancelTripTextView.visibility = View.VISIBLE
        estimatedPriceTextView.visibility = View.VISIBLE
        estimatedPriceDivider.visibility = View.VISIBLE
        ratingLabelTextView.visibility = View.GONE
        ratingBar.visibility = View.GONE
        submitRatingButton.visibility = View.GONE

      }
    }
  }

  private fun showPaymentStatus(
    currentOrderSar: BigDecimal,
    paymentMethodId: String?,
    orderPaymentStatus: String?
  ) {
    // For the label, only the exact string "cash" and null count as cash; every other value,
    // including other casing, reads as online.
    val paymentMethod = when (paymentMethodId) {
      "cash", null -> getString(R.string.cash_payment)
      else -> getString(R.string.online_payment)
    }
    // you_will_be_paid takes two arguments: the amount as BigDecimal.toString and the payment
    // method label chosen above.
    findViewById<TextView>(R.id.paymentMethodTextView).text =
      getString(R.string.you_will_be_paid, currentOrderSar.toString(), paymentMethod)

    // This check lowercases the method first, and a null method falls into the else branch, so it
    // gets the card icon and a visible status card.
    when (paymentMethodId?.lowercase()) {
      "cash" -> {
        findViewById<AppCompatImageView>(R.id.paymentMethodImageView).setImageResource(
          R.drawable.ic_payment_cash
        )
        findViewById<MaterialCardView>(R.id.paymentStatusCardView).visibility = View.GONE
      }

      else -> {
        findViewById<AppCompatImageView>(R.id.paymentMethodImageView).setImageResource(
          R.drawable.ic_payment_card
        )
        // Only the exact status "paid" selects lemon_go; any other value, including null, selects
        // lemon_xl.
        val color =
          if (orderPaymentStatus == "paid") ContextCompat.getColor(
            this,
            R.color.lemon_go
          ) else ContextCompat.getColor(
            this,
            R.color.lemon_xl
          )
        findViewById<MaterialCardView>(R.id.paymentStatusCardView).visibility = View.VISIBLE
        findViewById<MaterialCardView>(R.id.paymentStatusCardView).setCardBackgroundColor(color)
        // "paid" shows the localized paid string, any other non-null status is shown raw, and null
        // falls back to no_paid.
        findViewById<TextView>(R.id.paymentStatusTextView).text =
          if (orderPaymentStatus == "paid") {
            getString(R.string.paid)
          } else {
            orderPaymentStatus ?: getString(R.string.no_paid)
          }
      }
    }
  }

  private fun setBottomSheet() {
    orderDetailsBottomSheetBehavior =
      BottomSheetBehavior.from(findViewById<CardView>(R.id.orderDetailsBottomSheet))
    // Both callbacks are empty, so dragging the sheet triggers no extra work.
    orderDetailsBottomSheetBehavior.addBottomSheetCallback(object :
      BottomSheetBehavior.BottomSheetCallback() {
      override fun onSlide(bottomSheet: View, slideOffset: Float) {

      }

      override fun onStateChanged(bottomSheet: View, newState: Int) {

      }
    })
    // With isHideable off, the sheet cannot be swiped away. With isFitToContents off, the
    // half-expanded state is available, and a ratio of 0.5 puts it at half the parent height.
    orderDetailsBottomSheetBehavior.isHideable = false
    orderDetailsBottomSheetBehavior.isFitToContents = false
    orderDetailsBottomSheetBehavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
    orderDetailsBottomSheetBehavior.halfExpandedRatio = 0.5F

  }

  override fun onMapReady(googleMap: GoogleMap) {
    mMap = googleMap
    // The bottom padding of 25 dp shifts the map's controls and centering up above the sheet's
    // edge.
    mMap.setPadding(0, 0, 0, ViewUtil.dpToPx(25))
    // routeRef is an encoded polyline string that PolyUtil.decode turns into points; without it,
    // only the two markers are drawn.
    if (dispatch.routeRef != null) {
      val polyOptions = PolylineOptions()
      mMap.addPolyline(
        polyOptions.addAll(PolyUtil.decode(dispatch.routeRef!!))
          .color(ContextCompat.getColor(this, R.color.green)).width(8f)
      )
    }
    //location of start point in Route Summery screen (trip completed)
    // the Polyline will started from this point
    val boundsBuilder = LatLngBounds.builder()

    // Null pickup or drop-off coordinates make the !! operators throw inside this callback.
    val startPoint =
      LatLng(dispatch.pickUpLatitude!!, dispatch.pickUpLongitude!!)
    val startPointMarker =
      MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.start_marker))
        .position(startPoint)

    // location of end point
    //in Route Summery screen (trip completed)
    // the Polyline will ended by this point
    val endPoint =
      LatLng(dispatch.dropOffLatitude!!, dispatch.dropOffLongitude!!)
    val endMarker =
      MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.end_marker))
        .position(endPoint)
    mMap.addMarker(startPointMarker)
    mMap.addMarker(endMarker)
    boundsBuilder.include(startPoint)
    boundsBuilder.include(endPoint)
    // The camera is centered on the start point
    mMap.moveCamera(
      CameraUpdateFactory.newLatLngZoom(
        startPoint,
        10.0f
      )
    )
  }

  private fun moveCamera(bounds: LatLngBounds) {
    val width = resources.displayMetrics.widthPixels
    val height = convertDpToPixel(120F).toInt()
    val padding = height / 100

    val cu = CameraUpdateFactory.newLatLngBounds(bounds, width, height, padding)

    mMap.animateCamera(cu)

  }

  /**
   * Scales by densityDpi relative to the 160 dpi baseline and rounds, so 120 dp on a 480 dpi
   * screen gives 360 px; it reads system-wide display metrics rather than the activity's own.
   */
  fun convertDpToPixel(dp: Float): Float {
    return Math.round(dp * (Resources.getSystem().displayMetrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT.toFloat())).toFloat()
  }

  /**
   * Shows the presenter's error text as a short toast.
   */
  override fun showErrorMessage(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
  }

  override fun showErrorMessage(resId: Int) {
    Toast.makeText(this, getString(resId), Toast.LENGTH_SHORT).show()
  }

  override fun showLoadProgress() {
    // Shown by the presenter while a request such as a rating submission is in flight.
    findViewById<ProgressBar>(R.id.progressView).visibility = View.VISIBLE
  }

  override fun hideProgressBar() {
    findViewById<ProgressBar>(R.id.progressView).visibility = View.GONE
  }

  override fun showTimeoutMessage() {
    Toast.makeText(this, getString(R.string.timed_out), Toast.LENGTH_SHORT).show()
  }

  override fun redirectToLoginPage() {

  }

  override fun showMessage(resId: Int) {
  }

  /**
   * Called by the presenter after rateClient succeeds; hiding the group removes the submit button,
   * so the same client cannot be rated twice from this screen.
   */
  override fun onRatingSuccess() {
    findViewById<LinearLayout>(R.id.rateUserViewGroup).visibility = View.GONE
    Toast.makeText(this, getString(R.string.rating_success), Toast.LENGTH_SHORT).show()
  }
}
