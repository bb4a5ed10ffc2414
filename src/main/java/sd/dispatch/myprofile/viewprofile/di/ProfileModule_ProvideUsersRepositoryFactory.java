/*
 * Produces a UsersRepository from a UsersRetrofitService and a Retrofit converter that maps an
 * OkHttp ResponseBody to an ApiErrorResponse; both are passed to
 * ProfileModule.provideUsersRepository. get resolves the two inputs from their providers on each
 * call and keeps no copy of the result. The static method accepts ready instances instead. In both
 * paths a null return from the module becomes a NullPointerException.
 */
package sd.dispatch.myprofile.viewprofile.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.ResponseBody;

import retrofit2.Converter;

import sd.dispatch.data.commons.ApiErrorResponse;
import sd.dispatch.data.user.UsersRetrofitService;
import sd.dispatch.domain.user.UsersRepository;

public final class ProfileModule_ProvideUsersRepositoryFactory implements Factory<UsersRepository> {
  private final ProfileModule module;

  private final Provider<UsersRetrofitService> serviceProvider;

  /**
   * The converter is only passed through to the module here; it is never applied in this class.
   */
  private final Provider<Converter<ResponseBody, ApiErrorResponse>> errorResponseConverterProvider;

  public ProfileModule_ProvideUsersRepositoryFactory(ProfileModule module,
      Provider<UsersRetrofitService> serviceProvider,
      Provider<Converter<ResponseBody, ApiErrorResponse>> errorResponseConverterProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.errorResponseConverterProvider = errorResponseConverterProvider;
  }

  @Override
  public UsersRepository get() {
    // The service provider is called before the converter provider, following the parameter order
    // of the module method.
    return Preconditions.checkNotNull(
        module.provideUsersRepository(
            serviceProvider.get(), errorResponseConverterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProfileModule_ProvideUsersRepositoryFactory create(ProfileModule module,
      Provider<UsersRetrofitService> serviceProvider,
      Provider<Converter<ResponseBody, ApiErrorResponse>> errorResponseConverterProvider) {
    return new ProfileModule_ProvideUsersRepositoryFactory(
        module, serviceProvider, errorResponseConverterProvider);
  }

  public static UsersRepository provideUsersRepository(ProfileModule instance,
      UsersRetrofitService service, Converter<ResponseBody, ApiErrorResponse> errorResponseConverter) {
    return Preconditions.checkNotNull(
        instance.provideUsersRepository(service, errorResponseConverter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
