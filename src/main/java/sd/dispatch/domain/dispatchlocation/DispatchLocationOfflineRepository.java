/*
 * Lists the local-storage operations that this package's use cases delegate to, keyed by their
 * Request types: saving a location, listing dispatch ids, reading, deleting and marking a dispatch
 * completed.
 */
package sd.dispatch.domain.dispatchlocation;

import java.util.List;

import sd.dispatch.domain.dispatchlocation.models.DispatchLocation;

public interface DispatchLocationOfflineRepository {

    void addDispatchLocation(SaveLocationToDbUseCase.Request request);

    List<String> getDispatchIdsList();

    DispatchLocation getLocationsFromDbByDispatchId(GetLocationsFromDbByDispatchIdUseCase.Request request);

    void deleteLocations(DeleteLocationsFromDbByDispatchIdUseCase.Request request);

    void setDispatchIdAsCompleted(SetDispatchIdAsCompletedUseCase.Request request);
}
