/*
 * Completes a dispatch and yields its payment: the Request adds offline_distance to the dispatch
 * id, and the repository's Observable of DispatchPayment is returned as is.
 */
package sd.dispatch.domain.dispatch;

import com.google.gson.annotations.SerializedName;

import javax.inject.Inject;

import rx.Observable;

import sd.dispatch.domain.commons.UseCase;
import sd.dispatch.domain.dispatch.model.DispatchIdRequest;
import sd.dispatch.domain.dispatch.model.DispatchPayment;

public class CompletedDispatchUseCase implements UseCase<CompletedDispatchUseCase.Request, DispatchPayment> {
    private DispatchRepository mRepository;

    @Inject
    public CompletedDispatchUseCase(DispatchRepository repository) {
        this.mRepository = repository;
    }

    @Override
    public Observable<DispatchPayment> execute(final Request payload) {
        return mRepository.completedDispatch(payload);
    }

    public static class Request extends DispatchIdRequest {

        /**
         * A Double rather than a double, so it may be null; the constructor stores whatever it is
         * given with no range check, and no getter exposes it.
         */
        @SerializedName("offline_distance")
        Double offlineDistance;

        public Request(String dispatchId, Double offlineDistance) {
            super(dispatchId);

            this.offlineDistance = offlineDistance;
        }
    }
}
