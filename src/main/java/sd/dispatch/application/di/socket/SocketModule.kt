/*
 * Dagger bindings for two separate socket.io connections, named dispatch and chat, and the
 * wrappers built on them. The dispatch socket backs the singleton SocketManager. The chat socket
 * backs SocketManagerRx2, which is unscoped, so each injection gets a new wrapper over the same
 * chat socket; the singleton MessagingSocket keeps one of them. Both sockets attach the session's
 * access token to every transport they create.
 */
package sd.dispatch.application.di.socket

import android.content.Context
import com.github.nkzawa.engineio.client.Transport
import com.github.nkzawa.socketio.client.IO
import com.github.nkzawa.socketio.client.Socket
import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import sd.dispatch.application.ApiEndpoint
import sd.dispatch.application.Session
import sd.dispatch.chat.MessagingSocket
import sd.dispatch.commons.DeviceInfoProvider
import java.util.TreeMap
import javax.inject.Named
import javax.inject.Singleton

@Module
class SocketModule {

    @Provides
    @Singleton
    fun provideSocketManager(@Named("dispatch") socket: Socket, gson: Gson): SocketManager {
        return SocketManager(socket, gson)
    }

    @Provides
    fun provideSocketManagerRx2(@Named("chat") socket: Socket, gson: Gson): SocketManagerRx2 {
        return SocketManagerRx2(socket, gson)
    }

    @Provides
    @Named("dispatch")
    @Singleton
    fun provideSocket(apiEndpoint: ApiEndpoint, session: Session, context: Context): Socket {
        val options = IO.Options()
        options.reconnection = true
        // forceNew gives each socket its own Manager, so the dispatch and chat connections never
        // share one underlying engine, even if their hosts match.
        options.forceNew = true
        options.rememberUpgrade = true
        options.transports = arrayOf("websocket", "polling")
        val socket = IO.socket(apiEndpoint.socketHost, options)

        // Each new transport sends the access token in its query and, with device info, in its headers
        socket.io().on("transport") {
            val transport = it[0] as Transport

            // The token is read each time a transport is created, so a reconnect picks up the
            // session's current token rather than the one present at injection time.
            transport.query["token"] = session.accessToken

            transport.on("requestHeaders") {
                // The header map is cast to TreeMap. Each value list holds a single entry, and
                // device info entries overwrite any header with the same key, including token.
                val header = it[0] as TreeMap<String, List<String>>
                header["token"] = listOf(session.accessToken)
                DeviceInfoProvider.getDeviceInfo(context).forEach { (key, value) ->
                    header[key] = listOf(value)
                }
            }
        }
        return socket
    }

    @Provides
    @Named("chat")
    @Singleton
    fun provideChatSocket(apiEndpoint: ApiEndpoint, session: Session): Socket {
        val options = IO.Options()
        options.reconnection = true
        options.forceNew = true
        val socket = IO.socket(apiEndpoint.chatSocket, options)
        // The chat socket sends its credentials only in the query string, with no request headers
        // or device info.
        socket.io().on("transport") {
            val transport = it[0] as Transport
            transport.query["token"] = session.accessToken
            transport.query["x-lemon-client-id"] = "YOUR_CLIENT_ID"
            transport.query["x-lemon-client-secret"] = "YOUR_CLIENT_SECRET"
        }
        return socket
    }

    @Provides
    @Singleton
    fun provideMessagingSocket(socketManagerRx2: SocketManagerRx2): MessagingSocket {
        return MessagingSocket(socketManagerRx2)
    }

}
