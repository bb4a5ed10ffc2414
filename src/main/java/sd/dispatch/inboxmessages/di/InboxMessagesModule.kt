/*
 * Builds the chain behind InboxMessagesPresenter. Retrofit creates InboxMessagesRetrofitService,
 * and InboxMessagesApiImpl wraps it with the error converter as InboxMessagesRepository.
 * GetInboxMessagesUseCase wraps that repository, and the presenter takes the use case. Retrofit
 * and the converter must come from AppComponent, since this module provides neither.
 */
package sd.dispatch.inboxmessages.di

import dagger.Module
import dagger.Provides

import okhttp3.ResponseBody

import retrofit2.Converter
import retrofit2.Retrofit

import sd.dispatch.application.di.PerActivity
import sd.dispatch.data.commons.ApiErrorResponse
import sd.dispatch.data.inboxmessages.InboxMessagesApiImpl
import sd.dispatch.data.inboxmessages.InboxMessagesRetrofitService
import sd.dispatch.domain.inboxmessages.GetInboxMessagesUseCase
import sd.dispatch.domain.inboxmessages.InboxMessagesRepository
import sd.dispatch.inboxmessages.InboxMessagesPresenter

@Module
class InboxMessagesModule {
    @Provides
    @PerActivity
    fun provideInboxMessagesRetrofitService(retrofit: Retrofit): InboxMessagesRetrofitService {
        // Because of the PerActivity scope, each component instance creates only one
        // Retrofit-generated proxy.
        return retrofit.create(InboxMessagesRetrofitService::class.java)
    }

    @Provides
    @PerActivity
    fun provideInboxMessagesRepository(
            inboxMessagesRetrofitService: InboxMessagesRetrofitService,
            service: InboxMessagesRetrofitService,
            errorConverter: Converter<ResponseBody, ApiErrorResponse>
    ): InboxMessagesRepository {
        // The repository is scoped as well, so every consumer within one component shares this
        // instance.
        return InboxMessagesApiImpl(service, errorConverter)
    }

    @Provides
    @PerActivity
    fun provideGetInboxMessagesUseCase(
            inboxMessagesRepository: InboxMessagesRepository
    ): GetInboxMessagesUseCase {
        return GetInboxMessagesUseCase(inboxMessagesRepository)
    }

    @Provides
    @PerActivity
    fun provideInboxMessagesPresenter(
            getInboxMessagesUseCase: GetInboxMessagesUseCase
    ): InboxMessagesPresenter {
        // Also scoped, so repeated injection from the same component yields the same presenter.
        return InboxMessagesPresenter(getInboxMessagesUseCase)
    }
}
