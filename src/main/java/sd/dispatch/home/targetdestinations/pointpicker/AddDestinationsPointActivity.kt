/*
 * Shows a map on which the user picks the map center as a destination, then returns it to the
 * caller as an activity result. onCreate inflates the layout, injects the presenter, attaches
 * itself as its view and adds the map fragment. When the map reports ready, the presenter moves
 * the camera, and each camera stop starts a reverse lookup of the center. The add button sends the
 * current center to the presenter, which calls onPointSelected to set RESULT_OK with the point and
 * address and finish.
 */
package sd.dispatch.home.targetdestinations.pointpicker

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import com.google.android.gms.maps.model.LatLng
import javax.inject.Inject
import sd.dispatch.R
import sd.dispatch.commons.BaseActivity
import sd.dispatch.databinding.ActivityTargetDestinationsPickerBinding
import sd.dispatch.home.targetdestinations.pointpicker.di.AddDestinationPointModule
import sd.dispatch.home.targetdestinations.pointpicker.di.DaggerAddDestinationPointComponent
import sd.dispatch.maps.BaseMapFragment
import sd.dispatch.maps.MapProviderFactory

class AddDestinationsPointActivity : BaseActivity(),
    AddDestinationPointView,
    BaseMapFragment.OnMapReadyListener {

    companion object {

        /**
         * EXTRA_POINT holds the LatLng and EXTRA_ADDRESS the address string, which may be null.
         */
        const val EXTRA_ADDRESS = "EXTRA_ADDRESS"
        const val EXTRA_POINT = "EXTRA_POINT"

        fun createIntent(context: Context): Intent {
            return Intent(context, AddDestinationsPointActivity::class.java)
        }

    }

    private lateinit var binding: ActivityTargetDestinationsPickerBinding
    private lateinit var map: BaseMapFragment

    @Inject
    lateinit var presenter: AddDestinationPointPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTargetDestinationsPickerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Injection must come before attachView, because reading the lateinit presenter earlier
        // throws UninitializedPropertyAccessException.
        initDagger()

        presenter.attachView(this)

        initToolbar()

        initMapFragment()

        binding.addDestinationButton.setOnClickListener {
            // If the map has no center yet (null), the tap does nothing.
            map.getCenterLocation()?.let { presenter.onAddPointClicked(it) }
        }
    }

    private fun initDagger() {
        DaggerAddDestinationPointComponent.builder()
            .addDestinationPointModule(AddDestinationPointModule())
            .appComponent(appComponent)
            .build()
            .inject(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels any running lookup and drops the view reference, so late results don't reach a
        // destroyed activity.
        presenter.onDestroy()
    }

    override fun onPointSelected(latLng: LatLng, address: String?) {
        val intent = Intent()
        intent.putExtra(EXTRA_POINT, latLng)
        // The address is null when no lookup has succeeded, so the caller gets a null extra here.
        intent.putExtra(EXTRA_ADDRESS, address)
        setResult(RESULT_OK, intent)
        finish()
    }

    private fun initToolbar() {
        setSupportActionBar(binding.toolbar)

        supportActionBar?.apply {
            setHomeButtonEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            setTitle(R.string.add_target_destinations)
        }

    }

    private fun initMapFragment() {
        map = MapProviderFactory.getMap(this)
        map.setOnMapReadyListener(this)
        // replace swaps out any fragment already in the mapFragment container, for example one
        // restored after recreation.
        supportFragmentManager.beginTransaction()
            .replace(R.id.mapFragment, map)
            .commit()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar up arrow acts as back and finishes without setting a result, so the caller
        // gets RESULT_CANCELED.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun moveCamera(latLng: LatLng, zoomLevel: Float) {
        map.moveCamera(LatLng(latLng.latitude, latLng.longitude), zoomLevel)
    }

    override fun showReverseProgress() {
        binding.reverseGeocodeProgress.visibility = View.VISIBLE
        // Add is disabled while a lookup runs, so a point can't be returned before its address
        // arrives. hideReverseProgress turns it back on after both success and failure.
        binding.addDestinationButton.isEnabled = false
    }

    override fun hideReverseProgress() {
        binding.reverseGeocodeProgress.visibility = View.GONE
        binding.addDestinationButton.isEnabled = true
    }

    override fun showReverseResult(name: String?) {
        if (name != null) {
            binding.reverseGeocodeResultTextView.text = name
        } else {
            // Placeholder shown when the lookup fails or returns no name.
            binding.reverseGeocodeResultTextView.text = "--"
        }
    }

    override fun onMapReady() {
        presenter.mapReady()

        // Look up the address of the map center whenever the camera stops moving
        map.setOnCameraIdleListener {
            // Each camera stop starts a new lookup, which replaces any lookup still running.
            map.getCenterLocation()?.let { presenter.reverse(it) }
        }
    }

}
