/*
 * Holds one inbox message as Gson maps it from JSON, and resolves its raw message_type string into
 * the nested MessageType enum. A null or unrecognised type string becomes TEXT through
 * messageTypeValue.
 */
package sd.dispatch.domain.inboxmessages.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class InboxMessage(

        @SerializedName("id")
        var id: Int? = null,

        @SerializedName("viewed")
        var viewed: Boolean? = null,

        @SerializedName("message_type")
        var messageType: String? = null,

        @SerializedName("inbox_message_id")
        var inboxMessageId: Int,

        @SerializedName("title")
        var title: String? = null,

        @SerializedName("summary")
        var summary: String? = null,

        @SerializedName("message")
        var message: String? = null,

        @SerializedName("image_url")
        var imageUrl: String? = null,

        @SerializedName("created_at")
        var createdAt: String? = null
) : Serializable {

    // Unknown message types fall back to plain text
    val messageTypeValue: MessageType
        get() = messageType?.let { MessageType.fromValue(it) } ?: MessageType.TEXT


    enum class MessageType private constructor(val value: String) {
        BASE64("base64"),
        TEXT("text");

        companion object {

            /**
             * Filled once by the companion init from every constant, keyed by its wire string.
             */
            private val valueMap = HashMap<String, MessageType>()

            init {
                for (messageType in MessageType.values()) {
                    valueMap[messageType.value] = messageType
                }
            }

            /**
             * Case-sensitive lookup that returns null for unknown strings: "base64" gives BASE64,
             * but "TEXT" or "html" give null, which messageTypeValue turns into TEXT.
             */
            fun fromValue(value: String): MessageType? {
                return valueMap[value]
            }
        }
    }
}
