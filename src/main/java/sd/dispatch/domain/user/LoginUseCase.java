/*
 * Logs a driver in with mobile number, password and device id. execute validates the request
 * first. On failure it returns an Observable that errors with InvalidRequestException, and the
 * repository is never called; otherwise it returns UsersRepository.login's Observable.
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

public class LoginUseCase implements UseCase<LoginUseCase.Request, LoginResponse> {
    private UsersRepository mRepository;

    @Inject
    public LoginUseCase(UsersRepository mRepository) {
        this.mRepository = mRepository;
    }

    @Override
    public Observable<LoginResponse> execute(Request requestValues) {
        // A null request throws here at call time rather than surfacing as an Observable error.
        List<Integer> errors = requestValues.isValid();
        if (errors.size() > 0) {
            return Observable.error(new InvalidRequestException(errors));
        }
        return mRepository.login(requestValues);
    }

    public static class Request implements UseCase.RequestValues {
        @SerializedName("mobile_number")
        private String mobileNumber;
        private String password;
        @SerializedName("device_id")
        private String deviceId;

        public Request(String phone, String password, String deviceId) {
            this.mobileNumber = phone;
            this.password = password;
            this.deviceId = deviceId;
        }

        public String getMobileNumber() {
            return mobileNumber;
        }

        public String getPassword() {
            return password;
        }

        public String getDeviceId() {
            return deviceId;
        }

        /**
         * Returns an empty list when valid. Code 1 means the number or the password is null or
         * empty. Example: ("", "x", id) gives [1]; the device id is never checked.
         */
        public List<Integer> isValid() {
            List<Integer> errors = new ArrayList<>();

            if (TextUtils.isEmpty(mobileNumber) || TextUtils.isEmpty(password)) {
                errors.add(1);
            }

            return errors;
        }
    }
}
