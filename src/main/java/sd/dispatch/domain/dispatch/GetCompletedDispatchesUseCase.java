package sd.dispatch.domain.dispatch;

import java.util.List;

import rx.Observable;

import sd.dispatch.domain.commons.UseCase;
import sd.dispatch.domain.dispatch.model.Dispatch;

public class GetCompletedDispatchesUseCase implements UseCase<GetCompletedDispatchesUseCase.Request, List<Dispatch>> {
    private DispatchRepository repository;

    public GetCompletedDispatchesUseCase(DispatchRepository repository) {
        this.repository = repository;
    }

    @Override
    public Observable<List<Dispatch>> execute(Request request) {
        return repository.getCompletedDispatches(request);
    }

    /**
     * Empty request; the repository decides which completed dispatches to return.
     */
    public static class Request implements UseCase.RequestValues {
    }
}
