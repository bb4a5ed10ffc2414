/*
 * Declares the user data operations the domain use cases call, each returning an rx Observable.
 * Most take the Request type of the use case that calls them, and the Void-typed ones carry no
 * result value.
 */
package sd.dispatch.domain.user;

import rx.Observable;

import sd.dispatch.domain.user.model.AutoDispatchRangeResponse;
import sd.dispatch.domain.user.model.Driver;
import sd.dispatch.domain.user.model.LoginResponse;
import sd.dispatch.domain.user.model.OTPResponse;

public interface UsersRepository {
    Observable<LoginResponse> login(LoginUseCase.Request requestValues);

    Observable<LoginResponse> mobileLogin(MobileLoginUseCase.Request requestValues);

    Observable<OTPResponse> otp(OTPUseCase.Request requestValues);

    Observable<Void> logout(LogoutUseCase.Request requestValues);

    /**
     * Takes no request, which is why GetDriverProfileUseCase drops the one it receives.
     */
    Observable<Driver> getDriverProfile();

    Observable<Boolean> getDriverOnlineStatus(GetDriverOnlineStatus.Request requestValues);

    /**
     * Online and offline share one request type; UpdateDriverOnlineStatusUseCase picks between
     * them by its flag.
     */
    Observable<Void> setDriverOnline(UpdateDriverOnlineStatusUseCase.Request requestValues);

    Observable<Void> setDriverOffline(UpdateDriverOnlineStatusUseCase.Request requestValues);

    Observable<AutoDispatchRangeResponse> updateAutoDispatchRangeKm(UpdateAutoDispatchRangeUseCase.Request requestValues);

    Observable<Void> updateDriverDeviceToken(UpdateDriverDeviceTokenUseCase.Request requestValues);

    Observable<Driver> updateProfile(UpdateProfileUseCase.Request requestValues);
}
