/*
 * Marks one dispatch as completed in local storage by passing a Request holding its id to the
 * offline repository.
 */
package sd.dispatch.domain.dispatchlocation;

import javax.inject.Inject;

public class SetDispatchIdAsCompletedUseCase {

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
    public SetDispatchIdAsCompletedUseCase(DispatchLocationOfflineRepository repository){
        mRepository = repository;
    }

    /**
     * The call returns nothing, so a failed update shows up only if the repository throws.
     */
    public void execute(Request request){
        mRepository.setDispatchIdAsCompleted(request);
    }
}
