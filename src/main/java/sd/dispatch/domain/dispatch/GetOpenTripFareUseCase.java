/*
 * Requests the open-trip fare for one dispatch, passing the Request to the repository and
 * returning its Observable of OpenTripFareResponse unchanged.
 */
package sd.dispatch.domain.dispatch;

import javax.inject.Inject;

import rx.Observable;

import sd.dispatch.domain.commons.UseCase;
import sd.dispatch.domain.dispatch.model.DispatchIdRequest;
import sd.dispatch.domain.dispatch.model.OpenTripFareResponse;

public class GetOpenTripFareUseCase implements UseCase<GetOpenTripFareUseCase.Request, OpenTripFareResponse> {
    private DispatchRepository mRepository;

    @Inject
    public GetOpenTripFareUseCase(DispatchRepository repository) {
        this.mRepository = repository;
    }


    @Override
    public Observable<OpenTripFareResponse> execute(Request payload) {
        return mRepository.getOpenTripFare(payload);
    }

    /**
     * Adds no fields to DispatchIdRequest; having its own type keeps fare requests distinct in the
     * UseCase signature from the plain dispatch-id requests.
     */
    public static class Request extends DispatchIdRequest {
        public Request(String dispatchId) {
            super(dispatchId);
        }
    }
}
