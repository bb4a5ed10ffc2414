/*
 * Hands a paged, optionally filtered transaction query to the repository unchanged and returns its
 * Observable list.
 */
package sd.dispatch.domain.balance

import rx.Observable

import sd.dispatch.domain.balance.model.BalanceTransaction
import sd.dispatch.domain.commons.UseCase

class GetBalanceTransactionsUseCase(private val repository: BalanceRepository) : UseCase<GetBalanceTransactionsUseCase.Request, List<BalanceTransaction>> {

    override fun execute(request: GetBalanceTransactionsUseCase.Request): Observable<List<BalanceTransaction>> {
        return repository.getBalanceTransactions(request)
    }

    /**
     * Page size and number must be given, while the three filters may be null; they are passed
     * through as they are, and their meaning is left to the repository.
     */
    class Request(val pageSize: Int,
                  val pageNumber: Int,
                  val referenceType: String?,
                  val fromDate: String?,
                  val toDate: String?) : UseCase.RequestValues
}
