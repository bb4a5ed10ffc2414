/*
 * Pairs a non-null ticket id with non-null message text.
 */
package sd.dispatch.pushnotification.model

/**
 * As a plain class, equality is by identity.
 */
class TicketMessage(
    val ticketId : String,
    val message : String
)
