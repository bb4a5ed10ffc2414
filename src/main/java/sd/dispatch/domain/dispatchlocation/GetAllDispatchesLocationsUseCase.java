/*
 * Returns the stored dispatch ids as the offline repository gives them.
 */
package sd.dispatch.domain.dispatchlocation;

import java.util.List;

import javax.inject.Inject;

public class GetAllDispatchesLocationsUseCase {

    private DispatchLocationOfflineRepository mRepository;

    @Inject
    public GetAllDispatchesLocationsUseCase(DispatchLocationOfflineRepository repository){
        mRepository = repository;
    }

    /**
     * No filtering or copying happens here, so an empty or null list reaches the caller unchanged.
     */
    public List<String> execute() {
        return mRepository.getDispatchIdsList();
    }
}
