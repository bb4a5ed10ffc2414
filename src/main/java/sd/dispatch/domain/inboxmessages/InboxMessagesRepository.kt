/*
 * Four inbox operations, each taking its own use case's Request type, so every use case in this
 * package relies on this single contract.
 */
package sd.dispatch.domain.inboxmessages

import rx.Observable

import sd.dispatch.domain.inboxmessages.model.InboxMessage
import sd.dispatch.domain.inboxmessages.model.NotViewedInboxMessagesResponse

interface InboxMessagesRepository {

  fun getInboxMessages(request: GetInboxMessagesUseCase.Request): Observable<List<InboxMessage>>

  fun getInboxMessageById(request: GetInboxMessageByIdUseCase.Request): Observable<InboxMessage>

  fun getNotViewedMessagesTotal(request: GetNotViewedInboxMessagesTotalUseCase.Request): Observable<NotViewedInboxMessagesResponse>

  /**
   * Emits Void, so callers can only learn of completion or error, never a value.
   */
  fun viewAllInboxMessages(request: ViewAllInboxMessagesUseCase.Request): Observable<Void>
}
