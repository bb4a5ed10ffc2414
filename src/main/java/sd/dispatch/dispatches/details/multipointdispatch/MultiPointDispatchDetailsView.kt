/*
 * Set of calls that the multi-point dispatch details screen implements so that other code can
 * drive it. The calls cover progress and error display, and the map: driver position, dispatch
 * point markers, and route polylines given as string references. They also cover which action
 * button is offered for the current step, prices and waiting time, chat availability and unread
 * messages, and the client order lists for each point. The caller decides the order of these
 * steps; the interface itself holds no state.
 */
package sd.dispatch.dispatches.details.multipointdispatch

import java.math.BigDecimal
import sd.dispatch.domain.chat.models.Message
import sd.dispatch.domain.dispatch.model.DispatchPoint
import sd.dispatch.domain.dispatch.model.DispatchPointOrder

interface MultiPointDispatchDetailsView {

    fun hideProgress()

    fun showProgress()

    /**
     * Overloaded: one version takes an Int message id, the other ready-made text.
     */
    fun showErrorMessage(msgRes: Int)

    fun showErrorMessage(msg: String)

    fun displayDriverLocation(lat: Double, lng: Double, bearing: Float)

    fun moveToPoint(dispatchPoint: DispatchPoint)

    fun displayAcceptButton()

    fun displayStartButton()

    fun showCancelButton()

    fun drawRoute(routeRef: String)

    fun drawNextRoute(routeRef: String)

    fun clearPolyLines()

    fun clearMarkers()

    /**
     * Either amount may be null, so an implementation must handle one or both being absent.
     */
    fun showPrice(paidCash: BigDecimal?, paidBalance: BigDecimal?)

    fun hidePrice()

    fun dispatchAccepted()

    fun displayArrivedButton(order: DispatchPointOrder?)

    fun onClientNotShow()

    fun clientPickedUp()

    fun displayPickedButton(order: DispatchPointOrder?)

    fun displayCompleteOrderButton(order: DispatchPointOrder?)

    fun displayDispatchCanceled()

    fun hideActionButtons()

    fun hideCancelButton()

    fun startCancelActivity(dispatchId: String?, dispatchSchemaVersion: Int)

    fun onRemainderReturnSuccess()

    fun enableChat()

    fun disableChat()

    fun openChatPage(channelId: String, clientName: String?, clientMobile: String?)

    fun drawRouteAndZoom(routeRef: String)

    fun showTimeoutMessage()

    fun displayDispatchPointsInMap(dispatchPoints: List<DispatchPoint>,
                                   nextPointId: String?)

    fun displayOrdersCount(size: Int)

    fun displayOrdersList(orders: List<DispatchPointOrder>)

    fun displayClientsOrders(
        clientsOrders: List<DispatchPointOrder>,
        currentDispatchPoint: DispatchPoint?
    )

    fun showCompleteButton()

    fun displayLastUnreadMessage(message: Message?, unreadMessagesCount: Int)

    fun showReturnReminderDialog(dispatchPointOrder: DispatchPointOrder)

    fun displayArrivedToFirstStationButton(point: DispatchPoint?)

    fun displayWaitingTime(minutes: Int)
}
