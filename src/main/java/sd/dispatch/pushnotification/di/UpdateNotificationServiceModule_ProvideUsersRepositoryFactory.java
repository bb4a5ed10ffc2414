/*
 * Dagger factory for UsersRepository. On each get() it asks both providers for values: the users
 * Retrofit proxy and the converter that turns an error ResponseBody into an ApiErrorResponse. It
 * hands these, with the module, to the static provideUsersRepository. That method calls the
 * module's provider method, which builds a UsersApiImpl, and rejects a null result with a
 * NullPointerException. The factory holds no result itself, so any reuse of one repository has to
 * come from whatever wraps this factory.
 */
package sd.dispatch.pushnotification.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.ResponseBody;

import retrofit2.Converter;

import sd.dispatch.data.commons.ApiErrorResponse;
import sd.dispatch.data.user.UsersRetrofitService;
import sd.dispatch.domain.user.UsersRepository;

public final class UpdateNotificationServiceModule_ProvideUsersRepositoryFactory
    implements Factory<UsersRepository> {
  private final UpdateNotificationServiceModule module;

  private final Provider<UsersRetrofitService> usersRetrofitServiceProvider;

  /**
   * The full generic Converter type is used, so only a binding for the error-body converter
   * matches this dependency.
   */
  private final Provider<Converter<ResponseBody, ApiErrorResponse>>
      responseBodyApiErrorResponseConverterProvider;

  public UpdateNotificationServiceModule_ProvideUsersRepositoryFactory(
      UpdateNotificationServiceModule module,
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
    // The providers are called in parameter order, the Retrofit proxy first and then the
    // converter, on every get().
    return provideUsersRepository(
        module,
        usersRetrofitServiceProvider.get(),
        responseBodyApiErrorResponseConverterProvider.get());
  }

  public static UpdateNotificationServiceModule_ProvideUsersRepositoryFactory create(
      UpdateNotificationServiceModule module,
      Provider<UsersRetrofitService> usersRetrofitServiceProvider,
      Provider<Converter<ResponseBody, ApiErrorResponse>>
          responseBodyApiErrorResponseConverterProvider) {
    return new UpdateNotificationServiceModule_ProvideUsersRepositoryFactory(
        module, usersRetrofitServiceProvider, responseBodyApiErrorResponseConverterProvider);
  }

  public static UsersRepository provideUsersRepository(
      UpdateNotificationServiceModule module,
      UsersRetrofitService usersRetrofitService,
      Converter<ResponseBody, ApiErrorResponse> responseBodyApiErrorResponseConverter) {
    return Preconditions.checkNotNull(
        module.provideUsersRepository(usersRetrofitService, responseBodyApiErrorResponseConverter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
