/*
 * Implements the inbox messages repository by delegating each call to InboxMessagesRetrofitService
 * and adapting the results. All four methods share one chain: on a thrown error, onErrorResumeNext
 * switches to the Observable that ThrowableObservableFunc1 yields. Each Response then goes through
 * flatMap with a ResponseObservableFunc1 that is typed to that method's result and built with the
 * converter for ApiErrorResponse bodies.
 */
package sd.dispatch.data.inboxmessages

import okhttp3.ResponseBody
import retrofit2.Converter
import rx.Observable
import sd.dispatch.data.commons.ApiErrorResponse
import sd.dispatch.data.commons.ResponseObservableFunc1
import sd.dispatch.data.commons.ThrowableObservableFunc1
import sd.dispatch.domain.inboxmessages.GetInboxMessageByIdUseCase
import sd.dispatch.domain.inboxmessages.GetInboxMessagesUseCase
import sd.dispatch.domain.inboxmessages.GetNotViewedInboxMessagesTotalUseCase
import sd.dispatch.domain.inboxmessages.InboxMessagesRepository
import sd.dispatch.domain.inboxmessages.ViewAllInboxMessagesUseCase
import sd.dispatch.domain.inboxmessages.model.InboxMessage
import sd.dispatch.domain.inboxmessages.model.NotViewedInboxMessagesResponse

class InboxMessagesApiImpl(private val service: InboxMessagesRetrofitService,
                           val converter: Converter<ResponseBody, ApiErrorResponse>) : InboxMessagesRepository {
    override fun getInboxMessages(request: GetInboxMessagesUseCase.Request): Observable<List<InboxMessage>> {
        // pageNumber and pageSize pass straight through as query parameters, with no check on
        // their range here.
        return service.getInboxMessages(request.pageNumber, request.pageSize)
                .onErrorResumeNext(ThrowableObservableFunc1())
                .flatMap(ResponseObservableFunc1<List<InboxMessage>>(converter))
    }

    override fun getNotViewedMessagesTotal(request: GetNotViewedInboxMessagesTotalUseCase.Request): Observable<NotViewedInboxMessagesResponse> {
        return service.getNotViewedInboxMessagesTotal()
                .onErrorResumeNext(ThrowableObservableFunc1())
                .flatMap(ResponseObservableFunc1<NotViewedInboxMessagesResponse>(converter))
    }

    override fun viewAllInboxMessages(request: ViewAllInboxMessagesUseCase.Request): Observable<Void> {
        // Sends one PUT with no arguments, so no message ids are involved, and the result is typed
        // Void.
        return service.viewAllInboxMessages()
                .onErrorResumeNext(ThrowableObservableFunc1())
                .flatMap(ResponseObservableFunc1<Void>(converter))
    }

    override fun getInboxMessageById(request: GetInboxMessageByIdUseCase.Request): Observable<InboxMessage> {
        return service.getInboxMessageById(request.inboxMessageId)
                .onErrorResumeNext(ThrowableObservableFunc1())
                .flatMap(ResponseObservableFunc1<InboxMessage>(converter))
    }
}
