/*
 * Declares the chat operations that the use cases delegate to, keeping the data source behind this
 * interface. Each method takes the matching use case's Request and returns an RxJava Observable.
 */
package sd.dispatch.domain.chat

import rx.Observable

import sd.dispatch.domain.chat.models.Message

/**
 * Messages Repo Abstraction layer, WHAT DATA do we need
 */
interface  MessagesRepository {

    fun getMessages(requestValues: GetMessagesUseCase.Request): Observable<List<Message>>

    fun getUnreadMessages(requestValues: GetUnreadMessagesUseCase.Request): Observable<List<Message>>

    fun sendMessage(requestValues: SendMessageUseCase.Request): Observable<Message>

    /**
     * With a Void result, callers learn only whether the call completed or failed.
     */
    fun messageReceived(requestValues: MessageReceivedUseCase.Request): Observable<Void>

}
