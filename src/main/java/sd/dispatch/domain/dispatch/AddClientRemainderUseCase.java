/*
 * Records a client remainder against a dispatch: the Request carries the dispatch id, amount and
 * order code to the repository, and the returned Observable of Void signals only completion or
 * error.
 */
package sd.dispatch.domain.dispatch;

import com.google.gson.annotations.SerializedName;

import javax.inject.Inject;

import rx.Observable;

import sd.dispatch.domain.commons.UseCase;
import sd.dispatch.domain.dispatch.model.DispatchIdRequest;

public class AddClientRemainderUseCase implements UseCase<AddClientRemainderUseCase.Request, Void> {
    private DispatchRepository mRepository;

    @Inject
    public AddClientRemainderUseCase(DispatchRepository repository) {
        mRepository = repository;
    }

    @Override
    public Observable<Void> execute(final AddClientRemainderUseCase.Request payload) {
        return mRepository.addClientRemainder(payload);
    }

    public static class Request extends DispatchIdRequest {

        @SerializedName("amount")
        Double amount;

        @SerializedName("order_code")
        String orderCode;

        /**
         * Amount and order code are stored without checks, so a null or negative amount and a null
         * code reach the repository as given.
         */
        public Request(String dispatchId, Double remainderAmount, String orderCode) {
            super(dispatchId);
            this.amount = remainderAmount;
            this.orderCode = orderCode;
        }
    }
}
