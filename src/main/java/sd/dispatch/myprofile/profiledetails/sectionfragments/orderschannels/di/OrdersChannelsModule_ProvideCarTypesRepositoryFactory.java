/*
 * Adapts the module's repository method to Dagger's Factory interface. The factory holds the
 * module plus providers for the Retrofit service and the error converter. Each get pulls both
 * values afresh and calls the static helper, which delegates to the module and rejects a null
 * result. The factory keeps no instance of its own; single creation comes from the DoubleCheck
 * wrapper that the component places around it.
 */
package sd.dispatch.myprofile.profiledetails.sectionfragments.orderschannels.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.ResponseBody;

import retrofit2.Converter;

import sd.dispatch.data.cartypes.CarTypesRetrofitService;
import sd.dispatch.data.commons.ApiErrorResponse;
import sd.dispatch.domain.cartypes.CarTypesRepository;

public final class OrdersChannelsModule_ProvideCarTypesRepositoryFactory implements Factory<CarTypesRepository> {
  private final OrdersChannelsModule module;

  private final Provider<CarTypesRetrofitService> serviceProvider;

  private final Provider<Converter<ResponseBody, ApiErrorResponse>> errorResponseConverterProvider;

  public OrdersChannelsModule_ProvideCarTypesRepositoryFactory(OrdersChannelsModule module,
      Provider<CarTypesRetrofitService> serviceProvider,
      Provider<Converter<ResponseBody, ApiErrorResponse>> errorResponseConverterProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.errorResponseConverterProvider = errorResponseConverterProvider;
  }

  @Override
  public CarTypesRepository get() {
    // Both providers are read on every call, so without a caching wrapper each call would also
    // build a new CarTypesApiImpl.
    return provideCarTypesRepository(module, serviceProvider.get(), errorResponseConverterProvider.get());
  }

  public static OrdersChannelsModule_ProvideCarTypesRepositoryFactory create(OrdersChannelsModule module,
      Provider<CarTypesRetrofitService> serviceProvider,
      Provider<Converter<ResponseBody, ApiErrorResponse>> errorResponseConverterProvider) {
    return new OrdersChannelsModule_ProvideCarTypesRepositoryFactory(module, serviceProvider, errorResponseConverterProvider);
  }

  public static CarTypesRepository provideCarTypesRepository(OrdersChannelsModule instance,
      CarTypesRetrofitService service,
      Converter<ResponseBody, ApiErrorResponse> errorResponseConverter) {
    // A null from the module method throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideCarTypesRepository(service, errorResponseConverter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
