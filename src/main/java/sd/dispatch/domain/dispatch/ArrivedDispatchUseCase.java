/*
 * Marks arrival at a dispatch by passing the DispatchIdRequest to the repository; the Observable
 * of Void carries completion or error, not a useful value.
 */
package sd.dispatch.domain.dispatch;

import javax.inject.Inject;

import rx.Observable;

import sd.dispatch.domain.commons.UseCase;
import sd.dispatch.domain.dispatch.model.DispatchIdRequest;

public class ArrivedDispatchUseCase implements UseCase<DispatchIdRequest, Void> {
    private DispatchRepository mRepository;

    @Inject
    public ArrivedDispatchUseCase(DispatchRepository repository) {
        this.mRepository = repository;
    }

    @Override
    public Observable<Void> execute(final DispatchIdRequest payload) {
        return mRepository.arrivedDispatch(payload);
    }
}
