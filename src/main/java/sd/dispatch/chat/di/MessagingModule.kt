/*
 * Wires the chat stack. The chat Retrofit instance creates the service interface, and ChatApiImpl
 * wraps it with the error converter to form the messages repository. Both use cases and the
 * presenter are built on that repository. Each binding is per-activity scoped, so one component
 * instance shares a single repository between its use cases.
 */
package sd.dispatch.chat.di

import dagger.Module
import dagger.Provides
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import sd.dispatch.application.Session
import sd.dispatch.application.di.LemonChatApi
import sd.dispatch.application.di.PerActivity
import sd.dispatch.chat.MessagingPresenter
import sd.dispatch.chat.MessagingSocket
import sd.dispatch.data.chat.ChatApiImpl
import sd.dispatch.data.chat.ChatRetrofitService
import sd.dispatch.data.commons.ApiErrorResponse
import sd.dispatch.domain.chat.GetMessagesUseCase
import sd.dispatch.domain.chat.MessageReceivedUseCase
import sd.dispatch.domain.chat.MessagesRepository

/**
 * Chat bindings on the chat Retrofit instance; not the ticket chat module of the same name.
 */
@Module
class MessagingModule {

    @Provides
    @PerActivity
    fun provideChatRetrofitService(@LemonChatApi retrofit: Retrofit): ChatRetrofitService = retrofit.create(ChatRetrofitService::class.java)

    @Provides
    @PerActivity
    fun provideMessagesRepository(service: ChatRetrofitService, converter: Converter<ResponseBody, ApiErrorResponse>): MessagesRepository = ChatApiImpl(service, converter)

    @Provides
    @PerActivity
    fun provideGetMessagesUseCase(repository: MessagesRepository): GetMessagesUseCase = GetMessagesUseCase(repository)

    @Provides
    @PerActivity
    fun provideMessageReceivedUseCase(repository: MessagesRepository): MessageReceivedUseCase = MessageReceivedUseCase(repository)

    @Provides
    @PerActivity
    fun provideMessagingPresenter(getMessagesUseCase: GetMessagesUseCase, messagingSocket: MessagingSocket, session: Session): MessagingPresenter {
        // MessagingSocket and Session are not provided in this module; they come from the
        // component graph.
        return MessagingPresenter(getMessagesUseCase, messagingSocket, session)
    }

}
