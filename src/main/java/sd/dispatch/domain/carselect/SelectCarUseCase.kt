/*
 * Selects a company car by forwarding the request to the repository; the Void Observable carries
 * no result value.
 */
package sd.dispatch.domain.carselect

import com.google.gson.annotations.SerializedName

import rx.Observable

import sd.dispatch.domain.commons.UseCase

class SelectCarUseCase(private val repository: CarSelectRepository) : UseCase<SelectCarUseCase.Request, Void> {
    override fun execute(requestValues: SelectCarUseCase.Request): Observable<Void> {
        return repository.selectCar(requestValues)
    }

    /**
     * Gson writes companyCarId under the key company_car_id.
     */
    data class Request(
            @SerializedName("company_car_id") val companyCarId: String
    ) : UseCase.RequestValues
}
