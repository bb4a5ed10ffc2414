/*
 * Draws an order's pickup, destination and driver pins on a GoogleMap and frames the camera around
 * them. displayMarker clears the map and always places the pickup pin. It adds the other two pins
 * only when both of their coordinates are present and non-zero, and collects every placed point in
 * a LatLngBounds builder. moveCamera then fits those bounds to the screen size with padding, and
 * displayMarker finally zooms out from that fit.
 */
package sd.dispatch.liveorder

import android.content.Context
import android.util.Log
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import sd.dispatch.R

/**
 * Log tag for the verbose coordinate logs written as each pin is placed.
 */
private const val TAG = "MapUtil"

/**
 * Shows markers on a map
 */
fun displayMarker(map: GoogleMap, context: Context,
                  pickupLatitude: Double, pickupLongitude: Double,
                  destLatitude: Double?, destLongitude: Double?,
                  driverLatitude: Double?, driverLongitude: Double?) {

    // Drops markers from any earlier call so repeated calls replace the pins instead of
    // stacking them.
    map.clear()

    val pickupLatLng = LatLng(pickupLatitude, pickupLongitude)
    Log.v(TAG, "pickup: $pickupLatLng")
    // Seeding the builder with the pickup point means build always has at least one point, so it
    // never throws for empty bounds even when both other pins are skipped.
    val latLngBuilder = LatLngBounds.builder().include(pickupLatLng)

    // The pickup marker is always added, with no zero or null check.
    val pickupMarkerOptions = MarkerOptions()
            .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_pickup_pin))
            .position(pickupLatLng)
            .title(context.getString(R.string.start_location))
    // The order of addMarker calls decides draw order when pins overlap: pickup first, then
    // destination, then driver.
    map.addMarker(pickupMarkerOptions)

    // Add destination location to marker (if this exists)
    if ((destLatitude != null && destLatitude != 0.0) && (destLongitude != null && destLongitude != 0.0)) {
        // Only reached when both values are non-null and non-zero. A real coordinate of
        // exactly 0.0 on either axis is treated as absent.
        val destLatLng = LatLng(destLatitude, destLongitude)
        Log.v(TAG, "destination: $destLatLng")
        // Only points that get a pin join the bounds, so a destination skipped for a zero
        // coordinate does not stretch the frame.
        latLngBuilder.include(destLatLng)

        val destMarkerOpts = MarkerOptions()
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_dropoff_pin))
                .position(destLatLng)
                .title(context.getString(R.string.end_location))
        map.addMarker(destMarkerOpts)
    }

    // Checked independently of the destination, so the driver pin can appear with or without a
    // destination pin.
    if ((driverLatitude != null && driverLatitude != 0.0) && (driverLongitude != null && driverLongitude != 0.0)) {
        // Same rule as the destination: both driver values must be non-null and non-zero.
        val driverLatLng = LatLng(driverLatitude, driverLongitude)
        Log.v(TAG, "Driver: $driverLatLng")
        latLngBuilder.include(driverLatLng)

        val driverMarkerOpts = MarkerOptions()
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_lemon_go))
                .position(driverLatLng)
                .title(context.getString(R.string.captain_location))
        map.addMarker(driverMarkerOpts)
    }

    // Frames the camera on every point included above.
    moveCamera(map, context, latLngBuilder.build())
    // Zooms out three levels from the framed view, so a framed zoom of 15 ends at 12. It must
    // run after moveCamera, because it reads the zoom that call produced.
    map.moveCamera(CameraUpdateFactory.zoomTo(map.cameraPosition.zoom - 3))
}

/**
 * Moves the camera to the given bounds
 */
private fun moveCamera(map: GoogleMap, context: Context, latLngBounds: LatLngBounds) {
    // Uses the full display size rather than the map view's size. Passing an explicit size
    // lets newLatLngBounds work even before the map has been laid out.
    val width = context.resources.displayMetrics.widthPixels
    val height = context.resources.displayMetrics.heightPixels
    // Padding is 35% of the smaller screen dimension, e.g. 1080 px gives 378 px. The padding applies on
    // each side, so it must stay well under half the smaller dimension or the bounds update
    // cannot fit.
    val zoom = (minOf(width, height) * 0.35).toInt()

    // With a 1080 by 1920 display the padding is 378, leaving 1080 - 2 × 378 = 324 px across for
    // the points to fit in.
    val cameraUpdate = CameraUpdateFactory.newLatLngBounds(latLngBounds, width, height, zoom)
    map.moveCamera(cameraUpdate)
}
