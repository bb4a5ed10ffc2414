/*
 * Declares the four balance queries that the balance use cases delegate to, each taking that use
 * case's own Request type and returning an rx Observable.
 */
package sd.dispatch.domain.balance

import rx.Observable

import sd.dispatch.domain.balance.model.Balance
import sd.dispatch.domain.balance.model.BalanceTransaction
import sd.dispatch.domain.balance.model.ReferenceType

interface BalanceRepository {

    fun getReferenceTypes(requestValues: GetReferenceTypesUseCase.Request): Observable<List<ReferenceType>>

    fun getBalance(requestValues: GetBalanceUseCase.Request): Observable<Balance>

    /**
     * Returns the same Balance type as getBalance, but its request carries optional reference-type
     * and date-range filters.
     */
    fun getTotalTransactionsBalance(requestValues: GetTotalTransactionsBalance.Request): Observable<Balance>

    fun getBalanceTransactions(requestValues: GetBalanceTransactionsUseCase.Request): Observable<List<BalanceTransaction>>
}
