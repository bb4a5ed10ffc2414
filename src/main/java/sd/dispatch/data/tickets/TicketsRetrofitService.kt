/*
 * Declares the ticket and ticket message endpoints used by TicketsApiImpl. Together they use query
 * paging, a path parameter, a serialized request body and a multipart upload.
 */
package sd.dispatch.data.tickets

import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PartMap
import retrofit2.http.Path
import retrofit2.http.Query
import rx.Observable
import sd.dispatch.domain.tickets.CreateTicketUseCase
import sd.dispatch.domain.tickets.model.Ticket
import sd.dispatch.domain.tickets.model.TicketCategory
import sd.dispatch.domain.tickets.model.TicketMessage

interface TicketsRetrofitService {

    @GET("tickets/categories")
    fun getTicketCategories(): Observable<Response<List<TicketCategory>>>

    @POST("tickets")
    fun createClientTicket(@Body request: CreateTicketUseCase.Request): Observable<Response<Ticket>>

    /**
     * page_size and page_index go into the query string as given, and this interface applies no
     * range checks of its own.
     */
    @GET("tickets/active")
    fun getActiveTickets(@Query("page_size") pageSize: Int, @Query("page_index") pageIndex: Int): Observable<Response<List<Ticket>>>

    @GET("tickets/closed")
    fun getClosedTickets(@Query("page_size") pageSize: Int, @Query("page_index") pageIndex: Int): Observable<Response<List<Ticket>>>

    @Multipart
    @POST("ticket_messages")
    fun sendMessage(@PartMap bodyMap: Map<String, @JvmSuppressWildcards RequestBody?>): Observable<Response<TicketMessage>>

    /**
     * ticket_id and page_size are required Ints; only last_message_id is nullable.
     */
    @GET("ticket_messages")
    fun getMessages(@Query("ticket_id") ticketId: Int, @Query("last_message_id") lastMessageId: Int?, @Query("page_size") pageSize: Int): Observable<Response<List<TicketMessage>>>

    /**
     * ticketId is a String here and is substituted into the {ticket_id} segment of the path.
     */
    @GET("tickets/{ticket_id}")
    fun readTicket(@Path("ticket_id") ticketId: String): Observable<Response<Ticket>>
}
