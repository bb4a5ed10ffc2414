/*
 * Loads a page of inbox messages by passing the paging request directly to
 * InboxMessagesRepository.
 */
package sd.dispatch.domain.inboxmessages

import rx.Observable

import sd.dispatch.domain.commons.UseCase
import sd.dispatch.domain.inboxmessages.model.InboxMessage

class GetInboxMessagesUseCase(private val repository: InboxMessagesRepository) : UseCase<GetInboxMessagesUseCase.Request, List<InboxMessage>> {
  override fun execute(requestValues: Request): Observable<List<InboxMessage>> {
    return repository.getInboxMessages(requestValues)
  }

  /**
   * Both values reach the repository unchanged, and being a data class gives equal requests equal
   * equality and hash codes.
   */
  data class Request(val pageNumber: Int, val pageSize: Int) : UseCase.RequestValues
}
