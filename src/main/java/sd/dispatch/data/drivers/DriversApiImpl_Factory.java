/*
 * Dagger factory for DriversApiImpl. It holds providers for the Retrofit service and the error
 * converter, and builds a DriversApiImpl from their current values on each get. create wraps a
 * pair of providers, while newInstance builds straight from values that are already resolved.
 */
package sd.dispatch.data.drivers;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.ResponseBody;

import retrofit2.Converter;

import sd.dispatch.data.commons.ApiErrorResponse;

public final class DriversApiImpl_Factory implements Factory<DriversApiImpl> {
  private final Provider<DriversRetrofitService> serviceProvider;

  private final Provider<Converter<ResponseBody, ApiErrorResponse>> errorConverterProvider;

  public DriversApiImpl_Factory(
      Provider<DriversRetrofitService> serviceProvider,
      Provider<Converter<ResponseBody, ApiErrorResponse>> errorConverterProvider) {
    this.serviceProvider = serviceProvider;
    this.errorConverterProvider = errorConverterProvider;
  }

  /**
   * Each call pulls fresh values from both providers and builds a new instance, so any scoping
   * comes from the providers or the component, not from this class.
   */
  @Override
  public DriversApiImpl get() {
    return new DriversApiImpl(serviceProvider.get(), errorConverterProvider.get());
  }

  public static DriversApiImpl_Factory create(
      Provider<DriversRetrofitService> serviceProvider,
      Provider<Converter<ResponseBody, ApiErrorResponse>> errorConverterProvider) {
    return new DriversApiImpl_Factory(serviceProvider, errorConverterProvider);
  }

  /** Proxies {@link DriversApiImpl#DriversApiImpl(DriversRetrofitService, Converter)}. */
  public static DriversApiImpl newInstance(
      DriversRetrofitService driversRetrofitService,
      Converter<ResponseBody, ApiErrorResponse> errorConverter) {
    return new DriversApiImpl(driversRetrofitService, errorConverter);
  }
}
