/*
 * Accepts a dispatch: the DispatchIdRequest goes unchanged to the repository, and the repository's
 * Observable of the resulting Dispatch is returned without added operators or scheduling.
 */
package sd.dispatch.domain.dispatch;

import javax.inject.Inject;

import rx.Observable;

import sd.dispatch.domain.commons.UseCase;
import sd.dispatch.domain.dispatch.model.Dispatch;
import sd.dispatch.domain.dispatch.model.DispatchIdRequest;

public class AcceptDispatchUseCase implements UseCase<DispatchIdRequest, Dispatch> {
    private DispatchRepository mRepository;

    @Inject
    public AcceptDispatchUseCase(DispatchRepository repository) {
        this.mRepository = repository;
    }

    @Override
    public Observable<Dispatch> execute(final DispatchIdRequest payload) {
        return mRepository.acceptDispatch(payload);
    }
}
