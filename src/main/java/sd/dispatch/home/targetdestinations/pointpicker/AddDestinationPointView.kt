/*
 * Callbacks the point picker presenter uses to move the map camera, show lookup progress and
 * results, and return the chosen point.
 */
package sd.dispatch.home.targetdestinations.pointpicker

import com.google.android.gms.maps.model.LatLng

interface AddDestinationPointView {

    fun onPointSelected(latLng: LatLng, address: String?)

    fun moveCamera(latLng: LatLng, zoomLevel: Float)

    fun showReverseProgress()

    fun hideReverseProgress()

    fun showReverseResult(name: String?)

}
