/*
 * Reads the stored locations of one dispatch through the offline repository, with the dispatch id
 * carried in an immutable Request.
 */
package sd.dispatch.domain.dispatchlocation;

import javax.inject.Inject;

import sd.dispatch.domain.dispatchlocation.models.DispatchLocation;

public class GetLocationsFromDbByDispatchIdUseCase {

    /**
     * The id has no setter, so a Request cannot be changed after it is built.
     */
    public static class Request{

        private String dispatchId;

        public Request(String dispatchId) {
            this.dispatchId = dispatchId;
        }

        public String getDispatchId() {
            return dispatchId;
        }
    }

    private DispatchLocationOfflineRepository mRepository;

    @Inject
    public GetLocationsFromDbByDispatchIdUseCase(DispatchLocationOfflineRepository repository){
        mRepository = repository;
    }

    /**
     * Returns the repository's DispatchLocation as is; what an unknown id yields is up to the
     * repository.
     */
    public DispatchLocation execute(Request request){
        return mRepository.getLocationsFromDbByDispatchId(request);
    }
}
