/*
 * Wraps one socket.io client socket in RxJava 1 Observables. connect() and disconnect() control
 * the connection, the event methods turn incoming events into streams, and sendObject emits an
 * event and waits for the server's acknowledgement. Payloads are logged as JSON through the shared
 * Gson instance. Listeners added by subscribers stay on the socket until disconnect() removes them
 * all.
 */
package sd.dispatch.application.di.socket

import android.util.Log
import com.github.nkzawa.socketio.client.Ack
import com.github.nkzawa.socketio.client.Socket
import com.google.gson.Gson
import org.json.JSONObject
import rx.Observable

class SocketManager(private val socket: Socket, private val gson: Gson) {

    init {
        Log.d(TAG, "new instance")
    }

    val isConnected: Boolean
        get() = socket.connected()

    fun connect() {
        // Connecting only when not already connected means repeated calls open no second
        // connection.
        if (!isConnected) {
            socket.connect()
        }
    }

    private fun getObservableEvent(event: String): Observable<Array<out Any>> {
        return Observable.create { subscriber ->
            Log.d(TAG, "Register $event event")
            // Every subscription adds its own listener, and unsubscribing does not remove it. The
            // stream never completes; its events stop only when disconnect() clears all listeners.
            socket.on(event) { objects ->
                Log.d(TAG, "on $event: ${gson.toJson(objects)}")
                subscriber.onNext(objects)
            }
        }
    }

    fun disconnect() {
        Log.d(TAG, "disconnect")
        // Listeners are removed before disconnecting, so subscribers of onDisconnect are not told
        // of this deliberate close.
        socket.off()
        socket.disconnect()
        socket.close()
    }

    fun onConnect(): Observable<Array<out Any>> {
        return getObservableEvent(Socket.EVENT_CONNECT)
    }

    fun onDisconnect(): Observable<Array<out Any>> {
        return getObservableEvent(Socket.EVENT_DISCONNECT)
    }

    fun onReconnecting(): Observable<Array<out Any>> {
        return getObservableEvent(Socket.EVENT_RECONNECTING)
    }

    fun onError(): Observable<Array<out Any>> {
        return getObservableEvent(Socket.EVENT_ERROR)
    }

    fun on(event: String): Observable<Array<out Any>> {
        return getObservableEvent(event)
    }

    fun sendObject(event: String, data: Any): Observable<JSONObject> {
        return Observable.create(Observable.OnSubscribe<JSONObject> { subscriber ->
            if (!isConnected) {
                // Because this is thrown inside OnSubscribe, it reaches the subscriber as onError
                // instead of propagating to the caller.
                throw Exception("socket server not connected")
            }
            Log.d(TAG, "Emitting $event: ${gson.toJson(data)}")
            // The server's acknowledgement carries the response object, if any
            socket.emit(event, gson.toJson(data), object : Ack {
                override fun call(vararg args: Any?) {
                    // Data goes out as a Gson JSON string. A non-empty ack must carry a JSONObject
                    // first, or the cast throws; an empty ack yields null before completing.
                    if (args.size > 0) {
                        subscriber.onNext(args.first() as JSONObject)
                    } else
                        subscriber.onNext(null)

                    subscriber.onCompleted()
                }
            })
        })
    }


    companion object {
        private const val TAG = "SocketManager"
    }
}
