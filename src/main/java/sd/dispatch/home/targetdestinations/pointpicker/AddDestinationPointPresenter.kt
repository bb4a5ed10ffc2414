/*
 * Drives the destination point picker: it moves the map camera once the map is ready,
 * reverse-geocodes a map point on a background thread, shows the result, and returns the chosen
 * point with the last found address to the view. Calls reach the view only after attachView.
 * onDestroy cancels any lookup and drops the view, and later calls are then ignored through the
 * null-safe view reference.
 */
package sd.dispatch.home.targetdestinations.pointpicker

import com.google.android.gms.maps.model.LatLng
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription
import sd.dispatch.domain.map.ReverseGeocodeUseCase

class AddDestinationPointPresenter(
        private val reverseGeocodeUseCase: ReverseGeocodeUseCase
) {

    companion object {
        /**
         * Fixed starting point that mapReady moves the camera to, together with ZOOM_LEVEL.
         */
        private val SUDAN_CENTER = LatLng(15.5888852, 32.5243864)
        private const val ZOOM_LEVEL = 12.5f
    }

    /**
     * Stays null until a lookup succeeds, and is reset to null by a failed lookup.
     */
    private var lastSelectedAddress: String? = null

    private var view: AddDestinationPointView? = null
    private val compositeSubscription = CompositeSubscription()


    fun onAddPointClicked(latLng: LatLng) {
        // The address is whatever the latest finished lookup stored, so it may be null.
        view?.onPointSelected(latLng, lastSelectedAddress)
    }

    fun mapReady() {
        view?.moveCamera(SUDAN_CENTER, ZOOM_LEVEL)
    }

    /**
     * Each call cancels earlier lookups before adding its own subscription.
     */
    fun reverse(latLng: LatLng) {
        view?.showReverseProgress()
        // Clearing unsubscribes pending lookups, so a slower earlier result can't overwrite a
        // newer one; clear keeps the composite usable, while unsubscribe would cancel every later
        // add at once.
        compositeSubscription.clear()

        val subscription = reverseGeocodeUseCase
                .execute(ReverseGeocodeUseCase.Request(latLng.latitude, latLng.longitude))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { result ->
                            view?.hideReverseProgress()
                            view?.showReverseResult(result.name)
                            lastSelectedAddress = result.name
                        },
                        { e ->
                            view?.hideReverseProgress()
                            // A failed lookup shows the placeholder and clears lastSelectedAddress.
                            view?.showReverseResult(null)
                            lastSelectedAddress = null
                        }
                )
        compositeSubscription.add(subscription)
    }

    fun attachView(view: AddDestinationPointView) {
        this.view = view
    }

    fun onDestroy() {
        compositeSubscription.clear()
        view = null
    }

}
