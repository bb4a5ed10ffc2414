/*
 * Fetches one page of active tickets by passing pageSize and pageIndex through to
 * TicketsRepository.getActiveTickets and returning its Observable as is.
 */
package sd.dispatch.domain.tickets

import rx.Observable

import sd.dispatch.domain.commons.UseCase
import sd.dispatch.domain.tickets.model.Ticket

class GetActiveTicketsUseCase(
    private val repository: TicketsRepository
) : UseCase<GetActiveTicketsUseCase.Request, List<Ticket>> {

    override fun execute(requestValues: Request): Observable<List<Ticket>> {
        return repository.getActiveTickets(requestValues)
    }

    class Request(val pageSize: Int, val pageIndex: Int) : UseCase.RequestValues
}
