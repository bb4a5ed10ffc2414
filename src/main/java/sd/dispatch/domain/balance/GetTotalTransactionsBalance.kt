/*
 * Asks the repository for one Balance summed over transactions, using the same nullable
 * reference-type and date filters as the transaction list but without paging.
 */
package sd.dispatch.domain.balance

import rx.Observable

import sd.dispatch.domain.balance.model.Balance
import sd.dispatch.domain.commons.UseCase

class GetTotalTransactionsBalance(private val repository: BalanceRepository) : UseCase<GetTotalTransactionsBalance.Request, Balance> {

    override fun execute(request: GetTotalTransactionsBalance.Request): Observable<Balance> {
        return repository.getTotalTransactionsBalance(request)
    }

    class Request(val referenceType: String?,
                  val fromDate: String?,
                  val toDate: String?) : UseCase.RequestValues
}
