/*
 * Makes a UsersRepository from a LoginActivityModule, a users Retrofit service provider and an
 * error-body converter provider. Each get fetches the service first, then the converter, and
 * passes both to the module method, which wraps them in UsersApiImpl. A null result throws
 * NullPointerException. The factory caches nothing, so reuse depends on a DoubleCheck wrapper like
 * the one the login component uses.
 */
package sd.dispatch.login.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.ResponseBody;

import retrofit2.Converter;

import sd.dispatch.data.commons.ApiErrorResponse;
import sd.dispatch.data.user.UsersRetrofitService;
import sd.dispatch.domain.user.UsersRepository;

public final class LoginActivityModule_ProvideUserRepositoryFactory implements Factory<UsersRepository> {
  private final LoginActivityModule module;

  private final Provider<UsersRetrofitService> retrofitServiceProvider;

  private final Provider<Converter<ResponseBody, ApiErrorResponse>> responseBodyConverterProvider;

  public LoginActivityModule_ProvideUserRepositoryFactory(LoginActivityModule module, Provider<UsersRetrofitService> retrofitServiceProvider, Provider<Converter<ResponseBody, ApiErrorResponse>> responseBodyConverterProvider) {
    this.module = module;
    this.retrofitServiceProvider = retrofitServiceProvider;
    this.responseBodyConverterProvider = responseBodyConverterProvider;
  }

  @Override
  public UsersRepository get() {
    // In the login component the service provider is memoized but the converter provider is not,
    // so each repository build asks the AppComponent for the converter again.
    return provideUserRepository(module, retrofitServiceProvider.get(), responseBodyConverterProvider.get());
  }

  public static LoginActivityModule_ProvideUserRepositoryFactory create(LoginActivityModule module, Provider<UsersRetrofitService> retrofitServiceProvider, Provider<Converter<ResponseBody, ApiErrorResponse>> responseBodyConverterProvider) {
    return new LoginActivityModule_ProvideUserRepositoryFactory(module, retrofitServiceProvider, responseBodyConverterProvider);
  }

  public static UsersRepository provideUserRepository(LoginActivityModule instance, UsersRetrofitService retrofitService, Converter<ResponseBody, ApiErrorResponse> responseBodyConverter) {
    return Preconditions.checkNotNull(instance.provideUserRepository(retrofitService, responseBodyConverter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
