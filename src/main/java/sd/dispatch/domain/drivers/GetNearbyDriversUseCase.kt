/*
 * Looks up drivers near a coordinate by passing the request straight to DriversRepository and
 * returning its Observable unchanged, so threading, errors and emission come from the repository.
 */
package sd.dispatch.domain.drivers

import com.google.gson.annotations.SerializedName

import javax.inject.Inject

import rx.Observable

import sd.dispatch.domain.commons.UseCase
import sd.dispatch.domain.drivers.model.DriverLocation

class GetNearbyDriversUseCase @Inject
constructor(private val repository: DriversRepository) : UseCase<GetNearbyDriversUseCase.Request, List<DriverLocation>> {

  override fun execute(request: Request): Observable<List<DriverLocation>> {
    return repository.getNearbyDrivers(request)
  }

  // Gson writes these fields under the snake_case names in the annotations, and leaves out a null
  // carTypeId by default.
  class Request(
    @SerializedName("latitude")
    private val latitude: Double,
    @SerializedName("longitude")
    private val longitude: Double,
    @SerializedName("car_type_id")
    private val carTypeId: String?
  ) : UseCase.RequestValues
}
