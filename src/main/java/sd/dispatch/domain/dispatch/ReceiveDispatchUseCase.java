/*
 * Forwards a DispatchIdRequest to the repository's receiveDispatch and returns that Observable
 * untouched, so when the work runs, what it emits and how it fails all come from the repository.
 */
package sd.dispatch.domain.dispatch;

import javax.inject.Inject;

import rx.Observable;

import sd.dispatch.domain.commons.UseCase;
import sd.dispatch.domain.dispatch.model.DispatchIdRequest;

public class ReceiveDispatchUseCase implements UseCase<DispatchIdRequest, Void> {

    private DispatchRepository mRepository;

    @Inject
    public ReceiveDispatchUseCase(DispatchRepository mRepository) {
        this.mRepository = mRepository;
    }

    @Override
    public Observable<Void> execute(DispatchIdRequest request) {

        return mRepository.receiveDispatch(request);

    }

}
