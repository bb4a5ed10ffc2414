/*
 * Builds the balance screen's graph: a Retrofit-created service and an error-body converter make
 * one BalanceApiImpl repository, which GetBalanceUseCase and GetBalanceTransactionsUseCase share,
 * and both use cases reach BalancePresenter. Every binding is @PerActivity, so each
 * BalanceComponent keeps one instance of each. The service and repository providers match those of
 * BalanceFilterModule, yet each component builds its own instances.
 */
package sd.dispatch.balance.di

import dagger.Module
import dagger.Provides
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import sd.dispatch.application.di.PerActivity
import sd.dispatch.balance.BalancePresenter
import sd.dispatch.data.balance.BalanceApiImpl
import sd.dispatch.data.balance.BalanceRetrofitService
import sd.dispatch.data.commons.ApiErrorResponse
import sd.dispatch.domain.balance.BalanceRepository
import sd.dispatch.domain.balance.GetBalanceTransactionsUseCase
import sd.dispatch.domain.balance.GetBalanceUseCase

@Module
class BalanceModule {
    @Provides
    @PerActivity
    fun provideBalanceRetrofitService(retrofit: Retrofit): BalanceRetrofitService {
        return retrofit.create(BalanceRetrofitService::class.java)
    }
    @Provides
    @PerActivity
    fun provideBalanceRepository(service: BalanceRetrofitService, responseBodyConverter: Converter<ResponseBody, ApiErrorResponse>): BalanceRepository {
        // Retrofit and the converter are not provided in this module, so they come through
        // AppComponent.
        return BalanceApiImpl(service, responseBodyConverter)
    }

    @Provides
    @PerActivity
    fun provideGetBalanceUseCase(repository: BalanceRepository): GetBalanceUseCase {
        return GetBalanceUseCase(repository)
    }

    @Provides
    @PerActivity
    fun provideGetBalanceTransactionsUseCase(repository: BalanceRepository): GetBalanceTransactionsUseCase {
        return GetBalanceTransactionsUseCase(repository)
    }

    @Provides
    @PerActivity
    fun provideBalancePresenter(getBalanceUseCase: GetBalanceUseCase, getBalanceTransactionsUseCase: GetBalanceTransactionsUseCase): BalancePresenter {
        // Both use cases hold the same repository instance within one component.
        return BalancePresenter(getBalanceUseCase, getBalanceTransactionsUseCase)
    }
}
