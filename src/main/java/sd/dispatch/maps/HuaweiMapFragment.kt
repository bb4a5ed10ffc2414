/*
 * Backs BaseMapFragment with Huawei Map Kit, using the same lifecycle as the Google version: a
 * child SupportMapFragment delivers the HuaweiMap asynchronously, and onMapReady stores it before
 * telling the listener. Callers pass Google LatLng values, so each coordinate is converted to the
 * Huawei type on the way in and back again on the way out, through MapExtension. The map field is
 * lateinit, so any map call before onMapReady throws.
 */
package sd.dispatch.maps

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.maps.model.LatLng
import com.huawei.hms.maps.CameraUpdateFactory
import com.huawei.hms.maps.HuaweiMap
import com.huawei.hms.maps.OnMapReadyCallback
import com.huawei.hms.maps.SupportMapFragment
import com.huawei.hms.maps.model.BitmapDescriptorFactory
import com.huawei.hms.maps.model.MarkerOptions
import com.huawei.hms.maps.model.PolylineOptions
import sd.dispatch.R
import sd.dispatch.databinding.HuaweiMapFragmentBinding
import sd.dispatch.maps.MapExtension.Companion.toGoogleLatLng
import sd.dispatch.maps.MapExtension.Companion.toHuaweiLatLng
import sd.dispatch.maps.MapExtension.Companion.toHuaweiLatLngBounds

class HuaweiMapFragment : BaseMapFragment(), OnMapReadyCallback {
    private lateinit var map: HuaweiMap
    private lateinit var binding: HuaweiMapFragmentBinding
    private lateinit var mapFragment: SupportMapFragment

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = HuaweiMapFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This is Huawei's SupportMapFragment, so the layout's mapFragment entry must be that type
        // or the cast throws.
        mapFragment = childFragmentManager.findFragmentById(R.id.mapFragment) as SupportMapFragment
        mapFragment.getMapAsync(this)
    }

    override fun setCompassEnabled(enabled: Boolean) {
        map.uiSettings.isCompassEnabled = enabled
    }

    override fun onMapReady(map: HuaweiMap) {
        this.map = map
        // The map is stored before notifying, so methods called from inside the listener find it
        // already set.
        listener?.onMapReady()
    }

    override fun setOnMapLoadedCallback(lambda: () -> Unit) {
        map.setOnMapLoadedCallback { lambda() }
    }

    override fun setTrafficEnabled(enabled: Boolean) {
        map.isTrafficEnabled = enabled
    }

    override fun setMyLocationEnabled(enabled: Boolean) {
        map.isMyLocationEnabled = enabled
    }

    override fun addMarker(icon: Int, position: LatLng, title: String?) {
        val markerOption = MarkerOptions()
            .position(position.toHuaweiLatLng())
            .icon(BitmapDescriptorFactory.fromResource(icon))

        if (title != null) {
            markerOption.title(title)
        }

        map.addMarker(markerOption)
    }

    override fun setOnCameraIdleListener(lambda: () -> Unit) {
        map.setOnCameraIdleListener { lambda.invoke() }
    }

    override fun getCenterLocation(): LatLng? {
        // Converts the Huawei camera target back to Google LatLng, so callers see one coordinate
        // type.
        return map.cameraPosition.target.toGoogleLatLng()
    }

    override fun clearMap() {
        map.clear()
    }

    override fun setPadding(top: Int, right: Int, bottom: Int, left: Int) {
        // Same reordering as the Google version: top, right, bottom, left come in, and left, top,
        // right, bottom go out.
        map.setPadding(left, top, right, bottom)
    }

    fun getMap(): HuaweiMap {
        return map
    }

    override fun moveCamera(latLng: LatLng, zoomLevel: Float?) {
        when (zoomLevel != null) {
            // A null zoom keeps the current zoom, while a value moves the camera to that point at
            // that level.
            true -> map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng.toHuaweiLatLng(), zoomLevel))
            false -> map.moveCamera(CameraUpdateFactory.newLatLng(latLng.toHuaweiLatLng()))
        }
    }

    override fun getMapView(): View {
        return mapFragment.requireView()
    }

    override fun animateCamera(bounds: List<LatLng>, width: Int, height: Int, padding: Int) {
        map.animateCamera(
            CameraUpdateFactory.newLatLngBounds(
                bounds.toHuaweiLatLngBounds(), width, height, padding
            )
        )
    }

    override fun addPolyLine(color: Int, points: List<LatLng>) {
        map.addPolyline(
            PolylineOptions()
                .color(color)
                .addAll(points.map { it.toHuaweiLatLng() })
        )
    }

    companion object {
        fun newInstance(): HuaweiMapFragment {
            return HuaweiMapFragment()
        }
    }
}
