/*
 * Builds the DispatchRepository from two provided inputs, a DispatchRetrofitService and a Retrofit
 * Converter from an OkHttp ResponseBody to ApiErrorResponse, by passing both to the module's
 * provideDispatchRepository. The service type matches what the Retrofit service factory in this
 * package produces, and the repository it returns is the input every use-case factory here takes.
 * Both providers are read on each get().
 */
package sd.dispatch.dispatches.details.multipointdispatch.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.ResponseBody;

import retrofit2.Converter;

import sd.dispatch.data.commons.ApiErrorResponse;
import sd.dispatch.data.dispatch.DispatchRetrofitService;
import sd.dispatch.domain.dispatch.DispatchRepository;

public final class MultiPointDispatchDetailsModule_ProvideDispatchRepositoryFactory
        implements Factory<DispatchRepository> {
  private final MultiPointDispatchDetailsModule module;

  private final Provider<DispatchRetrofitService> serviceProvider;

  /**
   * The converter from a raw response body to ApiErrorResponse is passed through to the module
   * unchanged.
   */
  private final Provider<Converter<ResponseBody, ApiErrorResponse>> converterProvider;

  public MultiPointDispatchDetailsModule_ProvideDispatchRepositoryFactory(
      MultiPointDispatchDetailsModule module,
      Provider<DispatchRetrofitService> serviceProvider,
      Provider<Converter<ResponseBody, ApiErrorResponse>> converterProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.converterProvider = converterProvider;
  }

  @Override
  public DispatchRepository get() {
    // Java evaluates arguments left to right, so the service is fetched before the converter; if
    // the service provider throws, the converter provider is never called.
    return provideDispatchRepository(module, serviceProvider.get(), converterProvider.get());
  }

  public static MultiPointDispatchDetailsModule_ProvideDispatchRepositoryFactory create(
      MultiPointDispatchDetailsModule module,
      Provider<DispatchRetrofitService> serviceProvider,
      Provider<Converter<ResponseBody, ApiErrorResponse>> converterProvider) {
    return new MultiPointDispatchDetailsModule_ProvideDispatchRepositoryFactory(
        module, serviceProvider, converterProvider);
  }

  public static DispatchRepository provideDispatchRepository(
      MultiPointDispatchDetailsModule module,
      DispatchRetrofitService service,
      Converter<ResponseBody, ApiErrorResponse> converter) {
    return Preconditions.checkNotNull(
        module.provideDispatchRepository(service, converter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
