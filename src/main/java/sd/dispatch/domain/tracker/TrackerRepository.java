/*
 * Declares the data source that takes a driver location request and returns an Observable of the
 * update response.
 */
package sd.dispatch.domain.tracker;

import rx.Observable;

import sd.dispatch.domain.tracker.model.UpdateLocationResponse;

public interface TrackerRepository {
    Observable<UpdateLocationResponse> updateDriverLocation(UpdateDriverLocationUseCase.Request request);
}
