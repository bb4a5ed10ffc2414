/*
 * Builds a PerformanceRepository on demand by taking a PerformanceRetrofitService and an
 * error-body converter from their providers and passing both to
 * PerformanceModule.providePerformanceRepository. get() resolves both providers every time it runs
 * and keeps nothing itself, so whether callers see one repository or many depends on how this
 * factory and its providers are wrapped by whoever creates them.
 */
package sd.dispatch.performance.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.ResponseBody;

import retrofit2.Converter;

import sd.dispatch.data.commons.ApiErrorResponse;
import sd.dispatch.data.performance.PerformanceRetrofitService;
import sd.dispatch.domain.performance.PerformanceRepository;

public final class PerformanceModule_ProvidePerformanceRepositoryFactory implements Factory<PerformanceRepository> {
  private final PerformanceModule module;

  private final Provider<PerformanceRetrofitService> serviceProvider;

  private final Provider<Converter<ResponseBody, ApiErrorResponse>> converterProvider;

  public PerformanceModule_ProvidePerformanceRepositoryFactory(PerformanceModule module,
      Provider<PerformanceRetrofitService> serviceProvider,
      Provider<Converter<ResponseBody, ApiErrorResponse>> converterProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.converterProvider = converterProvider;
  }

  @Override
  public PerformanceRepository get() {
    // The providers are resolved in argument order, service first and then converter. Each call
    // asks the module again rather than returning an earlier result.
    return providePerformanceRepository(module, serviceProvider.get(), converterProvider.get());
  }

  public static PerformanceModule_ProvidePerformanceRepositoryFactory create(
      PerformanceModule module, Provider<PerformanceRetrofitService> serviceProvider,
      Provider<Converter<ResponseBody, ApiErrorResponse>> converterProvider) {
    return new PerformanceModule_ProvidePerformanceRepositoryFactory(module, serviceProvider, converterProvider);
  }

  /**
   * Static so a caller that already holds the service and converter can skip the providers. A null
   * from the module becomes a NullPointerException with this message instead of reaching
   * dependents.
   */
  public static PerformanceRepository providePerformanceRepository(PerformanceModule instance,
      PerformanceRetrofitService service, Converter<ResponseBody, ApiErrorResponse> converter) {
    return Preconditions.checkNotNull(instance.providePerformanceRepository(service, converter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
