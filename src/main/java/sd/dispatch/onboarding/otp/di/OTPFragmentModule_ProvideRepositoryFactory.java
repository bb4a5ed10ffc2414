/*
 * Builds the OTP flow's UsersRepository from a UsersRetrofitService and a converter that maps an
 * OkHttp ResponseBody to an ApiErrorResponse, via OTPFragmentModule.provideRepository. get pulls
 * both inputs from their providers on each call, while the static variant takes them directly. No
 * result is kept here, and a null from the module becomes a NullPointerException.
 */
package sd.dispatch.onboarding.otp.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.ResponseBody;

import retrofit2.Converter;

import sd.dispatch.data.commons.ApiErrorResponse;
import sd.dispatch.data.user.UsersRetrofitService;
import sd.dispatch.domain.user.UsersRepository;

public final class OTPFragmentModule_ProvideRepositoryFactory implements Factory<UsersRepository> {
  private final OTPFragmentModule module;

  private final Provider<UsersRetrofitService> serviceProvider;

  /**
   * In the OTP component this converter provider reads AppComponent.responseBodyConverter on every
   * get, without caching.
   */
  private final Provider<Converter<ResponseBody, ApiErrorResponse>> responseBodyConverterProvider;

  public OTPFragmentModule_ProvideRepositoryFactory(OTPFragmentModule module,
      Provider<UsersRetrofitService> serviceProvider,
      Provider<Converter<ResponseBody, ApiErrorResponse>> responseBodyConverterProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.responseBodyConverterProvider = responseBodyConverterProvider;
  }

  @Override
  public UsersRepository get() {
    // The service is resolved before the converter. In the OTP component the service provider is
    // wrapped in DoubleCheck, so only its first get builds the service from Retrofit.
    return Preconditions.checkNotNull(
        module.provideRepository(
            serviceProvider.get(), responseBodyConverterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static OTPFragmentModule_ProvideRepositoryFactory create(
      OTPFragmentModule module,
      Provider<UsersRetrofitService> serviceProvider,
      Provider<Converter<ResponseBody, ApiErrorResponse>> responseBodyConverterProvider) {
    return new OTPFragmentModule_ProvideRepositoryFactory(
        module, serviceProvider, responseBodyConverterProvider);
  }

  public static UsersRepository provideRepository(OTPFragmentModule instance,
      UsersRetrofitService service, Converter<ResponseBody, ApiErrorResponse> responseBodyConverter) {
    return Preconditions.checkNotNull(
        instance.provideRepository(service, responseBodyConverter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
