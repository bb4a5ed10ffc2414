/*
 * Holds a title and body, either of which may be missing.
 */
package sd.dispatch.pushnotification.model

/**
 * Both fields are nullable, so callers must handle null.
 */
class NotificationMessageDto(
    val title: String?,
    val body: String?
)
