/*
 * Declares the map operations that screens use without knowing which map SDK backs them, with
 * Google LatLng as the shared coordinate type. Subclasses store the SDK map when it arrives and
 * then notify listener, so a caller sets the listener first and waits for onMapReady before
 * calling anything else here.
 */
package sd.dispatch.maps

import android.view.View
import com.google.android.gms.maps.model.LatLng
import sd.dispatch.commons.BaseFragment

abstract class BaseMapFragment : BaseFragment() {
    protected var listener: OnMapReadyListener? = null

    fun setOnMapReadyListener(listener: OnMapReadyListener) {
        this.listener = listener
    }

    abstract fun setCompassEnabled(enabled: Boolean)

    abstract fun setOnMapLoadedCallback(lambda: () -> Unit)

    /**
     * Arguments come in top, right, bottom, left order, and each implementation reorders them for
     * its SDK.
     */
    abstract fun setPadding(top: Int, right: Int, bottom: Int, left: Int)

    abstract fun setTrafficEnabled(enabled: Boolean)

    abstract fun setMyLocationEnabled(enabled: Boolean)

    abstract fun addMarker(icon: Int, position: LatLng, title: String?)

    abstract fun setOnCameraIdleListener(lambda: () -> Unit)

    abstract fun getCenterLocation(): LatLng?

    abstract fun clearMap()

    abstract fun moveCamera(latLng: LatLng, zoomLevel: Float? = null)

    abstract fun getMapView(): View

    abstract fun animateCamera(bounds: List<LatLng>, width: Int, height: Int, padding: Int)

    abstract fun addPolyLine(color: Int, points: List<LatLng>)

    interface OnMapReadyListener {
        fun onMapReady()
    }
}
