/*
 * Fetches the balance by forwarding a parameterless request to the repository, returning its
 * Observable unchanged.
 */
package sd.dispatch.domain.balance

import rx.Observable

import sd.dispatch.domain.balance.model.Balance
import sd.dispatch.domain.commons.UseCase

class GetBalanceUseCase(private val repository: BalanceRepository) : UseCase<GetBalanceUseCase.Request, Balance> {
    override fun execute(request: GetBalanceUseCase.Request): Observable<Balance> {
        return repository.getBalance(request)
    }

    class Request : UseCase.RequestValues
}
