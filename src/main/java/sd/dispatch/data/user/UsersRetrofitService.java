/*
 * Declares the user and driver HTTP endpoints, each returning an Observable of the raw Retrofit
 * Response, which UsersApiImpl then unwraps. Login, OTP and mobile login carry a
 * "No-Authentication: true" header. Logout carries it too, and also sets its own Authorization
 * header.
 */
package sd.dispatch.data.user;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.PartMap;

import rx.Observable;

import sd.dispatch.domain.user.LoginUseCase;
import sd.dispatch.domain.user.MobileLoginUseCase;
import sd.dispatch.domain.user.OTPUseCase;
import sd.dispatch.domain.user.UpdateAutoDispatchRangeUseCase;
import sd.dispatch.domain.user.UpdateDriverDeviceTokenUseCase;
import sd.dispatch.domain.user.model.AutoDispatchRangeResponse;
import sd.dispatch.domain.user.model.Driver;
import sd.dispatch.domain.user.model.LoginResponse;
import sd.dispatch.domain.user.model.OTPResponse;

public interface UsersRetrofitService {

    @Headers("No-Authentication: true")
    @POST("auth/login")
    Observable<Response<LoginResponse>> login(@Body LoginUseCase.Request request);

    /**
     * The Authorization header comes from the caller's argument, which UsersApiImpl.logout builds
     * as "bearer " plus the token.
     */
    @DELETE("auth/logout")
    @Headers("No-Authentication: true")
    Observable<Response<Void>> logout(@Header("Authorization") String authorization);

    /**
     * The body is read into the package-private OnlineStatus, whose online field UsersApiImpl maps
     * to a Boolean.
     */
    @GET("driver_status")
    Observable<Response<OnlineStatus>> getOnlineStatus();

    @POST("driver_status/online")
    Observable<Response<Void>> setDriverOnline();

    @POST("driver_status/offline")
    Observable<Response<Void>> setDriverOffline();

    @POST("device_tokens")
    Observable<Response<Void>> updateDriverDeviceToken(@Body UpdateDriverDeviceTokenUseCase.Request request);

    @Headers("No-Authentication: true")
    @POST("auth/otp")
    Observable<Response<OTPResponse>> otp(@Body OTPUseCase.Request request);

    @Headers("No-Authentication: true")
    @POST("auth/mobile_login")
    Observable<Response<LoginResponse>> mobileLogin(@Body MobileLoginUseCase.Request request);

    @Multipart
    @PUT("profile")
    Observable<Response<Driver>> updateProfile(@PartMap Map<String, RequestBody> map);

    @GET("profile")
    Observable<Response<Driver>> getDriverProfile();

    @PUT("profile/auto_dispatch_range")
    Observable<Response<AutoDispatchRangeResponse>> updateAutoDispatchRangeKm(@Body UpdateAutoDispatchRangeUseCase.Request request);
}
