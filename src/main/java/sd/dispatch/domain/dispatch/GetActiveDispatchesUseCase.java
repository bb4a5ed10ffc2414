/*
 * Fetches the active dispatches by passing an empty Request to the repository and returning its
 * Observable of a Dispatch list unchanged.
 */
package sd.dispatch.domain.dispatch;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

import sd.dispatch.domain.commons.UseCase;
import sd.dispatch.domain.dispatch.model.Dispatch;

public class GetActiveDispatchesUseCase implements UseCase<GetActiveDispatchesUseCase.Request, List<Dispatch>> {
    private DispatchRepository mRepository;

    @Inject
    public GetActiveDispatchesUseCase(DispatchRepository repository) {
        this.mRepository = repository;
    }

    @Override
    public Observable<List<Dispatch>> execute(final Request payload) {
        return mRepository.getActiveDispatches(payload);
    }

    /**
     * Holds no fields; it exists only to fill the UseCase type parameter.
     */
    public static class Request implements UseCase.RequestValues {

    }
}
