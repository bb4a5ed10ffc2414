/*
 * Loads the cancel reasons for one dispatch: the Request holds the dispatch id and goes straight
 * to the repository, whose Observable of a CancelReason list is returned.
 */
package sd.dispatch.domain.dispatch;

import java.util.List;

import rx.Observable;

import sd.dispatch.domain.commons.UseCase;
import sd.dispatch.domain.dispatch.model.CancelReason;

public class GetCancelReasonsUseCase implements UseCase<GetCancelReasonsUseCase.Request, List<CancelReason>> {
    private DispatchRepository mRepository;

    public GetCancelReasonsUseCase(DispatchRepository repository) {
        this.mRepository = repository;
    }

    @Override
    public Observable<List<CancelReason>> execute(final GetCancelReasonsUseCase.Request payload) {
        return mRepository.getCancelReasons(payload);
    }

    /**
     * Implements RequestValues directly instead of extending DispatchIdRequest, and its id is
     * final, so the value is fixed once the Request is built.
     */
    public static class Request implements UseCase.RequestValues {
        private final String dispatchId;

        public Request(String dispatchId) {
            this.dispatchId = dispatchId;
        }

        public String getDispatchId() {
            return dispatchId;
        }
    }
}
