/*
 * Wraps the module's provideUserRepository as a Factory. get takes a UsersRetrofitService and an
 * error-body converter from their providers, and the module combines them into a UsersApiImpl; a
 * null result is rejected. In the component the service provider is cached, but the converter
 * provider asks the parent each time, and this whole factory is cached by DoubleCheck.
 */
package sd.dispatch.login.smsverification.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.ResponseBody;

import retrofit2.Converter;

import sd.dispatch.data.commons.ApiErrorResponse;
import sd.dispatch.data.user.UsersRetrofitService;
import sd.dispatch.domain.user.UsersRepository;

public final class SmsVerificationFragmentModule_ProvideUserRepositoryFactory
    implements Factory<UsersRepository> {
  private final SmsVerificationFragmentModule module;

  private final Provider<UsersRetrofitService> serviceProvider;

  /**
   * Converts a ResponseBody into an ApiErrorResponse; the repository receives it for decoding
   * error bodies from the API.
   */
  private final Provider<Converter<ResponseBody, ApiErrorResponse>> responseBodyConverterProvider;

  public SmsVerificationFragmentModule_ProvideUserRepositoryFactory(
      SmsVerificationFragmentModule module,
      Provider<UsersRetrofitService> serviceProvider,
      Provider<Converter<ResponseBody, ApiErrorResponse>> responseBodyConverterProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.responseBodyConverterProvider = responseBodyConverterProvider;
  }

  @Override
  public UsersRepository get() {
    // The service is fetched before the converter; if the service provider throws, the converter
    // provider is never asked.
    return provideUserRepository(module, serviceProvider.get(), responseBodyConverterProvider.get());
  }

  public static SmsVerificationFragmentModule_ProvideUserRepositoryFactory create(
      SmsVerificationFragmentModule module,
      Provider<UsersRetrofitService> serviceProvider,
      Provider<Converter<ResponseBody, ApiErrorResponse>> responseBodyConverterProvider) {
    return new SmsVerificationFragmentModule_ProvideUserRepositoryFactory(
        module, serviceProvider, responseBodyConverterProvider);
  }

  /**
   * Static entry that builds a repository from ready values; a null from the module throws
   * NullPointerException with the message below.
   */
  public static UsersRepository provideUserRepository(
      SmsVerificationFragmentModule instance,
      UsersRetrofitService service,
      Converter<ResponseBody, ApiErrorResponse> responseBodyConverter) {
    return Preconditions.checkNotNull(
        instance.provideUserRepository(service, responseBodyConverter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
