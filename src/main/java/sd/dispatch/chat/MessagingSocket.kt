/*
 * Wraps a socket manager so chat messages can be exchanged as reactive streams. The four on*
 * methods listen for socket events and turn each event's first argument, a JSON object, into a
 * Message through parseMessage. The send methods build a JSON payload, emit it and wait for the
 * reply. sendMessage parses that reply into a Message, while messageReceived and messageViewed
 * only report that a reply arrived.
 */
package sd.dispatch.chat

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import org.json.JSONObject

import sd.dispatch.application.di.socket.SocketManagerRx2
import sd.dispatch.domain.chat.models.Message

class MessagingSocket(val socketManager: SocketManagerRx2) {

    fun onNewMessage(): Observable<Message> {
        // An event whose first argument is missing or is not a JSONObject becomes an error, which
        // ends the stream for the subscriber. The other three listeners behave the same way.
        return socketManager.on("message:send")
            .flatMap { args ->
                if (args.isNotEmpty() && args[0] is JSONObject) Observable.just(parseMessage(args[0] as JSONObject))
                else Observable.error(Throwable("Invalid message"))
            }
    }

    fun onMessageReceived(): Observable<Message> {
        return socketManager.on("message:received")
            .flatMap { args ->
                if (args.isNotEmpty() && args[0] is JSONObject) Observable.just(parseMessage(args[0] as JSONObject))
                else Observable.error(Throwable("Invalid message"))
            }
    }

    fun onMessageSent(): Observable<Message> {
        return socketManager.on("message:sent")
            .flatMap { args ->
                if (args.isNotEmpty() && args[0] is JSONObject) Observable.just(parseMessage(args[0] as JSONObject))
                else Observable.error(Throwable("Invalid message"))
            }
    }

    fun onMessageViewed(): Observable<Message> {
        return socketManager.on("message:viewed")
            .flatMap { args ->
                if (args.isNotEmpty() && args[0] is JSONObject) Observable.just(parseMessage(args[0] as JSONObject))
                else Observable.error(Throwable("Invalid message"))
            }
    }

    /**
     * The payload holds channel_id, message_type_id and message. The returned Message is parsed
     * from the reply, not built from these inputs, so fields such as message_id and the counts
     * come from the socket's answer.
     */
    fun sendMessage(channelId: String, messageTypeId: Int, message: Any): Single<Message> {
        val obj = JSONObject()
            .put("channel_id", channelId)
            .put("message_type_id", messageTypeId)
            .put("message", message)

        return socketManager.sendObject("message:send", obj)
            .flatMap { args ->
                if (args.isNotEmpty() && args[0] is JSONObject) Single.just(parseMessage(args[0] as JSONObject))
                else Single.error(Throwable("Message is not valid"))
            }
    }

    fun messageReceived(messageId: String): Completable {
        val obj = JSONObject()
            .put("message_id", messageId)

        return socketManager.sendObject("message:received", obj)
            .flatMapCompletable { Completable.complete() }
    }

    fun messageViewed(messageId: String): Completable {
        val obj = JSONObject()
            .put("message_id", messageId)

        return socketManager.sendObject("message:viewed", obj)
            .flatMapCompletable { Completable.complete() }
    }

    /**
     * Required keys are read with getString or getInt, which throw JSONException when a key is
     * absent; inside the callers' flatMap, that exception becomes a stream error. file_url is
     * optional. location is null when it is absent or JSON null; otherwise it is built from its
     * lat and lng.
     */
    private fun parseMessage(obj: JSONObject): Message {
        val message = Message()

        message.channelId = obj.getString("channel_id")
        message.messageId = obj.getString("message_id")
        message.identityId = obj.getString("identity_id")
        message.messageTypeId = obj.getInt("message_type_id")
        message.fullName = obj.getString("full_name")
        message.message = obj.getString("message")
        message.sentCount = obj.getInt("sent_count")
        message.receivedCount = obj.getInt("received_count")
        message.viewedCount = obj.getInt("viewed_count")
        message.fileUrl = if (obj.has("file_url")) obj.getString("file_url") else null
        if(!obj.has("location") || obj.isNull("location")) message.location = null
        else message.location = message.Location(obj.getJSONObject("location").getDouble("lat"), obj.getJSONObject("location").getDouble("lng"))
        message.createdAt = obj.getString("created_at")

        return message
    }
}
