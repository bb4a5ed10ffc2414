/*
 * Dagger factory for UsersApiImpl. It holds providers for the users service and the error
 * converter, and draws a value from each whenever an instance is built.
 */
package sd.dispatch.data.user;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.ResponseBody;

import retrofit2.Converter;

import sd.dispatch.data.commons.ApiErrorResponse;

public final class UsersApiImpl_Factory implements Factory<UsersApiImpl> {
  private final Provider<UsersRetrofitService> serviceProvider;

  private final Provider<Converter<ResponseBody, ApiErrorResponse>> errorConverterProvider;


  public UsersApiImpl_Factory(
      Provider<UsersRetrofitService> serviceProvider,
      Provider<Converter<ResponseBody, ApiErrorResponse>> errorConverterProvider) {
    this.serviceProvider = serviceProvider;
    this.errorConverterProvider = errorConverterProvider;
  }

  @Override
  public UsersApiImpl get() {
    return new UsersApiImpl(
        serviceProvider.get(),
        errorConverterProvider.get());
  }

  public static UsersApiImpl_Factory create(
      Provider<UsersRetrofitService> serviceProvider,
      Provider<Converter<ResponseBody, ApiErrorResponse>> errorConverterProvider) {
    return new UsersApiImpl_Factory(
        serviceProvider,
        errorConverterProvider);
  }

  /**
   * Constructs straight from the supplied values without going through the providers.
   */
  public static UsersApiImpl newInstance(UsersRetrofitService mService, Converter<ResponseBody, ApiErrorResponse> errorConverter) {
    return new UsersApiImpl(mService, errorConverter);
  }
}
