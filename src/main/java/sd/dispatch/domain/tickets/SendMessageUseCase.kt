/*
 * Sends a message on a ticket by forwarding the request to TicketsRepository.sendMessage and
 * returning the Observable of the resulting TicketMessage.
 */
package sd.dispatch.domain.tickets

import com.google.gson.annotations.SerializedName

import rx.Observable

import sd.dispatch.domain.commons.UseCase
import sd.dispatch.domain.tickets.model.TicketMessage

class SendMessageUseCase(
    private val repository: TicketsRepository
) : UseCase<SendMessageUseCase.Request, TicketMessage> {

    override fun execute(requestValues: Request): Observable<TicketMessage> {
        return repository.sendMessage(requestValues)
    }

    /**
     * The Gson keys are ticket_id, message and imagePath exactly as written. Both message and
     * imagePath may be null.
     */
    class Request(
        @SerializedName("ticket_id") val ticketId: Int,
        @SerializedName("message") val message: String?,
        @SerializedName("imagePath") val imagePath: String?
    ) : UseCase.RequestValues
}
