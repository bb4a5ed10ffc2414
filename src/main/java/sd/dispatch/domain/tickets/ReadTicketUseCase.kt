/*
 * Loads a single ticket by its String id through TicketsRepository.readTicket and returns the
 * repository's Observable without change.
 */
package sd.dispatch.domain.tickets

import rx.Observable

import sd.dispatch.domain.commons.UseCase
import sd.dispatch.domain.tickets.model.Ticket

class ReadTicketUseCase(
    private val repository: TicketsRepository
) : UseCase<ReadTicketUseCase.Request, Ticket> {

    override fun execute(requestValues: Request): Observable<Ticket> {
        return repository.readTicket(requestValues)
    }

    class Request(val ticketId: String) : UseCase.RequestValues
}
