/*
 * Implements the user repository over UsersRetrofitService. Each method calls one endpoint, sends
 * failures of that call to ThrowableObservableFunc1, then maps the Response to its body type with
 * ResponseObservableFunc1 and the shared error converter. Most requests pass straight through as
 * bodies. logout turns the token into a header, the online-status read reduces its body to a
 * Boolean, and updateProfile builds a multipart part map.
 */
package sd.dispatch.data.user;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;

import rx.Observable;
import rx.functions.Func1;

import sd.dispatch.data.commons.ApiErrorResponse;
import sd.dispatch.data.commons.ResponseObservableFunc1;
import sd.dispatch.data.commons.ThrowableObservableFunc1;
import sd.dispatch.domain.user.GetDriverOnlineStatus;
import sd.dispatch.domain.user.LoginUseCase;
import sd.dispatch.domain.user.LogoutUseCase;
import sd.dispatch.domain.user.MobileLoginUseCase;
import sd.dispatch.domain.user.OTPUseCase;
import sd.dispatch.domain.user.UpdateAutoDispatchRangeUseCase;
import sd.dispatch.domain.user.UpdateDriverDeviceTokenUseCase;
import sd.dispatch.domain.user.UpdateDriverOnlineStatusUseCase;
import sd.dispatch.domain.user.UpdateProfileUseCase;
import sd.dispatch.domain.user.UsersRepository;
import sd.dispatch.domain.user.model.AutoDispatchRangeResponse;
import sd.dispatch.domain.user.model.Driver;
import sd.dispatch.domain.user.model.LoginResponse;
import sd.dispatch.domain.user.model.OTPResponse;

public class UsersApiImpl implements UsersRepository {

    private static final String TAG = "UsersApiImpl";
    private final UsersRetrofitService mService;
    /**
     * Reads error bodies into ApiErrorResponse for ResponseObservableFunc1, and the same converter
     * serves every method.
     */
    private Converter<ResponseBody, ApiErrorResponse> errorConverter;

    @Inject
    public UsersApiImpl(UsersRetrofitService mService,Converter<ResponseBody, ApiErrorResponse> errorConverter) {
        this.mService = mService;
        this.errorConverter = errorConverter;
    }

    @Override
    public Observable<LoginResponse> login(LoginUseCase.Request request) {
        // onErrorResumeNext comes before flatMap, so only errors from the service call reach
        // ThrowableObservableFunc1. A failure raised while mapping the Response is not rerouted
        // through it.
        return mService.login(request)
                .onErrorResumeNext(new ThrowableObservableFunc1<>())
                .flatMap(new ResponseObservableFunc1<LoginResponse>(errorConverter));
    }

    @Override
    public Observable<Void> logout(LogoutUseCase.Request request) {
        // The access token goes into the Authorization header with a "bearer " prefix. For
        // example, token abc123 becomes "bearer abc123".
        return mService.logout("bearer " + request.getAccessToken())
                .onErrorResumeNext(new ThrowableObservableFunc1<>())
                .flatMap(new ResponseObservableFunc1<Void>(errorConverter));
    }

    @Override
    public Observable<Boolean> getDriverOnlineStatus(GetDriverOnlineStatus.Request request) {
        // The body is first read into OnlineStatus and then reduced to its online flag, so
        // subscribers get true or false rather than the wrapper.
        return mService.getOnlineStatus()
                .onErrorResumeNext(new ThrowableObservableFunc1<>())
                .flatMap(new ResponseObservableFunc1<OnlineStatus>(errorConverter))
                .map(new Func1<OnlineStatus, Boolean>() {
                    @Override
                    public Boolean call(OnlineStatus onlineStatus) {
                        return onlineStatus.online;
                    }
                });
    }

    @Override
    public Observable<Void> setDriverOnline(UpdateDriverOnlineStatusUseCase.Request request) {
        // Online versus offline is chosen by the endpoint, not by a value sent: this posts to
        // driver_status/online with no body.
        return mService.setDriverOnline()
                .onErrorResumeNext(new ThrowableObservableFunc1<>())
                .flatMap(new ResponseObservableFunc1<Void>(errorConverter));

    }

    @Override
    public Observable<Void> setDriverOffline(UpdateDriverOnlineStatusUseCase.Request request) {
        return mService.setDriverOffline()
                .onErrorResumeNext(new ThrowableObservableFunc1<>())
                .flatMap(new ResponseObservableFunc1<Void>(errorConverter));
    }

    @Override
    public Observable<Void> updateDriverDeviceToken(UpdateDriverDeviceTokenUseCase.Request request) {
        // Passes the token request through as the body; a success yields a Void stream that
        // carries no body value.
        return mService.updateDriverDeviceToken(request)
                .onErrorResumeNext(new ThrowableObservableFunc1<>())
                .flatMap(new ResponseObservableFunc1<Void>(errorConverter));
    }

    @Override
    public Observable<OTPResponse> otp(OTPUseCase.Request request) {
        return mService.otp(request)
                .onErrorResumeNext(new ThrowableObservableFunc1<>())
                .flatMap(new ResponseObservableFunc1<OTPResponse>(errorConverter));
    }

    @Override
    public Observable<LoginResponse> mobileLogin(MobileLoginUseCase.Request request) {
        // Returns the same LoginResponse type as login, so callers can handle both sign-in paths
        // alike.
        return mService.mobileLogin(request)
                .onErrorResumeNext(new ThrowableObservableFunc1<>())
                .flatMap(new ResponseObservableFunc1<LoginResponse>(errorConverter));
    }

    @Override
    public Observable<Driver> updateProfile(UpdateProfileUseCase.Request request) {
        // Starts empty and gets a part only when the avatar path is local.
        Map<String, RequestBody> map = new HashMap<>();

        String avatarPath = request.getAvatarPath();
        // Paths starting with "http" are skipped, so only a local file is read and sent as the
        // image part.
        if (avatarPath != null && !avatarPath.startsWith("http")) {
            // Retrofit places the key inside the part's name="..." header value, so the embedded
            // quotes add filename="<millis>.png" to the file part.
            String file = "file\"; filename=\"" + System.currentTimeMillis() + ".png";
            RequestBody mediaBody = RequestBody.create(MediaType.parse("image/*"), new File(avatarPath));
            map.put(file, mediaBody);
        }
        return mService.updateProfile(map)
                .onErrorResumeNext(new ThrowableObservableFunc1<>())
                .flatMap(new ResponseObservableFunc1<Driver>(errorConverter));
    }

    @Override
    public Observable<Driver> getDriverProfile() {
        return mService.getDriverProfile()
                .onErrorResumeNext(new ThrowableObservableFunc1<>())
                .flatMap(new ResponseObservableFunc1<Driver>(errorConverter));
    }

    @Override
    public Observable<AutoDispatchRangeResponse> updateAutoDispatchRangeKm(UpdateAutoDispatchRangeUseCase.Request request) {
        return mService.updateAutoDispatchRangeKm(request)
                .onErrorResumeNext(new ThrowableObservableFunc1<>())
                .flatMap(new ResponseObservableFunc1<AutoDispatchRangeResponse>(errorConverter));
    }
}
