/*
 * Forwards a parameterless request to the repository and returns its Observable of reference
 * types, which can serve as values for the filters on transaction queries.
 */
package sd.dispatch.domain.balance

import rx.Observable

import sd.dispatch.domain.balance.model.ReferenceType
import sd.dispatch.domain.commons.UseCase

class GetReferenceTypesUseCase(private val repository: BalanceRepository) : UseCase<GetReferenceTypesUseCase.Request, List<ReferenceType>> {

    override fun execute(requestValues: GetReferenceTypesUseCase.Request): Observable<List<ReferenceType>> {
        return repository.getReferenceTypes(requestValues)
    }

    class Request : UseCase.RequestValues
}
