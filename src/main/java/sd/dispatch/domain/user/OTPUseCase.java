/*
 * Requests a one-time code for a mobile number: execute validates the request and returns an
 * Observable that errors with InvalidRequestException when it fails. Otherwise it returns
 * UsersRepository.otp's Observable of OTPResponse.
 */
package sd.dispatch.domain.user;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

import sd.dispatch.domain.commons.UseCase;
import sd.dispatch.domain.commons.exceptions.InvalidRequestException;
import sd.dispatch.domain.user.model.OTPResponse;

public class OTPUseCase implements UseCase<OTPUseCase.Request, OTPResponse> {
    private UsersRepository mRepository;

    @Inject
    public OTPUseCase(UsersRepository mRepository) {
        this.mRepository = mRepository;
    }

    @Override
    public Observable<OTPResponse> execute(Request requestValues) {
        // A null request throws here at call time.
        List<Integer> errors = requestValues.isValid();
        if (errors.size() > 0) {
            return Observable.error(new InvalidRequestException(errors));
        }

        return mRepository.otp(requestValues);
    }

    public static class Request implements UseCase.RequestValues {
        @SerializedName("mobile_number")
        private String mobileNumber;
        @SerializedName("device_id")
        private String deviceId;

        public Request(String mobileNumber, String deviceId) {
            this.mobileNumber = mobileNumber;
            this.deviceId = deviceId;
        }

        /**
         * Only the mobile number is checked. A null or empty one gives [1], while a null device id
         * still passes with an empty list.
         */
        public List<Integer> isValid() {
            List<Integer> errors = new ArrayList<>();

            if (TextUtils.isEmpty(mobileNumber)) {
                errors.add(1);
            }

            return errors;
        }
    }
}
