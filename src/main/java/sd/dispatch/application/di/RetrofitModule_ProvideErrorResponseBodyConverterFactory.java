/*
 * Adapts the module's error body converter method to a Factory fed by a Retrofit provider. The
 * component passes the main Retrofit provider, so the first get() may build that Retrofit, its
 * OkHttpClient and the endpoint before the converter is made. The static method rejects a null
 * result with NullPointerException.
 */
package sd.dispatch.application.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

import sd.dispatch.data.commons.ApiErrorResponse;

public final class RetrofitModule_ProvideErrorResponseBodyConverterFactory
    implements Factory<Converter<ResponseBody, ApiErrorResponse>> {
  private final RetrofitModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RetrofitModule_ProvideErrorResponseBodyConverterFactory(
      RetrofitModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Each call asks the Retrofit provider again; the component's DoubleCheck wrapper makes sure
   * this runs only once.
   */
  @Override
  public Converter<ResponseBody, ApiErrorResponse> get() {
    return provideErrorResponseBodyConverter(module, retrofitProvider.get());
  }

  public static RetrofitModule_ProvideErrorResponseBodyConverterFactory create(
      RetrofitModule module, Provider<Retrofit> retrofitProvider) {
    return new RetrofitModule_ProvideErrorResponseBodyConverterFactory(module, retrofitProvider);
  }

  public static Converter<ResponseBody, ApiErrorResponse> provideErrorResponseBodyConverter(
      RetrofitModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.provideErrorResponseBodyConverter(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
