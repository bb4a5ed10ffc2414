/*
 * Backs BaseMapFragment with the Google Maps SDK: the fragment inflates a layout holding a child
 * SupportMapFragment, asks it for the map asynchronously, and keeps the GoogleMap once it arrives.
 * Every later map call forwards to that GoogleMap unchanged, since LatLng is already the Google
 * type. The map field is lateinit, so any method that touches it before onMapReady throws
 * UninitializedPropertyAccessException.
 */
package sd.dispatch.maps

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import sd.dispatch.R
import sd.dispatch.databinding.GoogleMapFragmentBinding
import sd.dispatch.maps.MapExtension.Companion.toGoogleLatLngBounds

class GoogleMapFragment : BaseMapFragment(), OnMapReadyCallback {
    private lateinit var map: GoogleMap
    private lateinit var binding: GoogleMapFragmentBinding
    private lateinit var mapFragment: SupportMapFragment

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = GoogleMapFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The child fragment can only be found once the view is inflated; if the layout's
        // mapFragment entry is missing or is not a SupportMapFragment, this cast throws.
        mapFragment = childFragmentManager.findFragmentById(R.id.mapFragment) as SupportMapFragment
        mapFragment.getMapAsync(this)
    }

    override fun onMapReady(map: GoogleMap) {
        this.map = map
        // A listener set after this call is never told that the map is ready, because the
        // notification is not repeated.
        listener?.onMapReady()
    }

    override fun setOnMapLoadedCallback(lambda: () -> Unit) {
        map.setOnMapLoadedCallback { lambda() }
    }

    override fun setCompassEnabled(enabled: Boolean) {
        map.uiSettings.isCompassEnabled = enabled
    }

    override fun setPadding(top: Int, right: Int, bottom: Int, left: Int) {
        // The SDK takes left, top, right, bottom, so the arguments are reordered; e.g.
        // setPadding(10, 0, 40, 0) gives a 10-pixel top and a 40-pixel bottom inset.
        map.setPadding(left, top, right, bottom)
    }

    override fun setTrafficEnabled(enabled: Boolean) {
        map.isTrafficEnabled = enabled
    }

    override fun setMyLocationEnabled(enabled: Boolean) {
        map.isMyLocationEnabled = enabled
    }

    override fun addMarker(icon: Int, position: LatLng, title: String?) {
        val markerOption = MarkerOptions()
            .position(position)
            .icon(BitmapDescriptorFactory.fromResource(icon))

        // A null title leaves the option unset rather than passing null to the SDK.
        if (title != null) {
            markerOption.title(title)
        }

        map.addMarker(markerOption)
    }

    override fun setOnCameraIdleListener(lambda: () -> Unit) {
        map.setOnCameraIdleListener { lambda.invoke() }
    }

    /**
     * Returns the current camera target and narrows the base type to non-null.
     */
    override fun getCenterLocation(): LatLng {
        return map.cameraPosition.target
    }

    override fun clearMap() {
        map.clear()
    }

    override fun moveCamera(latLng: LatLng, zoomLevel: Float?) {
        // With a zoom, the camera jumps to that point at that level; with null, it recenters and
        // keeps the current zoom.
        when (zoomLevel != null) {
            true -> map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoomLevel))
            false -> map.moveCamera(CameraUpdateFactory.newLatLng(latLng))
        }
    }

    fun getMap(): GoogleMap {
        return map
    }


    override fun getMapView(): View {
        // Returns the inner SupportMapFragment's view, not this fragment's root, and throws if
        // that view does not exist yet.
        return mapFragment.requireView()
    }

    override fun animateCamera(bounds: List<LatLng>, width: Int, height: Int, padding: Int) {
        // Animates the camera to the box around all points, treating the map as width by height
        // pixels with padding pixels of inset on each side.
        map.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds.toGoogleLatLngBounds(), width, height, padding))
    }

    override fun addPolyLine(color: Int, points: List<LatLng>) {
        map.addPolyline(
            PolylineOptions()
                .color(color)
                .addAll(points)
        )
    }

    companion object {
        fun newInstance(): GoogleMapFragment {
            return GoogleMapFragment()
        }
    }
}
