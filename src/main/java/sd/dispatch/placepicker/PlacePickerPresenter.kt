/*
 * Holds the coordinates chosen in the place picker and turns them into an address to display. The
 * activity binds itself as PlacePickerView and calls onMapReady to place the camera. It then sends
 * every camera stop through updateLocationByCameraMove followed by reverseGeocodeAddress, and
 * onPickPlaceClicked hands back the latest coordinates. Geocoding runs on the IO scheduler and
 * reports on the main thread, and at most one request is held in the CompositeSubscription at a
 * time; unBindView cancels it.
 */
package sd.dispatch.placepicker

import android.text.TextUtils
import android.util.Log

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

import sd.dispatch.domain.map.ReverseGeocodeUseCase

class PlacePickerPresenter(private val reverseGeocodingUseCase: ReverseGeocodeUseCase) {

    /* Current latitude . */
    private var latitude: Double? = null

    /* Current longitude . */
    private var longitude: Double? = null

    /**
     * Until true, updateLocation stores coordinates but does not move the camera.
     */
    private var isMapReady = false

    /**
     * Nullable so callbacks arriving after unBindView are dropped by the ?. calls.
     */
    private var view: PlacePickerView? = null

    /**
     * Only clear() is used on it, which unlike unsubscribe() leaves the container usable for later
     * requests.
     */
    private var compositeSubscription: CompositeSubscription = CompositeSubscription()

    fun bindView(placePickerView: PlacePickerView) {
        this.view = placePickerView
    }

    fun unBindView() {
        view = null
        cancelSubscription()
    }

    private fun cancelSubscription() {
        compositeSubscription.clear()
    }

    fun onMapReady() {
        isMapReady = true
        // Coordinates set by a camera move before the map was ready are kept; otherwise the
        // sudanCenter defaults are stored, so both values are non-null for reverseGeocodeAddress
        // below.
        if (latitude != null && longitude != null) {
            view?.zoomTo(sudanCenterZoomLevel, latitude!!, longitude!!)
        } else {
            latitude = sudanCenterLat
            longitude = sudanCenterLng
            view?.zoomTo(sudanCenterZoomLevel, sudanCenterLat, sudanCenterLng)
        }
        reverseGeocodeAddress()
    }

    /**
     * Update map location.
     *
     * @param zoom true if need to move map or false
     */
    private fun updateLocation(longitude: Double?, latitude: Double?, zoom: Boolean) {
        this.latitude = latitude
        this.longitude = longitude
        if (isMapReady && zoom) {
            // Uses a fixed zoom of 17 rather than the 15.5 used in onMapReady; callers passing
            // zoom true must supply non-null coordinates.
            view?.zoomTo(17f, this.latitude!!, this.longitude!!)
        }
    }

    fun reverseGeocodeAddress() {
        if (!compositeSubscription.isUnsubscribed) {
            // Clearing first cancels any earlier lookup still running, so only the newest camera
            // position's address reaches the view.
            compositeSubscription.clear()
        }
        // Precondition: latitude and longitude must already be set by onMapReady or a camera move,
        // or the !! throws.
        val subscribe = reverseGeocodingUseCase.execute(ReverseGeocodeUseCase.Request(latitude!!, longitude!!))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result ->
                    val address = result.name
                    if (address != null) {
                        var twoLineAddress = "--"
                        if (!TextUtils.isEmpty(address)) {
                            // Keeps the first three parts, for example "A,B,C,D" becomes "A, B,
                            // C"; an empty name stays "--".
                            val separated = address.split(",")
                            val stringBuilder = StringBuilder()
                            separated.forEachIndexed { index, _ ->
                                if (index >= 3) {
                                    return@forEachIndexed
                                }
                                stringBuilder.append(separated[index])
                                if (index < 2) {
                                    stringBuilder.append(", ")
                                }
                            }
                            twoLineAddress = stringBuilder.toString()
                        }
                        view?.displayCurrentAddress(twoLineAddress)
                    } else {
                        // A null name, like an error below, sends "", which the activity shows as
                        // "--".
                        view?.displayCurrentAddress("")
                    }
                }, { it.printStackTrace(); view?.displayCurrentAddress("") })
        compositeSubscription.add(subscribe)
    }

    fun updateLocationByCameraMove(latitude: Double, longitude: Double, zoom: Boolean) {
        Log.v(TAG, "updateLocationByCameraMove $latitude,$longitude zoom: $zoom")
        // updateLocation takes longitude first, which is why the argument order is swapped here.
        updateLocation(longitude, latitude, zoom)
    }

    fun onPickPlaceClicked() {
        // Either value is null if neither onMapReady nor a camera move has run yet.
        view?.placePicked(latitude, longitude)
    }

    companion object {
        private val TAG = "PlacePickerPresenter"
        private const val sudanCenterLat  = 15.5888852
        private const val sudanCenterLng  = 32.5243864
        private const val sudanCenterZoomLevel = 15.5f
    }
}
