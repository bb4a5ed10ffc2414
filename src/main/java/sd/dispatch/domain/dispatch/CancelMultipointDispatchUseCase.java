/*
 * Cancels a multipoint dispatch with a reason, sending its request to the repository's
 * cancelMultipointDispatch rather than cancelDispatch and returning that Observable of Void.
 */
package sd.dispatch.domain.dispatch;

import com.google.gson.annotations.SerializedName;

import javax.inject.Inject;

import rx.Observable;

import sd.dispatch.domain.commons.UseCase;
import sd.dispatch.domain.dispatch.model.DispatchIdRequest;

public class CancelMultipointDispatchUseCase implements UseCase<CancelMultipointDispatchUseCase.CancelDispatchRequest, Void> {
    private DispatchRepository mRepository;

    @Inject
    public CancelMultipointDispatchUseCase(DispatchRepository repository) {
        this.mRepository = repository;
    }

    @Override
    public Observable<Void> execute(final CancelDispatchRequest payload) {
        return mRepository.cancelMultipointDispatch(payload);
    }

    /**
     * Same fields as the request in CancelDispatchUseCase but a separate nested type, so neither
     * can be passed where the other is expected, and reason_id is stored unchecked.
     */
    public static class CancelDispatchRequest extends DispatchIdRequest {

        @SerializedName("reason_id")
        Integer reasonId;

        public CancelDispatchRequest(String dispatchId, Integer reasonId) {
            super(dispatchId);
            this.reasonId = reasonId;
        }
    }
}
