/*
 * Defines how the orders-channels presenter and its dependencies are made. A Retrofit instance
 * becomes the car-types service, which together with the error-body converter backs a
 * CarTypesApiImpl repository. That repository feeds GetCarTypesUseCase, which is handed to
 * OrdersChannelsPresenter. Every method is @PerActivity, so within one component each object is
 * built once and shared.
 */
package sd.dispatch.myprofile.profiledetails.sectionfragments.orderschannels.di;

import dagger.Provides;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

import sd.dispatch.application.di.PerActivity;
import sd.dispatch.data.cartypes.CarTypesApiImpl;
import sd.dispatch.data.cartypes.CarTypesRetrofitService;
import sd.dispatch.data.commons.ApiErrorResponse;
import sd.dispatch.domain.cartypes.CarTypesRepository;
import sd.dispatch.domain.cartypes.GetCarTypesUseCase;
import sd.dispatch.myprofile.profiledetails.sectionfragments.orderschannels.OrdersChannelsPresenter;

@dagger.Module
public class OrdersChannelsModule {

  @Provides
  @PerActivity
  public CarTypesRetrofitService provideCarTypesRetrofitService(Retrofit retrofit) {
    // Retrofit builds an implementation of the service interface from the annotations on that
    // interface.
    return retrofit.create(CarTypesRetrofitService.class);
  }

  @Provides
  @PerActivity
  public CarTypesRepository provideCarTypesRepository(
      CarTypesRetrofitService service,
      Converter<ResponseBody, ApiErrorResponse> errorResponseConverter
  ) {
    return new CarTypesApiImpl(service, errorResponseConverter);
  }

  @Provides
  @PerActivity
  public GetCarTypesUseCase provideGetCarTypesUseCase(CarTypesRepository repository) {
    return new GetCarTypesUseCase(repository);
  }

  @Provides
  @PerActivity
  public OrdersChannelsPresenter provideOrdersChannelsPresenter(GetCarTypesUseCase gctuc) {
    return new OrdersChannelsPresenter(gctuc);
  }
}
