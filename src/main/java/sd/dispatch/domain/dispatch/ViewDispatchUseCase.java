/*
 * Delegates each request to the repository's viewDispatch and returns the resulting Observable
 * directly, leaving subscription, emission and errors to the repository.
 */
package sd.dispatch.domain.dispatch;

import javax.inject.Inject;

import rx.Observable;

import sd.dispatch.domain.commons.UseCase;
import sd.dispatch.domain.dispatch.model.DispatchIdRequest;

public class ViewDispatchUseCase implements UseCase<DispatchIdRequest, Void> {

    private DispatchRepository mRepository;

    @Inject
    public ViewDispatchUseCase(DispatchRepository mRepository) {
        this.mRepository = mRepository;
    }

    @Override
    public Observable<Void> execute(DispatchIdRequest request) {

        return mRepository.viewDispatch(request);

    }

}
