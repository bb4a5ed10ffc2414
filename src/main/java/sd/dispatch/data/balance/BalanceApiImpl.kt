/*
 * Implements the balance repository over four Retrofit calls, each built the same way: copy fields
 * from the use-case request into query parameters, route failures of the call to
 * ThrowableObservableFunc1, then flatMap every Response through ResponseObservableFunc1 with
 * errorConverter. The transactions and total methods take the same three filters; only the
 * transactions call adds paging.
 */
package sd.dispatch.data.balance

import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Response
import rx.Observable
import sd.dispatch.data.commons.ApiErrorResponse
import sd.dispatch.data.commons.ResponseObservableFunc1
import sd.dispatch.data.commons.ThrowableObservableFunc1
import sd.dispatch.domain.balance.BalanceRepository
import sd.dispatch.domain.balance.GetBalanceTransactionsUseCase
import sd.dispatch.domain.balance.GetBalanceUseCase
import sd.dispatch.domain.balance.GetReferenceTypesUseCase
import sd.dispatch.domain.balance.GetTotalTransactionsBalance
import sd.dispatch.domain.balance.model.Balance
import sd.dispatch.domain.balance.model.BalanceTransaction
import sd.dispatch.domain.balance.model.ReferenceType

class BalanceApiImpl(
    private val service: BalanceRetrofitService,
    private val errorConverter: Converter<ResponseBody, ApiErrorResponse>
) : BalanceRepository {

    override fun getBalanceTransactions(request: GetBalanceTransactionsUseCase.Request): Observable<List<BalanceTransaction>> {
        // Page size and number are always passed; the nullable filters go as they are, and
        // Retrofit leaves a null query parameter out of the URL.
        return service.getBalanceTransactions(
            request.pageSize,
            request.pageNumber,
            request.referenceType,
            request.fromDate,
            request.toDate
        )
            .onErrorResumeNext(ThrowableObservableFunc1<Response<List<BalanceTransaction>>>())
            .flatMap(ResponseObservableFunc1<List<BalanceTransaction>>(errorConverter))
    }

    /**
     * With the error handler before flatMap, it only sees failures of the service call, not any
     * raised while unwrapping the Response.
     */
    override fun getBalance(request: GetBalanceUseCase.Request): Observable<Balance> {
        return service.getBalance()
            .onErrorResumeNext(ThrowableObservableFunc1<Response<Balance>>())
            .flatMap(ResponseObservableFunc1<Balance>(errorConverter))
    }

    /**
     * One request yields one emitted list; unlike getBalanceTransactions there are no paging
     * parameters.
     */
    override fun getReferenceTypes(request: GetReferenceTypesUseCase.Request): Observable<List<ReferenceType>> {
        return service.getReferenceTypes()
            .onErrorResumeNext(ThrowableObservableFunc1<Response<List<ReferenceType>>>())
            .flatMap(ResponseObservableFunc1<List<ReferenceType>>(errorConverter))
    }

    /**
     * Same filters as getBalanceTransactions without paging, yielding one Balance from the
     * transactions total endpoint.
     */
    override fun getTotalTransactionsBalance(request: GetTotalTransactionsBalance.Request): Observable<Balance> {
        return service.getBalanceTransactionsTotal(
            request.referenceType, request.fromDate,
            request.toDate
        )
            .onErrorResumeNext(ThrowableObservableFunc1<Response<Balance>>())
            .flatMap(ResponseObservableFunc1<Balance>(errorConverter))
    }
}
