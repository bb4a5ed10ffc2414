/*
 * Produces the users repository from two inputs: the users Retrofit service and the converter from
 * response bodies to ApiErrorResponse. Each get reads both providers and forwards them to
 * LogoutModule.provideUsersRepository, which builds the repository; a null result throws
 * NullPointerException. When wrapped in DoubleCheck, as the component does, get runs at most once
 * per component.
 */
package sd.dispatch.logout.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.ResponseBody;

import retrofit2.Converter;

import sd.dispatch.data.commons.ApiErrorResponse;
import sd.dispatch.data.user.UsersRetrofitService;
import sd.dispatch.domain.user.UsersRepository;

public final class LogoutModule_ProvideUsersRepositoryFactory implements Factory<UsersRepository> {
  private final LogoutModule module;

  private final Provider<UsersRetrofitService> usersRetrofitServiceProvider;

  /**
   * Provider of the converter that maps response bodies to ApiErrorResponse; the component's
   * provider for it is uncached.
   */
  private final Provider<Converter<ResponseBody, ApiErrorResponse>>
      responseBodyApiErrorResponseConverterProvider;

  public LogoutModule_ProvideUsersRepositoryFactory(
      LogoutModule module,
      Provider<UsersRetrofitService> usersRetrofitServiceProvider,
      Provider<Converter<ResponseBody, ApiErrorResponse>>
          responseBodyApiErrorResponseConverterProvider) {
    this.module = module;
    this.usersRetrofitServiceProvider = usersRetrofitServiceProvider;
    this.responseBodyApiErrorResponseConverterProvider =
        responseBodyApiErrorResponseConverterProvider;
  }

  @Override
  public UsersRepository get() {
    // The service is read before the converter; both are passed in that order to match the module
    // method's parameters.
    return provideUsersRepository(
        module,
        usersRetrofitServiceProvider.get(),
        responseBodyApiErrorResponseConverterProvider.get());
  }

  /**
   * create and the constructor do the same work; the component uses create.
   */
  public static LogoutModule_ProvideUsersRepositoryFactory create(
      LogoutModule module,
      Provider<UsersRetrofitService> usersRetrofitServiceProvider,
      Provider<Converter<ResponseBody, ApiErrorResponse>>
          responseBodyApiErrorResponseConverterProvider) {
    return new LogoutModule_ProvideUsersRepositoryFactory(
        module, usersRetrofitServiceProvider, responseBodyApiErrorResponseConverterProvider);
  }

  public static UsersRepository provideUsersRepository(
      LogoutModule module,
      UsersRetrofitService usersRetrofitService,
      Converter<ResponseBody, ApiErrorResponse> responseBodyApiErrorResponseConverter) {
    return Preconditions.checkNotNull(
        module.provideUsersRepository(usersRetrofitService, responseBodyApiErrorResponseConverter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
