/*
 * Fetches a channel's unread messages by passing the channel id to
 * MessagesRepository.getUnreadMessages and returning that Observable as is.
 */
package sd.dispatch.domain.chat

import rx.Observable

import sd.dispatch.domain.chat.models.Message
import sd.dispatch.domain.commons.UseCase

class GetUnreadMessagesUseCase(private val repository: MessagesRepository): UseCase<GetUnreadMessagesUseCase.Request, List<Message>> {

    override fun execute(requestValues: GetUnreadMessagesUseCase.Request): Observable<List<Message>> = repository.getUnreadMessages(requestValues)

    class Request(val channelId: String) : UseCase.RequestValues {}

}
