/*
 * Declares the Retrofit calls for a driver's inbox: a paged list, a bulk PUT, a not-viewed total
 * and a single message by id. Each call is wrapped as Observable<Response<...>>.
 */
package sd.dispatch.data.inboxmessages

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import rx.Observable
import sd.dispatch.domain.inboxmessages.model.InboxMessage
import sd.dispatch.domain.inboxmessages.model.NotViewedInboxMessagesResponse

interface InboxMessagesRetrofitService {
    /**
     * page_number and page_size are appended as query parameters, for example
     * ?page_number=2&page_size=20.
     */
    @GET("driver_inbox_messages")
    fun getInboxMessages(@Query("page_number") pageNumber: Int,
                         @Query("page_size") pageSize: Int)
            : Observable<Response<List<InboxMessage>>>


    @PUT("driver_inbox_messages")
    fun viewAllInboxMessages()
            : Observable<Response<Void>>

    @GET("driver_inbox_messages/total/not_viewed")
    fun getNotViewedInboxMessagesTotal()
            : Observable<Response<NotViewedInboxMessagesResponse>>

    /**
     * The inbox_message_id argument fills the path segment, so 42 gives driver_inbox_messages/42.
     */
    @GET("driver_inbox_messages/{inbox_message_id}")
    fun getInboxMessageById(@Path("inbox_message_id") inboxMessageId: Int)
            : Observable<Response<InboxMessage>>
}
