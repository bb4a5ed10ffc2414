/*
 * Hands the request to the repository's rejectDispatch and returns its Observable as is, with no
 * check or transformation here, so a null request reaches the repository unchanged.
 */
package sd.dispatch.domain.dispatch;

import javax.inject.Inject;

import rx.Observable;

import sd.dispatch.domain.commons.UseCase;
import sd.dispatch.domain.dispatch.model.DispatchIdRequest;

public class RejectDispatchUseCase implements UseCase<DispatchIdRequest, Void> {

    private DispatchRepository mRepository;

    @Inject
    public RejectDispatchUseCase(DispatchRepository mRepository) {
        this.mRepository = mRepository;
    }

    @Override
    public Observable<Void> execute(DispatchIdRequest request) {

        return mRepository.rejectDispatch(request);


    }

}
