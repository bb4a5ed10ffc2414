/*
 * Backs the tickets repository with TicketsRetrofitService. It covers categories, paged active and
 * closed lists, message history and sending, reading one ticket and creating one. Every method
 * forwards request fields to one Retrofit call and then runs the same chain. First,
 * onErrorResumeNext handles failures of the call itself. Then flatMap with the error-body
 * converter turns the Response into an Observable of its body.
 */
package sd.dispatch.data.tickets

import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import rx.Observable
import sd.dispatch.data.commons.ApiErrorResponse
import sd.dispatch.data.commons.ResponseObservableFunc1
import sd.dispatch.data.commons.ThrowableObservableFunc1
import sd.dispatch.domain.tickets.CreateTicketUseCase
import sd.dispatch.domain.tickets.GetActiveTicketsUseCase
import sd.dispatch.domain.tickets.GetClosedTicketsUseCase
import sd.dispatch.domain.tickets.GetMessagesUseCase
import sd.dispatch.domain.tickets.GetTicketsCategoriesUseCase
import sd.dispatch.domain.tickets.ReadTicketUseCase
import sd.dispatch.domain.tickets.SendMessageUseCase
import sd.dispatch.domain.tickets.TicketsRepository
import sd.dispatch.domain.tickets.model.Ticket
import sd.dispatch.domain.tickets.model.TicketCategory
import sd.dispatch.domain.tickets.model.TicketMessage

/**
 * errorResponseConverter is the one converter shared by all seven methods, and it is only handed
 * to ResponseObservableFunc1.
 */
class TicketsApiImpl(private val service: TicketsRetrofitService, private val errorResponseConverter: Converter<ResponseBody, ApiErrorResponse>) : TicketsRepository {

    /**
     * request is not read here, since the categories endpoint takes no parameters.
     */
    override fun getTicketCategories(request: GetTicketsCategoriesUseCase.Request): Observable<List<TicketCategory>> {
        return service.getTicketCategories()
                .onErrorResumeNext(ThrowableObservableFunc1())
                .flatMap(ResponseObservableFunc1(errorResponseConverter))
    }

    /**
     * pageSize and pageIndex are both Int, so the compiler would not catch them swapped; the order
     * here matches the service signature.
     */
    override fun getActiveTickets(requestValues: GetActiveTicketsUseCase.Request): Observable<List<Ticket>>
            = service.getActiveTickets(requestValues.pageSize, requestValues.pageIndex)
            .onErrorResumeNext(ThrowableObservableFunc1())
            .flatMap(ResponseObservableFunc1(errorResponseConverter))

    /**
     * Uses the same paging pair as the active tickets call, against the closed list.
     */
    override fun getClosedTickets(requestValues: GetClosedTicketsUseCase.Request): Observable<List<Ticket>>
            = service.getClosedTickets(requestValues.pageSize, requestValues.pageIndex)
            .onErrorResumeNext(ThrowableObservableFunc1())
            .flatMap(ResponseObservableFunc1(errorResponseConverter))

    override fun sendMessage(request: SendMessageUseCase.Request): Observable<TicketMessage> {
        // TicketsMultipartRequestFactory turns the request into named RequestBody parts, and the
        // map is sent as is, one multipart part per entry.
        val partsMap = TicketsMultipartRequestFactory.create(request)
        return service.sendMessage(partsMap)
                .onErrorResumeNext(ThrowableObservableFunc1())
                .flatMap(ResponseObservableFunc1(errorResponseConverter))
    }

    override fun getMessages(request: GetMessagesUseCase.Request): Observable<List<TicketMessage>> {
        // lastMessageId may be null; Retrofit then leaves the last_message_id query parameter out
        // of the URL entirely.
        return service.getMessages(request.ticketId, request.lastMessageId, request.pageSize)
                .onErrorResumeNext(ThrowableObservableFunc1())
                .flatMap(ResponseObservableFunc1(errorResponseConverter))
    }

    override fun readTicket(requestValues: ReadTicketUseCase.Request): Observable<Ticket> {
        // ticketId goes into the URL path, where Retrofit URL-encodes it.
        return service.readTicket(requestValues.ticketId)
                .onErrorResumeNext(ThrowableObservableFunc1())
                .flatMap(ResponseObservableFunc1(errorResponseConverter))
    }

    override fun createTicket(request: CreateTicketUseCase.Request): Observable<Ticket> {
        // The whole use case request becomes the POST body of createClientTicket.
        return service.createClientTicket(request)
                .onErrorResumeNext(ThrowableObservableFunc1())
                .flatMap(ResponseObservableFunc1(errorResponseConverter))
    }

}
