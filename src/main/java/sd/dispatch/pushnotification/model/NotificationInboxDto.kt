/*
 * Holds an inbox entry's text, numeric id and optional image URL.
 */
package sd.dispatch.pushnotification.model

/**
 * Only notificationImageUrl may be null.
 */
class NotificationInboxDto(
    val title: String,
    val body: String,
    val inboxMessageId: Int,
    val notificationImageUrl: String?
)
