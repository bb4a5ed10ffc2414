/*
 * Supplies a UsersRepository by passing a UsersRetrofitService and a converter from response
 * bodies to ApiErrorResponse into DispatchActivityModule.provideUsersRepository. With get, both
 * arguments are drawn from providers at call time. The static provideUsersRepository accepts them
 * already resolved, and both paths apply the same null check to the module's result.
 */
package sd.dispatch.dispatches.presentation.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.ResponseBody;

import retrofit2.Converter;

import sd.dispatch.data.commons.ApiErrorResponse;
import sd.dispatch.data.user.UsersRetrofitService;
import sd.dispatch.domain.user.UsersRepository;

public final class DispatchActivityModule_ProvideUsersRepositoryFactory implements Factory<UsersRepository> {
  private final DispatchActivityModule module;

  private final Provider<UsersRetrofitService> serviceProvider;

  /**
   * This is the same converter type the performance repository factory takes; it is passed to the
   * module unchanged.
   */
  private final Provider<Converter<ResponseBody, ApiErrorResponse>> responseBodyConverterProvider;

  public DispatchActivityModule_ProvideUsersRepositoryFactory(DispatchActivityModule module,
      Provider<UsersRetrofitService> serviceProvider,
      Provider<Converter<ResponseBody, ApiErrorResponse>> responseBodyConverterProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.responseBodyConverterProvider = responseBodyConverterProvider;
  }

  @Override
  public UsersRepository get() {
    // The service is fetched before the converter, and both are resolved again on each call.
    return provideUsersRepository(module, serviceProvider.get(), responseBodyConverterProvider.get());
  }

  public static DispatchActivityModule_ProvideUsersRepositoryFactory create(
      DispatchActivityModule module, Provider<UsersRetrofitService> serviceProvider,
      Provider<Converter<ResponseBody, ApiErrorResponse>> responseBodyConverterProvider) {
    return new DispatchActivityModule_ProvideUsersRepositoryFactory(module, serviceProvider, responseBodyConverterProvider);
  }

  public static UsersRepository provideUsersRepository(DispatchActivityModule instance,
      UsersRetrofitService service, Converter<ResponseBody, ApiErrorResponse> responseBodyConverter) {
    // A null repository from the module is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideUsersRepository(service, responseBodyConverter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
