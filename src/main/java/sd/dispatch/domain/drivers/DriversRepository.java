/*
 * Produces the nearby drivers for a request as an rx Observable that emits a list of driver
 * locations.
 */
package sd.dispatch.domain.drivers;

import java.util.List;

import rx.Observable;

import sd.dispatch.domain.drivers.model.DriverLocation;

public interface DriversRepository {

    Observable<List<DriverLocation>> getNearbyDrivers(GetNearbyDriversUseCase.Request request);
}
