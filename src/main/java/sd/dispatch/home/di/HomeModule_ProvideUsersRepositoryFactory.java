/*
 * Builds a UsersRepository by passing a UsersRetrofitService and a Converter from ResponseBody to
 * ApiErrorResponse into HomeModule.provideUsersRepository. Construction fixes the module and both
 * providers; get() asks the service provider and then the converter provider, in Java's
 * left-to-right argument order, and calls the module. A null repository, whether reached through
 * get() or the static provideUsersRepository, becomes a NullPointerException with the fixed
 * message.
 */
package sd.dispatch.home.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.ResponseBody;

import retrofit2.Converter;

import sd.dispatch.data.commons.ApiErrorResponse;
import sd.dispatch.data.user.UsersRetrofitService;
import sd.dispatch.domain.user.UsersRepository;

public final class HomeModule_ProvideUsersRepositoryFactory implements Factory<UsersRepository> {
  private final HomeModule module;

  private final Provider<UsersRetrofitService> serviceProvider;

  /**
   * Feeds the module's second argument, the converter typed for ResponseBody to ApiErrorResponse.
   */
  private final Provider<Converter<ResponseBody, ApiErrorResponse>> responseBodyConverterProvider;

  public HomeModule_ProvideUsersRepositoryFactory(
      HomeModule module,
      Provider<UsersRetrofitService> serviceProvider,
      Provider<Converter<ResponseBody, ApiErrorResponse>> responseBodyConverterProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.responseBodyConverterProvider = responseBodyConverterProvider;
  }

  @Override public UsersRepository get() {
    return Preconditions.checkNotNull(
        module.provideUsersRepository(serviceProvider.get(), responseBodyConverterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static HomeModule_ProvideUsersRepositoryFactory create(
      HomeModule module,
      Provider<UsersRetrofitService> serviceProvider,
      Provider<Converter<ResponseBody, ApiErrorResponse>> responseBodyConverterProvider) {
    return new HomeModule_ProvideUsersRepositoryFactory(
        module, serviceProvider, responseBodyConverterProvider);
  }

  /**
   * Takes resolved values directly, so no provider is consulted.
   */
  public static UsersRepository provideUsersRepository(
      HomeModule instance,
      UsersRetrofitService service,
      Converter<ResponseBody, ApiErrorResponse> responseBodyConverter) {
    return Preconditions.checkNotNull(
        instance.provideUsersRepository(service, responseBodyConverter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
