/*
 * Fetches one inbox message by handing the id request to InboxMessagesRepository and returning its
 * Observable as is.
 */
package sd.dispatch.domain.inboxmessages

import rx.Observable

import sd.dispatch.domain.commons.UseCase
import sd.dispatch.domain.inboxmessages.model.InboxMessage

class GetInboxMessageByIdUseCase(private val repository: InboxMessagesRepository) : UseCase<GetInboxMessageByIdUseCase.Request, InboxMessage> {

  override fun execute(request: Request): Observable<InboxMessage> {
    return repository.getInboxMessageById(request)
  }

  /**
   * The id goes to the repository unchecked, so zero or negative values are left to it.
   */
  class Request(val inboxMessageId: Int) : UseCase.RequestValues
}
