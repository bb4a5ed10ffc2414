/*
 * Fetches one page of a channel's messages by handing the request straight to MessagesRepository
 * and returning its Observable unchanged.
 */
package sd.dispatch.domain.chat

import rx.Observable

import sd.dispatch.domain.chat.models.Message
import sd.dispatch.domain.commons.UseCase

class GetMessagesUseCase(private val repository: MessagesRepository): UseCase<GetMessagesUseCase.Request, List<Message>> {

    override fun execute(requestValues: GetMessagesUseCase.Request): Observable<List<Message>> = repository.getMessages(requestValues)

    /**
     * Either boundary message id may be null, and the repository decides how the two ids and
     * pageSize bound the page.
     */
    class Request(val channelId: String,val pageSize: Int,val beforeMessageId: String?, val afterMessageId: String?) : UseCase.RequestValues {

    }

}
