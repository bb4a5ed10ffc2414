/*
 * Reports a message as received by forwarding its id to MessagesRepository.messageReceived, whose
 * Observable<Void> carries only completion or error.
 */
package sd.dispatch.domain.chat

import com.google.gson.annotations.SerializedName

import rx.Observable

import sd.dispatch.domain.commons.UseCase

class MessageReceivedUseCase(private val repository: MessagesRepository) : UseCase<MessageReceivedUseCase.Request, Void> {

    override fun execute(requestValues: MessageReceivedUseCase.Request): Observable<Void> = repository.messageReceived(requestValues)

    /**
     * Gson writes messageId under the key message_id.
     */
    class Request(
          @SerializedName("message_id")
          val messageId: String
    ) : UseCase.RequestValues
}
