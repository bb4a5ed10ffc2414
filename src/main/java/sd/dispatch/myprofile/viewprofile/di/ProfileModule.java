/*
 * Supplies the profile screen's bindings in three layers. Retrofit service implementations are
 * created from the shared Retrofit, repositories pair one service with the error-body converter,
 * and use cases each wrap one repository. The presenter then combines the three use cases with the
 * session. Every method here is @PerActivity, so a component built with this module keeps one
 * result per binding.
 */
package sd.dispatch.myprofile.viewprofile.di;

import dagger.Module;
import dagger.Provides;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

import sd.dispatch.application.Session;
import sd.dispatch.application.di.PerActivity;
import sd.dispatch.data.cartypes.CarTypesApiImpl;
import sd.dispatch.data.cartypes.CarTypesRetrofitService;
import sd.dispatch.data.commons.ApiErrorResponse;
import sd.dispatch.data.driverpaymentmethods.DriverPaymentMethodsApiImpl;
import sd.dispatch.data.driverpaymentmethods.DriverPaymentMethodsRetrofitService;
import sd.dispatch.data.user.UsersApiImpl;
import sd.dispatch.data.user.UsersRetrofitService;
import sd.dispatch.domain.cartypes.CarTypesRepository;
import sd.dispatch.domain.cartypes.GetCarTypesUseCase;
import sd.dispatch.domain.driverpaymentmethods.DriverPaymentMethodsRepository;
import sd.dispatch.domain.driverpaymentmethods.GetDriverPaymentMethodsUseCase;
import sd.dispatch.domain.user.UpdateProfileUseCase;
import sd.dispatch.domain.user.UsersRepository;
import sd.dispatch.myprofile.viewprofile.ProfilePresenter;

@Module
public class ProfileModule {

    /**
     * The builder calls this no-argument constructor to create a default module when none is
     * supplied.
     */
    public ProfileModule() {
    }

    @PerActivity
    @Provides
    public CarTypesRetrofitService provideCarTypesRetrofitService(Retrofit retrofit) {
        return retrofit.create(CarTypesRetrofitService.class);
    }

    @PerActivity
    @Provides
    public UsersRetrofitService provideUsersRetrofitService(Retrofit retrofit) {
        return retrofit.create(UsersRetrofitService.class);
    }

    @PerActivity
    @Provides
    public DriverPaymentMethodsRetrofitService provideDriverPaymentMethodsRetrofitService(Retrofit retrofit) {
        return retrofit.create(DriverPaymentMethodsRetrofitService.class);
    }

    @PerActivity
    @Provides
    public CarTypesRepository provideCarTypesRepository(CarTypesRetrofitService service, Converter<ResponseBody, ApiErrorResponse> errorResponseConverter) {
        return new CarTypesApiImpl(service, errorResponseConverter);
    }

    @PerActivity
    @Provides
    public UsersRepository provideUsersRepository(UsersRetrofitService service, Converter<ResponseBody, ApiErrorResponse> errorResponseConverter) {
        return new UsersApiImpl(service, errorResponseConverter);
    }

    @PerActivity
    @Provides
    public DriverPaymentMethodsRepository provideDriverPaymentMethodsRepository(DriverPaymentMethodsRetrofitService service, Converter<ResponseBody, ApiErrorResponse> errorResponseConverter) {
        // Same service-plus-converter pattern as the other two repositories.
        return new DriverPaymentMethodsApiImpl(service , errorResponseConverter);
    }

    @PerActivity
    @Provides
    public GetCarTypesUseCase provideGetCarTypesUseCase(CarTypesRepository repository) {
        // A use case depends only on its repository, never on a Retrofit service directly.
        return new GetCarTypesUseCase(repository);
    }

    @PerActivity
    @Provides
    public UpdateProfileUseCase provideUpdateProfileUseCase(UsersRepository repository) {
        return new UpdateProfileUseCase(repository);
    }

    @PerActivity
    @Provides
    public GetDriverPaymentMethodsUseCase provideGetDriverPaymentMethodsUseCase(DriverPaymentMethodsRepository repository) {
        return new GetDriverPaymentMethodsUseCase(repository);
    }

    @PerActivity
    @Provides
    public ProfilePresenter provideProfilePresenter(GetCarTypesUseCase getCarTypesUseCase, GetDriverPaymentMethodsUseCase getDriverPaymentMethodsUseCase, UpdateProfileUseCase updateProfileUseCase, Session session) {
        return new ProfilePresenter(getCarTypesUseCase, getDriverPaymentMethodsUseCase, updateProfileUseCase, session);
    }

}
