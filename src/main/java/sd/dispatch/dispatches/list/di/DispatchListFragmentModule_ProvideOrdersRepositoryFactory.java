/*
 * Produces the DispatchRepository from two inputs: the DispatchRetrofitService and a Converter
 * that turns an error ResponseBody into an ApiErrorResponse. Each get() takes both from their
 * providers and forwards them to the module's provideOrdersRepository. The result is not cached,
 * and a null result is rejected.
 */
package sd.dispatch.dispatches.list.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.ResponseBody;

import retrofit2.Converter;

import sd.dispatch.data.commons.ApiErrorResponse;
import sd.dispatch.data.dispatch.DispatchRetrofitService;
import sd.dispatch.domain.dispatch.DispatchRepository;

public final class DispatchListFragmentModule_ProvideOrdersRepositoryFactory implements Factory<DispatchRepository> {
  private final DispatchListFragmentModule module;

  private final Provider<DispatchRetrofitService> serviceProvider;

  /**
   * Provides the Converter from a raw ResponseBody to ApiErrorResponse. It is handed on unchanged
   * as the repository's second argument.
   */
  private final Provider<Converter<ResponseBody, ApiErrorResponse>> responseBodyConverterProvider;

  public DispatchListFragmentModule_ProvideOrdersRepositoryFactory(
      DispatchListFragmentModule module,
      Provider<DispatchRetrofitService> serviceProvider,
      Provider<Converter<ResponseBody, ApiErrorResponse>> responseBodyConverterProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.responseBodyConverterProvider = responseBodyConverterProvider;
  }

  @Override
  public DispatchRepository get() {
    return provideOrdersRepository(module, serviceProvider.get(), responseBodyConverterProvider.get());
  }

  public static DispatchListFragmentModule_ProvideOrdersRepositoryFactory create(
      DispatchListFragmentModule module,
      Provider<DispatchRetrofitService> serviceProvider,
      Provider<Converter<ResponseBody, ApiErrorResponse>> responseBodyConverterProvider) {
    return new DispatchListFragmentModule_ProvideOrdersRepositoryFactory(module, serviceProvider, responseBodyConverterProvider);
  }

  public static DispatchRepository provideOrdersRepository(DispatchListFragmentModule module,
      DispatchRetrofitService service, Converter<ResponseBody, ApiErrorResponse> converter) {
    // The service goes first and the converter second, as the module method expects. If the module
    // returns null, this throws a NullPointerException instead of handing back null.
    return Preconditions.checkNotNull(
        module.provideOrdersRepository(service, converter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
