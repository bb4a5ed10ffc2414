/*
 * Marks every inbox message as viewed through the repository, giving back its completion-only
 * Observable.
 */
package sd.dispatch.domain.inboxmessages

import rx.Observable

import sd.dispatch.domain.commons.UseCase

class ViewAllInboxMessagesUseCase(
    private val inboxMessagesRepository: InboxMessagesRepository
) : UseCase<ViewAllInboxMessagesUseCase.Request, Void> {

  override fun execute(requestValues: Request): Observable<Void> {
    return inboxMessagesRepository.viewAllInboxMessages(requestValues)
  }

  class Request : UseCase.RequestValues
}
