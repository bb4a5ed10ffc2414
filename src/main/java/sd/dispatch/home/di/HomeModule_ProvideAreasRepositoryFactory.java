/*
 * Supplies an AreasRepository by taking the service and the error-body converter from their
 * providers and passing both to HomeModule.provideAreasRepository. get() repeats that lookup on
 * every call. The static provideAreasRepository does the same step with instances the caller
 * already holds, and both paths reject a null result.
 */
package sd.dispatch.home.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.ResponseBody;

import retrofit2.Converter;

import sd.dispatch.data.commons.ApiErrorResponse;
import sd.dispatch.data.areas.AreasRetrofitService;
import sd.dispatch.domain.areas.AreasRepository;

/**
 * Factory for AreasRepository, built from the AreasRetrofitService and the ApiErrorResponse error-body converter.
 */
public final class HomeModule_ProvideAreasRepositoryFactory implements Factory<AreasRepository> {
  private final HomeModule module;

  private final Provider<AreasRetrofitService> serviceProvider;

  private final Provider<Converter<ResponseBody, ApiErrorResponse>> responseBodyConverterProvider;

  public HomeModule_ProvideAreasRepositoryFactory(
      HomeModule module,
      Provider<AreasRetrofitService> serviceProvider,
      Provider<Converter<ResponseBody, ApiErrorResponse>> responseBodyConverterProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.responseBodyConverterProvider = responseBodyConverterProvider;
  }

  /**
   * Makes a new module call on every get() unless a caching wrapper such as DoubleCheck is placed
   * around this factory. checkNotNull throws NullPointerException with the given message if the
   * module returns null.
   */
  @Override public AreasRepository get() {
    return Preconditions.checkNotNull(
        module.provideAreasRepository(serviceProvider.get(), responseBodyConverterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static HomeModule_ProvideAreasRepositoryFactory create(
      HomeModule module,
      Provider<AreasRetrofitService> serviceProvider,
      Provider<Converter<ResponseBody, ApiErrorResponse>> responseBodyConverterProvider) {
    return new HomeModule_ProvideAreasRepositoryFactory(
        module, serviceProvider, responseBodyConverterProvider);
  }

  /**
   * For a caller that already has the service and converter in hand, so no providers are involved.
   */
  public static AreasRepository provideAreasRepository(
      HomeModule instance,
      AreasRetrofitService service,
      Converter<ResponseBody, ApiErrorResponse> responseBodyConverter) {
    return Preconditions.checkNotNull(
        instance.provideAreasRepository(service, responseBodyConverter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
