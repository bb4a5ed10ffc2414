/*
 * Marks a dispatch as picked up: the DispatchIdRequest is passed to the repository's
 * pickedupDispatch, and the Observable of Void, which signals only completion or error, is
 * returned.
 */
package sd.dispatch.domain.dispatch;

import javax.inject.Inject;

import rx.Observable;

import sd.dispatch.domain.commons.UseCase;
import sd.dispatch.domain.dispatch.model.DispatchIdRequest;

public class PickedupDispatchUseCase implements UseCase<DispatchIdRequest, Void> {
    private DispatchRepository mRepository;

    @Inject
    public PickedupDispatchUseCase(DispatchRepository repository) {
        this.mRepository = repository;
    }

    @Override
    public Observable<Void> execute(final DispatchIdRequest payload) {
        return mRepository.pickedupDispatch(payload);
    }
}
