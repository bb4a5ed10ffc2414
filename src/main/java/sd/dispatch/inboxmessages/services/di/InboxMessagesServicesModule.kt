/*
 * Provides two use cases built on one repository. Retrofit creates InboxMessagesRetrofitService,
 * and InboxMessagesApiImpl wraps it with the error converter. Both
 * GetNotViewedInboxMessagesTotalUseCase and ViewAllInboxMessagesUseCase then receive that
 * repository. Retrofit and the converter come from AppComponent, as this module provides neither.
 */
package sd.dispatch.inboxmessages.services.di

import dagger.Module
import dagger.Provides

import okhttp3.ResponseBody

import retrofit2.Converter
import retrofit2.Retrofit

import sd.dispatch.application.di.PerActivity
import sd.dispatch.data.commons.ApiErrorResponse
import sd.dispatch.data.inboxmessages.InboxMessagesApiImpl
import sd.dispatch.data.inboxmessages.InboxMessagesRetrofitService
import sd.dispatch.domain.inboxmessages.GetNotViewedInboxMessagesTotalUseCase
import sd.dispatch.domain.inboxmessages.InboxMessagesRepository
import sd.dispatch.domain.inboxmessages.ViewAllInboxMessagesUseCase

@Module
class InboxMessagesServicesModule {

    @Provides
    @PerActivity
    fun provideInboxMessagesRetrofitService(retrofit: Retrofit): InboxMessagesRetrofitService {
        // The PerActivity scope means one Retrofit proxy per component instance.
        return retrofit.create(InboxMessagesRetrofitService::class.java)
    }

    @Provides
    @PerActivity
    fun provideInboxMessagesRepository(
            inboxMessagesRetrofitService: InboxMessagesRetrofitService,
            errorConverter: Converter<ResponseBody, ApiErrorResponse>
    ): InboxMessagesRepository {
        // This binding is scoped, so within one component both use cases below share the same
        // repository instance.
        return InboxMessagesApiImpl(inboxMessagesRetrofitService, errorConverter)
    }

    @Provides
    @PerActivity
    fun provideGetNotViewedInboxMessagesTotalUseCase(
            inboxMessagesRepository: InboxMessagesRepository
    ): GetNotViewedInboxMessagesTotalUseCase {
        return GetNotViewedInboxMessagesTotalUseCase(inboxMessagesRepository)
    }

    @Provides
    @PerActivity
    fun provideViewAllInboxMessagesUseCase(
            inboxMessagesRepository: InboxMessagesRepository
    ): ViewAllInboxMessagesUseCase {
        // Built on the same repository as the not-viewed total use case.
        return ViewAllInboxMessagesUseCase(inboxMessagesRepository)
    }
}
