/*
 * Supplies a PerformanceRepository to the dependency graph by calling
 * DispatchActivityModule.providePerformanceRepository with a PerformanceRetrofitService and a
 * converter from response bodies to ApiErrorResponse. Both arguments come from providers. The
 * graph can build an instance through create and call get, or call the static
 * providePerformanceRepository directly with values it already holds; both routes end in the same
 * null-checked module call.
 */
package sd.dispatch.dispatches.presentation.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.ResponseBody;

import retrofit2.Converter;

import sd.dispatch.data.commons.ApiErrorResponse;
import sd.dispatch.data.performance.PerformanceRetrofitService;
import sd.dispatch.domain.performance.PerformanceRepository;

public final class DispatchActivityModule_ProvidePerformanceRepositoryFactory implements Factory<PerformanceRepository> {
  private final DispatchActivityModule module;

  private final Provider<PerformanceRetrofitService> serviceProvider;

  private final Provider<Converter<ResponseBody, ApiErrorResponse>> responseBodyConverterProvider;

  public DispatchActivityModule_ProvidePerformanceRepositoryFactory(DispatchActivityModule module,
      Provider<PerformanceRetrofitService> serviceProvider,
      Provider<Converter<ResponseBody, ApiErrorResponse>> responseBodyConverterProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.responseBodyConverterProvider = responseBodyConverterProvider;
  }

  @Override
  public PerformanceRepository get() {
    // Each call pulls both dependencies from their providers and invokes the module again. Nothing
    // is cached in this class, so any reuse of a repository instance depends on the providers and
    // the module.
    return providePerformanceRepository(module, serviceProvider.get(), responseBodyConverterProvider.get());
  }

  public static DispatchActivityModule_ProvidePerformanceRepositoryFactory create(DispatchActivityModule module, Provider<PerformanceRetrofitService> serviceProvider,
      Provider<Converter<ResponseBody, ApiErrorResponse>> responseBodyConverterProvider) {
    return new DispatchActivityModule_ProvidePerformanceRepositoryFactory(module, serviceProvider, responseBodyConverterProvider);
  }

  public static PerformanceRepository providePerformanceRepository(DispatchActivityModule instance,
      PerformanceRetrofitService service,
      Converter<ResponseBody, ApiErrorResponse> responseBodyConverter) {
    // A null from the module becomes a NullPointerException with this message, so callers never
    // receive null.
    return Preconditions.checkNotNull(instance.providePerformanceRepository(service, responseBodyConverter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
