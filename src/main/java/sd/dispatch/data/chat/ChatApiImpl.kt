/*
 * Backs the chat repository with ChatRetrofitService. Each method forwards use-case request fields
 * to one endpoint and sends errors from that call to ThrowableObservableFunc1. It then passes
 * every emitted Response through ResponseObservableFunc1 with the error converter. Because
 * onErrorResumeNext comes before flatMap, it only sees failures of the call itself, not errors
 * raised later inside flatMap.
 */
package sd.dispatch.data.chat

import okhttp3.ResponseBody
import retrofit2.Converter
import rx.Observable
import sd.dispatch.data.commons.ApiErrorResponse
import sd.dispatch.data.commons.ResponseObservableFunc1
import sd.dispatch.data.commons.ThrowableObservableFunc1
import sd.dispatch.domain.chat.GetMessagesUseCase
import sd.dispatch.domain.chat.GetUnreadMessagesUseCase
import sd.dispatch.domain.chat.MessageReceivedUseCase
import sd.dispatch.domain.chat.MessagesRepository
import sd.dispatch.domain.chat.SendMessageUseCase
import sd.dispatch.domain.chat.models.Message

class ChatApiImpl (
		private val service: ChatRetrofitService,
		private val converter: Converter<ResponseBody, ApiErrorResponse>
) : MessagesRepository {

	override fun sendMessage(requestValues: SendMessageUseCase.Request): Observable<Message> {
		// channelId fills the URL path, while the full request object is sent as the body.
		return service.sendMessage(requestValues.channelId, requestValues)
				.onErrorResumeNext(ThrowableObservableFunc1())
				.flatMap(ResponseObservableFunc1(converter))
	}

	override fun getMessages(requestValues: GetMessagesUseCase.Request): Observable<List<Message>> {
		// Paging arguments pass through unchanged, and a null before or after id is dropped from
		// the query.
		return service.getMessages(
				requestValues.channelId,
				requestValues.pageSize,
				requestValues.beforeMessageId,
				requestValues.afterMessageId)
				.onErrorResumeNext(ThrowableObservableFunc1())
				.flatMap(ResponseObservableFunc1(converter))
	}

	override fun getUnreadMessages(requestValues: GetUnreadMessagesUseCase.Request): Observable<List<Message>> {
		return service.getUnreadMessages(requestValues.channelId)
				.onErrorResumeNext(ThrowableObservableFunc1())
				.flatMap(ResponseObservableFunc1(converter))
	}

	override fun messageReceived(requestValues: MessageReceivedUseCase.Request): Observable<Void> {
		return service.messageReceived(requestValues)
				.onErrorResumeNext(ThrowableObservableFunc1())
				.flatMap(ResponseObservableFunc1(converter))
	}

}
