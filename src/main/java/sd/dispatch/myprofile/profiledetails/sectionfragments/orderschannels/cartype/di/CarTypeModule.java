/*
 * Builds the car-type object chain for one activity scope. A Retrofit service is made from the
 * shared Retrofit, and a repository wraps that service together with an error-body converter.
 * Enable and disable use cases are built over that repository, and a presenter is built from both
 * use cases. Each method takes its inputs as parameters, so the graph must supply them in this
 * dependency order.
 */
package sd.dispatch.myprofile.profiledetails.sectionfragments.orderschannels.cartype.di;

import dagger.Module;
import dagger.Provides;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

import sd.dispatch.application.di.PerActivity;
import sd.dispatch.data.cartypes.CarTypesApiImpl;
import sd.dispatch.data.cartypes.CarTypesRetrofitService;
import sd.dispatch.data.commons.ApiErrorResponse;
import sd.dispatch.domain.cartypes.CarTypesRepository;
import sd.dispatch.domain.cartypes.DisableCarTypeUseCase;
import sd.dispatch.domain.cartypes.EnableCarTypeUseCase;
import sd.dispatch.myprofile.profiledetails.sectionfragments.orderschannels.cartype.CarTypePresenter;

@Module
public class CarTypeModule {
    @Provides
    @PerActivity
    public CarTypesRetrofitService carTypesRetrofitService(Retrofit retrofit) {
        // Retrofit.create returns a proxy object that implements the service interface's annotated
        // calls.
        return retrofit.create(CarTypesRetrofitService.class);
    }

    @Provides
    @PerActivity
    public CarTypesRepository carTypesRepository(CarTypesRetrofitService carTypesRetrofitService,
                                    Converter<ResponseBody, ApiErrorResponse> responseBodyConverter) {
        return new CarTypesApiImpl(carTypesRetrofitService, responseBodyConverter);
    }

    @Provides
    @PerActivity
    public EnableCarTypeUseCase enableCarTypeUseCase(CarTypesRepository repository) {
        // Within one component, both use cases receive the same repository, because @PerActivity
        // keeps a single instance per scope.
        return new EnableCarTypeUseCase(repository);
    }
    @Provides
    @PerActivity
    public DisableCarTypeUseCase disableCarTypeUseCase(CarTypesRepository repository) {
        return new DisableCarTypeUseCase(repository);
    }

    /**
     * The presenter depends only on the two use cases and reaches the repository through them.
     */
    @Provides
    @PerActivity
    public CarTypePresenter carTypePresenter(EnableCarTypeUseCase enableCarTypeUseCase,
                                             DisableCarTypeUseCase disableCarTypeUseCase) {
        return new CarTypePresenter(enableCarTypeUseCase, disableCarTypeUseCase);
    }
}
