/*
 * Fetches a page of company cars by passing the request straight to the repository, with no
 * mapping here.
 */
package sd.dispatch.domain.carselect

import rx.Observable

import sd.dispatch.domain.carselect.model.CompanyCar
import sd.dispatch.domain.commons.UseCase

class GetCarsUseCase(private val repository: CarSelectRepository) : UseCase<GetCarsUseCase.Request, List<CompanyCar>> {
    override fun execute(requestValues: GetCarsUseCase.Request): Observable<List<CompanyCar>> {
        return repository.getCars(requestValues)
    }

    /**
     * Paging values and an optional plate filter, passed on unchecked, so zero or negative values
     * reach the repository as given.
     */
    data class Request(
            val pageSize: Int,
            val pageNumber: Int,
            val plateNumberEn: String?
    ) : UseCase.RequestValues
}
