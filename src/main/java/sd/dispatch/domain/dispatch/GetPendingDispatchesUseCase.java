/*
 * Fetches pending dispatches by handing an empty Request to the repository and returning its
 * Observable of a Dispatch list without change.
 */
package sd.dispatch.domain.dispatch;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

import sd.dispatch.domain.commons.UseCase;
import sd.dispatch.domain.dispatch.model.Dispatch;

public class GetPendingDispatchesUseCase implements UseCase<GetPendingDispatchesUseCase.Request, List<Dispatch>> {
    private DispatchRepository mRepository;

    @Inject
    public GetPendingDispatchesUseCase(DispatchRepository repository) {
        this.mRepository = repository;
    }

    @Override
    public Observable<List<Dispatch>> execute(final Request payload) {
        return mRepository.getPendingDispatches(payload);
    }

    /**
     * No fields; an instance only fills the UseCase type parameter.
     */
    public static class Request implements UseCase.RequestValues {

    }
}
