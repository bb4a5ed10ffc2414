/*
 * Removes every stored location of one dispatch by passing a Request that holds only the dispatch
 * id to the injected offline repository.
 */
package sd.dispatch.domain.dispatchlocation;

import javax.inject.Inject;

public class DeleteLocationsFromDbByDispatchIdUseCase {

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
    public DeleteLocationsFromDbByDispatchIdUseCase(DispatchLocationOfflineRepository repository){
        mRepository = repository;
    }

    /**
     * The request goes to the repository unchecked, so a null request or null id is the
     * repository's to handle.
     */
    public void execute(Request request){
        mRepository.deleteLocations(request);
    }
}
