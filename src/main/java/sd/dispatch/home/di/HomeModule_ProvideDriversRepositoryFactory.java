/*
 * Supplies a DriversRepository by taking a DriversRetrofitService and the error-body converter
 * from their providers and passing both to HomeModule.provideDriversRepository. Nothing is cached,
 * so each get() fetches both dependencies and calls the module again. The static
 * provideDriversRepository offers the same step to callers that already hold both instances.
 */
package sd.dispatch.home.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.ResponseBody;

import retrofit2.Converter;

import sd.dispatch.data.commons.ApiErrorResponse;
import sd.dispatch.data.drivers.DriversRetrofitService;
import sd.dispatch.domain.drivers.DriversRepository;

/**
 * Factory for DriversRepository, built from the DriversRetrofitService and the ApiErrorResponse error-body converter.
 */
public final class HomeModule_ProvideDriversRepositoryFactory implements Factory<DriversRepository> {
  private final HomeModule module;

  private final Provider<DriversRetrofitService> serviceProvider;

  /**
   * Passed to the module unchanged, together with the service.
   */
  private final Provider<Converter<ResponseBody, ApiErrorResponse>> responseBodyConverterProvider;

  public HomeModule_ProvideDriversRepositoryFactory(
      HomeModule module,
      Provider<DriversRetrofitService> serviceProvider,
      Provider<Converter<ResponseBody, ApiErrorResponse>> responseBodyConverterProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.responseBodyConverterProvider = responseBodyConverterProvider;
  }

  /**
   * Dependencies are fetched in argument order, service first. The non-null check turns a null
   * from the module into a NullPointerException with the given message instead of returning a null
   * repository.
   */
  @Override public DriversRepository get() {
    return Preconditions.checkNotNull(
        module.provideDriversRepository(serviceProvider.get(), responseBodyConverterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static HomeModule_ProvideDriversRepositoryFactory create(
      HomeModule module,
      Provider<DriversRetrofitService> serviceProvider,
      Provider<Converter<ResponseBody, ApiErrorResponse>> responseBodyConverterProvider) {
    return new HomeModule_ProvideDriversRepositoryFactory(
        module, serviceProvider, responseBodyConverterProvider);
  }

  public static DriversRepository provideDriversRepository(
      HomeModule instance,
      DriversRetrofitService service,
      Converter<ResponseBody, ApiErrorResponse> responseBodyConverter) {
    return Preconditions.checkNotNull(
        instance.provideDriversRepository(service, responseBodyConverter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
