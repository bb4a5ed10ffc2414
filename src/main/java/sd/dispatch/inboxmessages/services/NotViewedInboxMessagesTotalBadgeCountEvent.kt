/*
 * Carries a not-viewed inbox message badge count, defaulting to zero.
 */
package sd.dispatch.inboxmessages.services

data class NotViewedInboxMessagesTotalBadgeCountEvent(
        val count: Int = 0
)
