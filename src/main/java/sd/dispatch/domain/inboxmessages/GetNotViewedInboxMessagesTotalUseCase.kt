/*
 * Gets the count of inbox messages not yet viewed by returning the repository's Observable of the
 * response object unchanged.
 */
package sd.dispatch.domain.inboxmessages

import rx.Observable

import sd.dispatch.domain.commons.UseCase
import sd.dispatch.domain.inboxmessages.model.NotViewedInboxMessagesResponse

class GetNotViewedInboxMessagesTotalUseCase(
    private val inboxMessagesRepository: InboxMessagesRepository
) : UseCase<GetNotViewedInboxMessagesTotalUseCase.Request, NotViewedInboxMessagesResponse> {
    override fun execute(requestValues: Request): Observable<NotViewedInboxMessagesResponse> {
        return inboxMessagesRepository.getNotViewedMessagesTotal(requestValues)
    }

    /**
     * Has no fields, so every call sends the same request.
     */
    class Request : UseCase.RequestValues
}
