/*
 * Builds the CarSelectRepository by handing the module a Retrofit service and an error-body
 * converter, each taken from its own provider only when get runs. The static create method lets a
 * component wire this factory, while provideCarSelectRepository lets a caller reach the module
 * directly with values it already has. Both paths end in a null check that turns a null result
 * from the module into a NullPointerException with a fixed message.
 */
package sd.dispatch.carselect.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.ResponseBody;

import retrofit2.Converter;

import sd.dispatch.data.carselect.CarSelectRetrofitService;
import sd.dispatch.data.commons.ApiErrorResponse;
import sd.dispatch.domain.carselect.CarSelectRepository;

public final class CarSelectModule_ProvideCarSelectRepositoryFactory
    implements Factory<CarSelectRepository> {
  private final CarSelectModule module;

  private final Provider<CarSelectRetrofitService> serviceProvider;

  private final Provider<Converter<ResponseBody, ApiErrorResponse>> errorConverterProvider;

  public CarSelectModule_ProvideCarSelectRepositoryFactory(
      CarSelectModule module,
      Provider<CarSelectRetrofitService> serviceProvider,
      Provider<Converter<ResponseBody, ApiErrorResponse>> errorConverterProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.errorConverterProvider = errorConverterProvider;
  }

  /**
   * Each call reads both providers and calls the module again, so a fresh repository can come back
   * every time unless the caller wraps this factory in a caching provider.
   */
  @Override
  public CarSelectRepository get() {
    return provideCarSelectRepository(
        module, serviceProvider.get(), errorConverterProvider.get());
  }

  public static CarSelectModule_ProvideCarSelectRepositoryFactory create(
      CarSelectModule module,
      Provider<CarSelectRetrofitService> serviceProvider,
      Provider<Converter<ResponseBody, ApiErrorResponse>> errorConverterProvider) {
    return new CarSelectModule_ProvideCarSelectRepositoryFactory(
        module, serviceProvider, errorConverterProvider);
  }

  /**
   * Takes already-resolved dependencies, so no provider is involved here and the caller controls
   * which service and converter are used.
   */
  public static CarSelectRepository provideCarSelectRepository(
      CarSelectModule instance,
      CarSelectRetrofitService service,
      Converter<ResponseBody, ApiErrorResponse> errorConverter) {
    return Preconditions.checkNotNull(
        instance.provideCarSelectRepository(service, errorConverter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
