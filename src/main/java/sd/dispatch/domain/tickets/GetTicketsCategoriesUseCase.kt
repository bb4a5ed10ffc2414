/*
 * Fetches the ticket categories. The Request carries no fields, so callers pass an empty instance
 * to TicketsRepository.getTicketCategories and get its Observable back unchanged.
 */
package sd.dispatch.domain.tickets

import rx.Observable

import sd.dispatch.domain.commons.UseCase
import sd.dispatch.domain.tickets.model.TicketCategory

class GetTicketsCategoriesUseCase(
    private val repository: TicketsRepository
) : UseCase<GetTicketsCategoriesUseCase.Request, List<TicketCategory>> {

    override fun execute(requestValues: Request): Observable<List<TicketCategory>> {
        return repository.getTicketCategories(requestValues)
    }

    class Request : UseCase.RequestValues
}
