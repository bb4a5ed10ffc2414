/*
 * Supplies the logout chain in the @PerActivity scope: a Retrofit users service, a users
 * repository backed by that service and an error-body converter, and a logout use case over the
 * repository.
 */
package sd.dispatch.logout.di;

import dagger.Module;
import dagger.Provides;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

import sd.dispatch.application.di.PerActivity;
import sd.dispatch.data.commons.ApiErrorResponse;
import sd.dispatch.data.user.UsersApiImpl;
import sd.dispatch.data.user.UsersRetrofitService;
import sd.dispatch.domain.user.LogoutUseCase;
import sd.dispatch.domain.user.UsersRepository;

@Module
class LogoutModule {

    @Provides
    @PerActivity
    public UsersRetrofitService provideUserRetrofitService(Retrofit retrofit) {
        // Retrofit builds the implementation of the service interface from its annotations.
        return retrofit.create(UsersRetrofitService.class);
    }

    @Provides
    @PerActivity
    public UsersRepository provideUsersRepository(
            UsersRetrofitService usersRetrofitService,
            Converter<ResponseBody, ApiErrorResponse> responseBodyApiErrorResponseConverter) {
        // The converter is handed over so the repository can turn response bodies into
        // ApiErrorResponse objects.
        return new UsersApiImpl(usersRetrofitService, responseBodyApiErrorResponseConverter);
    }

    @Provides
    @PerActivity
    public LogoutUseCase provideLogoutUseCase(UsersRepository usersRepository) {
        return new LogoutUseCase(usersRepository);
    }

}
