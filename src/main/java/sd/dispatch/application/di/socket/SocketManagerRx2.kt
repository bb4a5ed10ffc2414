/*
 * Does the same job as SocketManager with RxJava 2. Event methods return Observables over a shared
 * socket, and sendObject returns a Single resolved by the server's acknowledgement. Unlike the
 * RxJava 1 version, disposing an event subscription removes its listener. Data is also passed to
 * emit as given rather than as a Gson string, and the whole ack argument array is delivered.
 */
package sd.dispatch.application.di.socket

import android.util.Log
import com.github.nkzawa.emitter.Emitter
import com.github.nkzawa.socketio.client.Ack
import com.github.nkzawa.socketio.client.Socket
import com.google.gson.Gson
import io.reactivex.Observable
import io.reactivex.Single

class SocketManagerRx2(private val socket: Socket, private val gson: Gson) {

    init {
        Log.d(TAG, "new instance")
    }

    val isConnected: Boolean
        get() = socket.connected()

    fun connect() {
        if (!isConnected) {
            socket.connect()
        }
    }

    /**
     * Each subscription adds another socket listener, removed when that subscription is disposed.
     */
    private fun getObservableEvent(event: String): Observable<Array<out Any>> {
        return Observable.create { subscriber ->
            Log.d(TAG, "Register $event event")
            val listener = Emitter.Listener { objects ->
                Log.d(TAG, "on $event: ${gson.toJson(objects)}")
                subscriber.onNext(objects)
            }
            socket.on(event, listener)
            // Without this, a disposed subscriber's listener would keep receiving events and call
            // into an emitter that is already disposed.
            subscriber.setCancellable { socket.off(event, listener) }
        }
    }

    fun disconnect() {
        Log.d(TAG, "disconnect")
        // Clearing all listeners first means active event streams never see the disconnect event.
        // Those streams are left open and are not completed.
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

    fun sendObject(event: String, data: Any): Single<Array<out Any?>> {
        return Single.create { subscriber ->
            if (!isConnected) {
                // Single.create catches this and signals onError to the subscriber.
                throw Exception("socket server not connected")
            }
            Log.d(TAG, "Emitting $event: ${gson.toJson(data)}")
            socket.emit(event, data, object : Ack {
                override fun call(vararg args: Any?) {
                    // Succeeds with whatever arguments the server acknowledged, or an empty array
                    // if there were none. If no acknowledgement arrives, the Single never
                    // resolves.
                    subscriber.onSuccess(args)
                }
            })
        }
    }


    companion object {
        private const val TAG = "SocketManager"
    }
}
