/*
 * Builds the object graph behind the balance filter screen, with every binding scoped @PerActivity
 * so each component holds one instance of each. A Retrofit-created service and an error-body
 * converter make a single BalanceApiImpl repository, which the three use cases share, and those
 * use cases plus the Session reach BalanceFilterPresenter.
 */
package sd.dispatch.balance.balancefilter.di

import dagger.Module
import dagger.Provides
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import sd.dispatch.application.Session
import sd.dispatch.application.di.PerActivity
import sd.dispatch.balance.balancefilter.BalanceFilterPresenter
import sd.dispatch.data.balance.BalanceApiImpl
import sd.dispatch.data.balance.BalanceRetrofitService
import sd.dispatch.data.commons.ApiErrorResponse
import sd.dispatch.domain.balance.BalanceRepository
import sd.dispatch.domain.balance.GetBalanceTransactionsUseCase
import sd.dispatch.domain.balance.GetReferenceTypesUseCase
import sd.dispatch.domain.balance.GetTotalTransactionsBalance

@Module
class BalanceFilterModule {
    @Provides
    @PerActivity
    fun provideBalanceRetrofitService(retrofit: Retrofit): BalanceRetrofitService {
        // Retrofit builds the service implementation from the interface; Retrofit itself is not
        // provided in this module, so the component can only get it through AppComponent.
        return retrofit.create(BalanceRetrofitService::class.java)
    }
    @Provides
    @PerActivity
    fun provideBalanceRepository(service: BalanceRetrofitService, responseBodyConverter: Converter<ResponseBody, ApiErrorResponse>): BalanceRepository {
        // The converter turns a raw response body into ApiErrorResponse; like Retrofit, it must
        // come through AppComponent.
        return BalanceApiImpl(service, responseBodyConverter)
    }

    @Provides
    @PerActivity
    fun provideGetReferenceTypesUseCase(repository: BalanceRepository): GetReferenceTypesUseCase {
        return GetReferenceTypesUseCase(repository)
    }

    @Provides
    @PerActivity
    fun provideGetTotalTransactionsBalance(repository: BalanceRepository): GetTotalTransactionsBalance {
        return GetTotalTransactionsBalance(repository)
    }
    @Provides
    @PerActivity
    fun provideGetBalanceTransactionsUseCase(repository: BalanceRepository): GetBalanceTransactionsUseCase {
        return GetBalanceTransactionsUseCase(repository)
    }

    @Provides
    @PerActivity
    fun provideBalanceFilterPresenter(getReferenceTypesUseCase: GetReferenceTypesUseCase, getTotalTransactionsBalance: GetTotalTransactionsBalance, getBalanceTransactionsUseCase: GetBalanceTransactionsUseCase, session: Session): BalanceFilterPresenter {
        // Session is the only presenter input not built in this module.
        return BalanceFilterPresenter(getReferenceTypesUseCase, getTotalTransactionsBalance,getBalanceTransactionsUseCase, session)
    }
}
