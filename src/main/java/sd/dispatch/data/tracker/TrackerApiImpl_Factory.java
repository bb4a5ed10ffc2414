/*
 * Dagger factory for TrackerApiImpl. It holds providers for the location service and the error
 * converter, and asks both for a value each time an instance is built.
 */
package sd.dispatch.data.tracker;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.ResponseBody;

import retrofit2.Converter;

import sd.dispatch.data.commons.ApiErrorResponse;

public final class TrackerApiImpl_Factory implements Factory<TrackerApiImpl> {
  private final Provider<LocationRetrofitService> serviceProvider;

  private final Provider<Converter<ResponseBody, ApiErrorResponse>> errorConverterProvider;

  public TrackerApiImpl_Factory(
      Provider<LocationRetrofitService> serviceProvider,
      Provider<Converter<ResponseBody, ApiErrorResponse>> errorConverterProvider) {
    this.serviceProvider = serviceProvider;
    this.errorConverterProvider = errorConverterProvider;
  }

  @Override
  public TrackerApiImpl get() {
    return new TrackerApiImpl(
        serviceProvider.get(),
        errorConverterProvider.get());
  }

  public static TrackerApiImpl_Factory create(
      Provider<LocationRetrofitService> serviceProvider,
      Provider<Converter<ResponseBody, ApiErrorResponse>> errorConverterProvider) {
    return new TrackerApiImpl_Factory(
        serviceProvider,
        errorConverterProvider);
  }

  /**
   * Builds directly from the given values, bypassing the providers.
   */
  public static TrackerApiImpl newInstance(LocationRetrofitService mService, Converter<ResponseBody, ApiErrorResponse> errorConverter) {
    return new TrackerApiImpl(mService, errorConverter);
  }
}
