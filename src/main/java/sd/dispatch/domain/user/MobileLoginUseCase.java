/*
 * Logs a driver in with mobile number, code and device id. execute validates first, and an invalid
 * request becomes an Observable erroring with InvalidRequestException without reaching the
 * repository. A valid one is passed to UsersRepository.mobileLogin, whose Observable is returned.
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
import sd.dispatch.domain.user.model.LoginResponse;

public class MobileLoginUseCase implements UseCase<MobileLoginUseCase.Request, LoginResponse> {
    private UsersRepository mRepository;

    @Inject
    public MobileLoginUseCase(UsersRepository mRepository) {
        this.mRepository = mRepository;
    }

    @Override
    public Observable<LoginResponse> execute(Request requestValues) {
        // A null request throws here directly instead of becoming an Observable error.
        List<Integer> errors = requestValues.isValid();
        if (errors.size() > 0) {
            return Observable.error(new InvalidRequestException(errors));
        }

        return mRepository.mobileLogin(requestValues);
    }

    public static class Request implements UseCase.RequestValues {
        @SerializedName("mobile_number")
        private String mobileNumber;
        @SerializedName("code")
        private String code;
        @SerializedName("device_id")
        private String deviceId;

        public Request(String mobileNumber, String code, String deviceId) {
            this.mobileNumber = mobileNumber;
            this.code = code;
            this.deviceId = deviceId;
        }

        /**
         * Empty list when valid. Code 1 covers a null or empty number or code. Example: ("555",
         * "", id) gives [1]; the device id is not checked.
         */
        public List<Integer> isValid() {
            List<Integer> errors = new ArrayList<>();

            if (TextUtils.isEmpty(mobileNumber) || TextUtils.isEmpty(code)) {
                errors.add(1);
            }

            return errors;
        }
    }
}
