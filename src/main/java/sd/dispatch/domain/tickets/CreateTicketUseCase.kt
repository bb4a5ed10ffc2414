/*
 * Creates a ticket by passing the request straight to the injected TicketsRepository and returning
 * its Observable unchanged. No validation or threading happens here.
 */
package sd.dispatch.domain.tickets

import com.google.gson.annotations.SerializedName

import rx.Observable

import sd.dispatch.domain.commons.UseCase
import sd.dispatch.domain.tickets.model.Ticket

class CreateTicketUseCase(
    private val repository: TicketsRepository
) : UseCase<CreateTicketUseCase.Request, Ticket> {

    override fun execute(requestValues: Request): Observable<Ticket> {
        return repository.createTicket(requestValues)
    }

    /**
     * Gson writes these fields under the snake_case keys named in each annotation. Only
     * referenceId may be null.
     */
    data class Request(
        @SerializedName("parent_category_id") val parentCategoryId: Int,
        @SerializedName("child_category_id") val childCategoryId: Int,
        @SerializedName("reference_id") val referenceId: String?,
        @SerializedName("description") val description: String,
        @SerializedName("service_id") val serviceId: String
    ) : UseCase.RequestValues
}
