/*
 * Sends a chat message by forwarding the request to MessagesRepository.sendMessage, whose
 * Observable emits the Message that comes back.
 */
package sd.dispatch.domain.chat

import com.google.gson.annotations.SerializedName

import rx.Observable

import sd.dispatch.domain.chat.models.Message
import sd.dispatch.domain.commons.UseCase

class SendMessageUseCase(private val repository: MessagesRepository) : UseCase<SendMessageUseCase.Request, Message> {

    override fun execute(requestValues: SendMessageUseCase.Request): Observable<Message> = repository.sendMessage(requestValues)

    /**
     * Gson maps these fields to channel_id, message_type_id and message. messageTypeId defaults to
     * 1, so a caller that leaves it out must pass message by name, because it follows the default.
     */
    class Request(
          @SerializedName("channel_id")
          val channelId:String,

          @SerializedName("message_type_id")
          val messageTypeId: Int = 1,

          @SerializedName("message")
          val message: String
    ): UseCase.RequestValues
}
