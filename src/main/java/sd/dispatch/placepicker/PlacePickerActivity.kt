/*
 * Hosts a map on which the user moves the camera to choose a location, then returns that location
 * to the caller as an activity result. The activity only renders and forwards events: Dagger
 * injects a PlacePickerPresenter, which keeps the coordinates, runs reverse geocoding and calls
 * back through PlacePickerView. Once the map is ready, each camera-idle event pushes the map
 * centre into the presenter and asks for a new address. Tapping OK makes the presenter call
 * placePicked, which packs the coordinates into the result Intent and finishes. The presenter must
 * be injected and bound before any of these callbacks reach it.
 */
package sd.dispatch.placepicker

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import com.google.android.gms.maps.model.LatLng

import java.io.Serializable

import javax.inject.Inject

import sd.dispatch.R
import sd.dispatch.commons.BaseActivity
import sd.dispatch.commons.ViewUtil
import sd.dispatch.maps.BaseMapFragment
import sd.dispatch.maps.MapProviderFactory
import sd.dispatch.placepicker.di.DaggerPlacePickerComponent
import sd.dispatch.placepicker.di.PlacePickerModule

class PlacePickerActivity : BaseActivity(), PlacePickerView, BaseMapFragment.OnMapReadyListener {
    private lateinit var map: BaseMapFragment
    @Inject
    lateinit var presenter: PlacePickerPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        applyTransparentStatusBar()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_place_picker)
        applyToolbarTopInset()
        // commit() below is asynchronous, so injection and bindView finish before the fragment is
        // attached.
        map = MapProviderFactory.getMap(this)
        map.setOnMapReadyListener(this)
        supportFragmentManager.beginTransaction().replace(R.id.mapFragment, map).commit()
        initToolBar()
        // Injection must come before bindView, because reading the lateinit presenter earlier
        // throws UninitializedPropertyAccessException.
        initDaggerComponent()
        initViews()
        presenter.bindView(this)

    }

    override fun onDestroy() {
        super.onDestroy()
        // Unbinding drops the presenter's view reference and clears its pending geocode
        // subscription, so no late result reaches this destroyed activity.
        presenter.unBindView()
    }

    private fun initToolBar() {
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setTitle(R.string.send_location)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The up arrow behaves like back and leaves without calling setResult, so the caller
            // receives RESULT_CANCELED.
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun initDaggerComponent() {
        DaggerPlacePickerComponent.builder().appComponent(getAppComponent())
                .placePickerModule(PlacePickerModule())
                .build()
                .inject(this)
    }

    private fun initViews() {
        // The button only forwards the tap; the presenter decides which coordinates go into
        // placePicked.
        findViewById<Button>(R.id.okButton)?.setOnClickListener { presenter.onPickPlaceClicked() }
    }

    override fun zoomTo(zoomLevel: Float, latitude: Double, longitude: Double) {
        map.moveCamera(LatLng(latitude, longitude), zoomLevel)
    }

    override fun zoomTo(latitude: Double, longitude: Double) {
        map.moveCamera(LatLng(latitude, longitude))
    }

    override fun showTimeoutMessage() {
        Toast.makeText(this, R.string.timed_out, Toast.LENGTH_SHORT).show()
    }

    override fun showErrorMessage(message: String) {
        Toast.makeText(this@PlacePickerActivity, message, Toast.LENGTH_SHORT).show()
    }

    override fun showErrorMessage(message: Int) {
        Toast.makeText(this@PlacePickerActivity, message, Toast.LENGTH_SHORT).show()
    }

    override fun showLoadProgress() {
        // Swaps the OK button for the progress bar; hideLoadProgress reverses both visibilities.
        findViewById<Button>(R.id.okButton).visibility = View.GONE
        findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
    }

    override fun hideLoadProgress() {
        findViewById<Button>(R.id.okButton).visibility = View.VISIBLE
        findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
    }

    /**
     * Shows at most the first three comma-separated parts, joined by ", ", so "A,B,C,D" becomes
     * "A, B, C". An empty string, which the presenter sends when geocoding fails or returns no
     * name, is shown as "--".
     */
    override fun displayCurrentAddress(address: String) {
        var twoLineAddress = "--"
        if (!TextUtils.isEmpty(address)) {
            val separated = address.split(",")
            val stringBuilder = StringBuilder()
            separated.forEachIndexed { index, _ ->
                if (index >= 3) {
                    // Returning from the lambda skips only this element, like continue, so indices
                    // past 2 are ignored without stopping the loop.
                    return@forEachIndexed
                }
                stringBuilder.append(separated[index])
                if (index < 2) {
                    stringBuilder.append(", ")
                }
            }
            twoLineAddress = stringBuilder.toString()
        }
        findViewById<TextView>(R.id.selectedPlaceTextView).text = twoLineAddress
    }


    /**
     * Looks up a view by one numeric id inside the map fragment's container, then searches that
     * view's parent for a second numeric id, and moves the result to the top-right. If any view in
     * that chain is missing, the method just returns.
     */
    private fun moveGpsButton() {
        try {
            val locationButton = findViewById<View>(R.id.mapFragment)
                    ?.findViewById<View>("1".toInt())
                    ?.let { it.parent as View }
                    ?.findViewById<View>("2".toInt()) ?: return
            // If the layout params aren't RelativeLayout.LayoutParams the cast throws, and the
            // catch below only logs it, leaving the layout as it was.
            val rlp = locationButton.layoutParams as RelativeLayout.LayoutParams
            // position on right top
            rlp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0)
            // addRule with 0 removes a rule, so the bottom, start, end and left alignments are
            // cleared before top and right are set.
            rlp.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE)
            rlp.addRule(RelativeLayout.ALIGN_PARENT_START, 0)
            rlp.addRule(RelativeLayout.ALIGN_PARENT_END, 0)
            rlp.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0)
            rlp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE)
            rlp.marginStart = ViewUtil.dpToPx(16)
            // Margins are converted from dp; a 70dp top offset keeps this view above the one
            // moveCompassLocation places at 120dp.
            rlp.setMargins(ViewUtil.dpToPx(0), ViewUtil.dpToPx(70), ViewUtil.dpToPx(16), ViewUtil.dpToPx(0))
        } catch (e: Exception) {
            Log.d(TAG, e.message ?: "")
        }

    }

    private fun moveCompassLocation() {
        try {
            val compassButton = findViewById<View>(R.id.mapFragment)
                    ?.findViewById<View>("1".toInt())
                    ?.let { it.parent as View }
                    ?.findViewById<View>("5".toInt()) ?: return
            val rlp = compassButton.layoutParams as RelativeLayout.LayoutParams
            // position on right top
            rlp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0)
            rlp.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE)
            rlp.addRule(RelativeLayout.ALIGN_PARENT_START, 0)
            rlp.addRule(RelativeLayout.ALIGN_PARENT_END, 0)
            rlp.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0)
            rlp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE)
            rlp.marginStart = ViewUtil.dpToPx(16)
            // Same positioning as moveGpsButton but 120dp from the top, 50dp lower than that view.
            rlp.setMargins(ViewUtil.dpToPx(0), ViewUtil.dpToPx(120), ViewUtil.dpToPx(16), ViewUtil.dpToPx(0))
        } catch (e: Exception) {
            Log.d(TAG, e.message ?: "")
        }

    }

    override fun placePicked(latitude: Double?, longitude: Double?) {
        val data = Intent()
        // Casting to Serializable? selects the putExtra overload that accepts null, so a missing
        // coordinate is stored as a null extra.
        data.putExtra(EXTRA_LAT, latitude as Serializable?)
        data.putExtra(EXTRA_LNG, longitude as Serializable?)
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    override fun onMapReady() {
        presenter.onMapReady()
        map.setOnCameraIdleListener {
            // A null centre skips the update. The location must be stored before
            // reverseGeocodeAddress, which reads the presenter's latitude and longitude; false
            // keeps the presenter from moving the camera the user just stopped.
            val cameraLatLng = map.getCenterLocation() ?: return@setOnCameraIdleListener
            presenter.updateLocationByCameraMove(cameraLatLng.latitude, cameraLatLng.longitude, false)
            presenter.reverseGeocodeAddress()
        }
        moveGpsButton()
        moveCompassLocation()
    }

    companion object {
        const val TAG = "PlacePickerActivity"
        const val EXTRA_LAT = "EXTRA_LAT"
        const val EXTRA_LNG = "EXTRA_LNG"
    }
}
