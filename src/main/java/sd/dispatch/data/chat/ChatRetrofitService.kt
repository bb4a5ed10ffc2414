/*
 * Declares the v1 chat endpoints as Retrofit calls returning RxJava observables of raw Response
 * objects, which ChatApiImpl flat-maps.
 */
package sd.dispatch.data.chat

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import rx.Observable
import sd.dispatch.domain.chat.MessageReceivedUseCase
import sd.dispatch.domain.chat.SendMessageUseCase
import sd.dispatch.domain.chat.models.Message

interface ChatRetrofitService {

	@POST("v1/channel_messages/{channel_id}")
	fun sendMessage(@Path("channel_id") channelId: String, @Body request: SendMessageUseCase.Request): Observable<Response<Message>>

	/**
	 * Same path as sendMessage, read with GET; a null before_message_id or after_message_id is
	 * left out of the query.
	 */
	@GET("v1/channel_messages/{channel_id}")
	fun getMessages(
			@Path("channel_id") channelId: String,
			@Query("page_size") pageSize: Int,
			@Query("before_message_id") beforeMessageId: String?,
			@Query("after_message_id") afterMessageId: String?
	): Observable<Response<List<Message>>>

	@GET("v1/channel_messages/{channel_id}/unread")
	fun getUnreadMessages(@Path("channel_id") channelId: String): Observable<Response<List<Message>>>

	/**
	 * No channel in the path; everything travels in the request body.
	 */
	@PUT("v1/message_recipients/received")
	fun messageReceived(@Body request: MessageReceivedUseCase.Request): Observable<Response<Void>>

}
