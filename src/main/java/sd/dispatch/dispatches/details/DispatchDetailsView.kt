/*
 * Declares what the dispatch details screen must do when asked: show or hide progress, messages,
 * trip and map data, action buttons, chat, rating, payment and navigation, and leave the screen or
 * open other screens. It holds no state. Each implementation decides how each call appears.
 */
package sd.dispatch.dispatches.details

import com.google.android.gms.maps.model.LatLng
import java.math.BigDecimal
import sd.dispatch.domain.chat.models.Message
import sd.dispatch.domain.dispatch.model.Restaurant

interface DispatchDetailsView {

    fun showLoadProgress()

    fun hideProgressBar()

    fun showMessage(resId: Int)
    fun showDialogMessage(resId: Int)

    /**
     * There are two overloads, and the argument type picks one: an Int selects the resource form,
     * and a String is shown as given.
     */
    fun showErrorMessage(resId: Int)

    fun showErrorMessage(message: String)

    fun showTimeoutMessage()

    fun setTripDetails(pickupAddress: String, dropoffAddress: String)

    fun initMapLocation()

    /**
     * The destination may be null, so an implementation must draw the source marker alone in that
     * case.
     */
    fun displayMarkers(sourceLatLng: LatLng, destinationLatLng: LatLng?)

    /**
     * Takes an Int rather than text, so the label comes from a resource id.
     */
    fun showStatusLabel(text: Int)

    fun showNote(note: String)

    fun showCompleteButton(buttonText: Int)

    fun hideActionButton()

    fun showArrivedButton(buttonText: Int)

    fun showPickedupButton(buttonText: Int)

    /**
     * The address is nullable, and implementations must accept a null address.
     */
    fun showNavigationButton(address: String?)

    fun showTripTrackingView()

    fun hideTripTrackingView()

    /**
     * Only the distance may be null. The duration arrives as preformatted text.
     */
    fun setTripTracking(distance: Double?, duration: String, speed: Float)

    fun hideMap()
    fun showCancelIcon()
    fun hideCancelIcon()

    fun hideUserDetailsView()

    /**
     * Either route reference may be null, and drawing has to cope with that.
     */
    fun drawRouteToClient(routeRef: String?, routeRefToClient: String?)

    fun drawRouteToDropOff(routeRef: String?, routeRefToClient: String?)

    fun displayCompleteDispatchConfirmation()

    fun hideStatusLabel()

    fun hideTripDetailsView()

    fun stopLocationListener()

    fun startLocationSyncService(dispatchId: String)

    fun hideChat()

    fun openChatPage(channelId: String, clientName: String, clientMobile: String)

    fun disableChat()

    fun enableChat()

    fun startPhoneCallActivity(phone: String)

    fun hideTripActionsView()

    fun finishSuccess()

    fun showRatingView()

    fun hideRatingLoadProgress()

    fun showRatingLoadProgress()

    fun onDispatchRated()

    /**
     * Amounts are BigDecimal, which keeps exact decimal money values. The order payment status may
     * be absent.
     */
    fun showCollectPaymentView(paymentMethodId: String, paidCash: BigDecimal, orderPaymentStatus: String?)

    fun showPaymentMethod(price: BigDecimal, paymentMethodId: String?, orderPaymentStatus: String?)

    fun hidePaymentMethod()

    fun startCancelActivity(dispatchId: String)

    fun redirectToLoginPage()

    fun dispatchCanceled()

    fun showAddClientRemainderButton()

    /**
     * The message may be null while a count is still passed in size.
     */
    fun displayLastUnreadMessage(message: Message?, size: Int)

    fun displayStoreInfo(restaurant: Restaurant?)

    fun startWaze(location: String)

    fun startGoogleMapDirection(location: String)

    fun displayClientName(clientName: String?, clientAvgRating: Double?)

    fun createTicket(orderId: String)

    /**
     * The dropoff position and the latitude/longitude pair are all optional.
     */
    fun displayPickupMarker(restaurantLatLng: LatLng, dropoffLatLng: LatLng?, latitude: Double?, longitude: Double?)

    fun displayDropoffMarker(pickupLatLng: LatLng, customerLatLng: LatLng?, latitude: Double?, longitude: Double?)

    fun onRemainderReturnSuccess()
    fun hideNavigationButton()
}
