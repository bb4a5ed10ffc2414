/*
 * Declares the Retrofit GET calls for the payments endpoints, each returning the whole Response in
 * an Observable so BalanceApiImpl can unwrap it.
 */
package sd.dispatch.data.balance

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import rx.Observable
import sd.dispatch.domain.balance.model.Balance
import sd.dispatch.domain.balance.model.BalanceTransaction
import sd.dispatch.domain.balance.model.ReferenceType

interface BalanceRetrofitService {
    @GET("payments/transactions")
    fun getBalanceTransactions(
        @Query("page_size") pageSize: Int,
        @Query("page_number") pageNumber: Int,
        @Query("reference_type") referenceType: String?,
        @Query("from_date") fromDate: String?,
        @Query("to_date") toDate: String?
    ): Observable<Response<List<BalanceTransaction>>>

    @GET("payments/balance")
    fun getBalance(): Observable<Response<Balance>>

    @GET("payments/reference_types")
    fun getReferenceTypes(): Observable<Response<List<ReferenceType>>>

    /**
     * Takes the same three filters as the transactions call but no paging.
     */
    @GET("payments/transactions/total")
    fun getBalanceTransactionsTotal(@Query("reference_type") referenceType: String?,
                                   @Query("from_date") fromDate: String?,
                                   @Query("to_date") toDate: String?): Observable<Response<Balance>>
}
