/*
 * Holds one chat message's fields as immutable values and has no behaviour of its own.
 */
package sd.dispatch.pushnotification.model

/**
 * As a plain class it compares by identity, and only notificationBody and message may be null.
 */
class ChatMessageDto(
    val notificationTitle: String,
    val notificationBody: String?,
    val messageId: String,
    val messageTypeId: Int,
    val channelId: String,
    val identityId: String,
    val message: String?,
    val fullName: String,
    val viewedCount: Int,
    val receivedCount: Int,
    val sentCount: Int,

    val createdAt: String
)
