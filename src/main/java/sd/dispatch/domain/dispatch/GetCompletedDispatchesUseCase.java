/*
 * Pages through completed dispatches: the caller builds a Request with a page size and page
 * number, and the repository receives it unchanged and returns an Observable of that page's
 * Dispatch list.
 */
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
     * One page of the completed dispatches, newest first.
     */
    public static class Request implements UseCase.RequestValues {
        private final int pageSize;
        private final int pageNumber;

        /**
         * Neither value is checked, so a zero or negative size or number reaches the repository as
         * given; both fields are final once set.
         */
        public Request(int pageSize, int pageNumber) {
            this.pageSize = pageSize;
            this.pageNumber = pageNumber;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getPageNumber() {
            return pageNumber;
        }
    }
}
