package sd.dispatch.domain.tickets

import rx.Observable

import sd.dispatch.domain.tickets.model.Ticket
import sd.dispatch.domain.tickets.model.TicketCategory
import sd.dispatch.domain.tickets.model.TicketMessage

/**
 * Interface to the Tickets repository.
 */
interface TicketsRepository {

    /**
     * Return an [Observable] that emits a [TicketCategory] list containing the categories for tickets.
     *
     * @param request
     * The request value object. Never `null`.
     * @return A [TicketCategory] list containing the categories for tickets; Never `null`.
     */
    fun getTicketCategories(request: GetTicketsCategoriesUseCase.Request): Observable<List<TicketCategory>>

    /**
     * Return an [Observable] that emits the [Ticket] object of the newly created ticket.
     *
     * @param request
     * The request value object describing the ticket to create. Never `null`.
     * @return The [Ticket] object of the newly created ticket; Never `null`.
     */
    fun createTicket(request: CreateTicketUseCase.Request): Observable<Ticket>

    /**
     * Return an [Observable] that emits a [Ticket] list containing active tickets.
     *
     * @param requestValues
     * The pagination parameters for the retrieval operation. Never `null`.
     * @return A [Ticket] list containing active tickets; Never `null`.
     */
    fun getActiveTickets(requestValues: GetActiveTicketsUseCase.Request): Observable<List<Ticket>>

    /**
     * Return an [Observable] that emits a [Ticket] list containing closed tickets.
     *
     * @param requestValues
     * The pagination parameters for the retrieval operation. Never `null`.
     * @return A [Ticket] list containing closed tickets; Never `null`.
     */
    fun getClosedTickets(requestValues: GetClosedTicketsUseCase.Request): Observable<List<Ticket>>

    /**
     * Return an [Observable] that emits a [Ticket] object that represents the requested ticket.
     * @param requestValues The requested value for this use case. Never `null`.
     * @return A [Ticket] object that represents the requested ticket. Never `null`.
     */
    fun readTicket(requestValues: ReadTicketUseCase.Request): Observable<Ticket>

    /**
     * Returns an [Observable] that emits a list of [TicketMessage] that represents the
     * messages associated with the requested ticket.
     * @param request The requested value for this use case. Never `null`.
     * @return A list of [TicketMessage] that represents the messages associated with the requested ticket. Never `null`.
     */
    fun getMessages(request: GetMessagesUseCase.Request): Observable<List<TicketMessage>>

    /**
     * Returns an [Observable] that emits the [TicketMessage] sent to the requested ticket.
     * @param request The message to send. Never `null`.
     */
    fun sendMessage(request: SendMessageUseCase.Request): Observable<TicketMessage>

}
