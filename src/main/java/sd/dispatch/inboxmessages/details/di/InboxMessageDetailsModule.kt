/*
 * Builds the chain that ends in InboxMessageDetailsPresenter. Retrofit creates
 * InboxMessagesRetrofitService, and InboxMessagesApiImpl wraps that service with the error
 * converter to serve as InboxMessagesRepository. GetInboxMessageByIdUseCase wraps the repository,
 * and the presenter receives the use case. This module provides neither Retrofit nor the
 * converter, so AppComponent must expose both.
 */
package sd.dispatch.inboxmessages.details.di

import dagger.Module
import dagger.Provides

import okhttp3.ResponseBody

import retrofit2.Converter
import retrofit2.Retrofit

import sd.dispatch.application.di.PerActivity
import sd.dispatch.data.commons.ApiErrorResponse
import sd.dispatch.data.inboxmessages.InboxMessagesApiImpl
import sd.dispatch.data.inboxmessages.InboxMessagesRetrofitService
import sd.dispatch.domain.inboxmessages.GetInboxMessageByIdUseCase
import sd.dispatch.domain.inboxmessages.InboxMessagesRepository
import sd.dispatch.inboxmessages.details.InboxMessageDetailsPresenter

@Module
class InboxMessageDetailsModule {
    @Provides
    @PerActivity
    fun provideInboxMessagesRetrofitService(retrofit: Retrofit): InboxMessagesRetrofitService {
        // Retrofit generates this interface's implementation at runtime, and the PerActivity scope
        // keeps one instance per component for the repository to use.
        return retrofit.create(InboxMessagesRetrofitService::class.java)
    }

    @Provides
    @PerActivity
    fun provideInboxMessagesRepository(
            service: InboxMessagesRetrofitService,
            errorConverter: Converter<ResponseBody, ApiErrorResponse>
    ): InboxMessagesRepository {
        // The converter turns a ResponseBody into an ApiErrorResponse. The implementation is bound
        // to the InboxMessagesRepository interface, so consumers depend only on that type.
        return InboxMessagesApiImpl(service, errorConverter)
    }

    @Provides
    @PerActivity
    fun provideGetInboxMessageByIdUseCase(
            inboxMessagesRepository: InboxMessagesRepository
    ): GetInboxMessageByIdUseCase {
        return GetInboxMessageByIdUseCase(inboxMessagesRepository)
    }

    @Provides
    @PerActivity
    fun provideInboxMessageDetailsPresenter(
            getInboxMessageByIdUseCase: GetInboxMessageByIdUseCase
    ): InboxMessageDetailsPresenter {
        return InboxMessageDetailsPresenter(getInboxMessageByIdUseCase)
    }
}
