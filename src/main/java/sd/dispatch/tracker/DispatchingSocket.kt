/*
 * Exposes named socket events as RxJava Observables and sends driver location updates through
 * SocketManager. Each listener subscribes to one event via socketManager.on and flatMaps every
 * emitted argument list into a typed value. The first element must be a JSONObject, which becomes
 * a dispatch DTO, a notification DTO or provider data; otherwise the stream errors. The
 * constructor-supplied socketManager is the only state, and every method uses it.
 */
package sd.dispatch.tracker

import org.json.JSONObject
import rx.Observable
import sd.dispatch.application.di.socket.SocketManager
import sd.dispatch.domain.tracker.UpdateDriverLocationUseCase
import sd.dispatch.pushnotification.MessageParser
import sd.dispatch.pushnotification.model.DispatchMessageDto
import sd.dispatch.pushnotification.model.NotificationMessageDto

class DispatchingSocket(
    private val socketManager: SocketManager
) {

    /**
     * Event names passed to socketManager for both listening and sending; each must equal the name
     * the other side uses, or no data arrives.
     */
    companion object {
        private const val NEW_DISPATCH_EVENT_NAME = "new_dispatch"
        private const val LOCATION_UPDATE_EVENT_NAME = "location_update"
        private const val DISPATCH_CANCELED_EVENT_NAME = "dispatch_canceled"
        private const val NOTIFICATION_MESSAGE_EVENT_NAME = "notification_message"
        private const val SWITCH_OFFLINE_EVENT_NAME = "switch_offline"
        private const val SWITCH_LOCATION_PROVIDER_EVENT_NAME = "switch_location_provider"
    }

    /**
     * An empty argument list or a non-JSONObject first element errors the returned stream, ending
     * it for the subscriber. A JSONException from parseDispatchMessage is thrown inside flatMap
     * and also surfaces as an error.
     */
    fun onNewDispatch(): Observable<DispatchMessageDto> {
        return this.socketManager.on(NEW_DISPATCH_EVENT_NAME).flatMap { data ->
            if (data == null) {
                null
            } else if (data.isNotEmpty() && data[0] is JSONObject) {
                val dispatchRequestObject = data[0] as JSONObject
                Observable.just(DispatchMessageParser.parseDispatchMessage(dispatchRequestObject))
            } else {
                Observable.error(IllegalArgumentException("invalid dispatch received"))
            }
        }
    }

    /**
     * Hands the request to sendObject under the location_update event; the returned Observable
     * carries whatever JSON sendObject yields.
     */
    fun sendDriverLocationUpdate(request: UpdateDriverLocationUseCase.Request): Observable<JSONObject> {
        return this.socketManager.sendObject(LOCATION_UPDATE_EVENT_NAME, request)
    }

    /**
     * Parses exactly as onNewDispatch does, so a cancellation payload must also carry the keys
     * parseDispatchMessage requires.
     */
    fun onDispatchCanceled(): Observable<DispatchMessageDto> {
        return this.socketManager.on(DISPATCH_CANCELED_EVENT_NAME).flatMap { data ->
            if (data == null) {
                null
            } else if (data.isNotEmpty() && data[0] is JSONObject) {
                val dispatchRequestObject = data[0] as JSONObject
                Observable.just(DispatchMessageParser.parseDispatchMessage(dispatchRequestObject))
            } else {
                Observable.error(IllegalArgumentException("invalid dispatch received"))
            }
        }
    }

    fun onNotificationMessage(): Observable<NotificationMessageDto> {
        return this.socketManager.on(NOTIFICATION_MESSAGE_EVENT_NAME).flatMap { data ->
            if (data == null) {
                null
            } else if (data.isNotEmpty() && data[0] is JSONObject) {
                val notificationMessageObject = data[0] as JSONObject
                val parser = MessageParser()
                // LinkedHashMap keeps the JSON key order. Every value is read with getString, so
                // numbers and booleans reach MessageParser in string form.
                val parsedData: MutableMap<String, String> = LinkedHashMap()
                val iterator = notificationMessageObject.keys()
                while (iterator.hasNext()) {
                    val key = iterator.next()
                    val value = notificationMessageObject.getString(key)
                    parsedData[key] = value
                }
                Observable.just(
                    parser.parseNotificationMessage(parsedData)
                )
            } else {
                Observable.error(IllegalArgumentException("invalid data received"))
            }
        }
    }

    /**
     * Ignores the event's arguments and emits a single null per event, acting only as a signal.
     */
    fun onSwitchOffline(): Observable<Void> {
        return this.socketManager.on(SWITCH_OFFLINE_EVENT_NAME).flatMap {
            Observable.just(null)
        }
    }

    fun onSwitchLocationProvider(): Observable<SwitchLocationProviderData> {
        return this.socketManager.on(SWITCH_LOCATION_PROVIDER_EVENT_NAME).flatMap { data ->
            if (data == null) {
                null
            } else if (data.isNotEmpty() && data[0] is JSONObject) {
                val switchLocationProviderMessageObject = data[0] as JSONObject
                // The provider key is required; if it is missing, getString throws and the stream
                // errors.
                val switchLocationProviderData = SwitchLocationProviderData(
                    switchLocationProviderMessageObject.getString("provider")
                )
                Observable.just(
                    switchLocationProviderData
                )
            } else {
                Observable.error(IllegalArgumentException("invalid data received"))
            }
        }
    }

    /**
     * Value emitted by onSwitchLocationProvider, holding the provider string as received.
     */
    data class SwitchLocationProviderData(val provider: String)

}
