/*
 * Supplies the objects the push-notification service needs: the service instance handed to the
 * constructor, a Retrofit proxy for the users API, a UsersApiImpl repository built from that proxy
 * and the error-body converter, and the device-token use case built over that repository. Retrofit
 * and the converter come from the AppComponent dependency. Every binding here is @PerActivity, so
 * one built component creates each object at most once and shares it.
 */
package sd.dispatch.pushnotification.di;

import dagger.Module;
import dagger.Provides;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

import sd.dispatch.application.di.PerActivity;
import sd.dispatch.data.commons.ApiErrorResponse;
import sd.dispatch.data.user.UsersApiImpl;
import sd.dispatch.data.user.UsersRetrofitService;
import sd.dispatch.domain.user.UpdateDriverDeviceTokenUseCase;
import sd.dispatch.domain.user.UsersRepository;
import sd.dispatch.pushnotification.UpdateUserNotificationService;

@Module
public class UpdateNotificationServiceModule {

    private UpdateUserNotificationService mService;

    public UpdateNotificationServiceModule(UpdateUserNotificationService mService) {
        this.mService = mService;
    }

    @Provides
    @PerActivity
    public UpdateUserNotificationService provideUpdateUserNotificationService() {
        // Returns the instance given to the constructor, so injecting this type yields the very
        // service that built the module.
        return mService;
    }

    @Provides
    @PerActivity
    public UsersRetrofitService provideUsersRetrofitService(Retrofit retrofit) {
        return retrofit.create(UsersRetrofitService.class);
    }

    @Provides
    @PerActivity
    public UsersRepository provideUsersRepository(
            UsersRetrofitService usersRetrofitService,
            Converter<ResponseBody, ApiErrorResponse> responseBodyApiErrorResponseConverter) {
        // The converter turns an error ResponseBody into an ApiErrorResponse for the repository.
        return new UsersApiImpl(usersRetrofitService, responseBodyApiErrorResponseConverter);
    }

    @Provides
    @PerActivity
    public UpdateDriverDeviceTokenUseCase provideUpdateDriverDeviceTokenUseCase(UsersRepository usersRepository) {
        return new UpdateDriverDeviceTokenUseCase(usersRepository);
    }

}
