/*
 * Sends dispatch locations out through an rx Observable whose Void type carries no data.
 */
package sd.dispatch.domain.dispatchlocation;

import rx.Observable;

public interface DispatchLocationRepository {

    Observable<Void> postDispatchLocations(PostDispatchLocationsUseCase.Request request);
}
