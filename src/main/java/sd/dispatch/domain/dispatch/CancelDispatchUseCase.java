/*
 * Cancels a dispatch with a chosen reason: CancelDispatchRequest adds reason_id to the dispatch id
 * and is passed unchanged to the repository, whose Observable of Void is returned.
 */
package sd.dispatch.domain.dispatch;

import com.google.gson.annotations.SerializedName;

import javax.inject.Inject;

import rx.Observable;

import sd.dispatch.domain.commons.UseCase;
import sd.dispatch.domain.dispatch.model.DispatchIdRequest;

public class CancelDispatchUseCase implements UseCase<CancelDispatchUseCase.CancelDispatchRequest, Void> {
    private DispatchRepository mRepository;

    @Inject
    public CancelDispatchUseCase(DispatchRepository repository) {
        this.mRepository = repository;
    }

    @Override
    public Observable<Void> execute(final CancelDispatchUseCase.CancelDispatchRequest payload) {
        return mRepository.cancelDispatch(payload);
    }

    public static class CancelDispatchRequest extends DispatchIdRequest {

        @SerializedName("reason_id")
        Integer reasonId;

        /**
         * The reason id is stored without checks; a null Integer reaches the repository as given,
         * and the class has no getter for it.
         */
        public CancelDispatchRequest(String dispatchId, Integer reasonId) {
            super(dispatchId);
            this.reasonId = reasonId;
        }
    }
}
