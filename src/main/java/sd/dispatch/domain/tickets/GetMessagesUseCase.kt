/*
 * Loads a ticket's messages by forwarding the request to TicketsRepository.getMessages and
 * returning its Observable untouched.
 */
package sd.dispatch.domain.tickets

import rx.Observable

import sd.dispatch.domain.commons.UseCase
import sd.dispatch.domain.tickets.model.TicketMessage

class GetMessagesUseCase(
    private val repository: TicketsRepository
) : UseCase<GetMessagesUseCase.Request, List<TicketMessage>> {

    override fun execute(requestValues: Request): Observable<List<TicketMessage>> {
        return repository.getMessages(requestValues)
    }

    /**
     * lastMessageId is the only optional field. How a null value is handled is left to the
     * repository.
     */
    class Request(
        val ticketId: Int,
        val lastMessageId: Int?,
        val pageSize: Int
    ) : UseCase.RequestValues
}
