/*
 * Builds a DispatchRepository from a DispatchRetrofitService and a converter from an OkHttp
 * ResponseBody to an ApiErrorResponse, passing both to the module's provideOrdersRepository. The
 * module and the two providers are stored at construction. get resolves the service first and the
 * converter second on each call, then delegates to the static method, which can also be used
 * directly with existing instances.
 */
package sd.dispatch.dispatches.details.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.ResponseBody;

import retrofit2.Converter;

import sd.dispatch.data.commons.ApiErrorResponse;
import sd.dispatch.data.dispatch.DispatchRetrofitService;
import sd.dispatch.domain.dispatch.DispatchRepository;

public final class DispatchDetailsActivityModule_ProvideOrdersRepositoryFactory implements Factory<DispatchRepository> {
  private final DispatchDetailsActivityModule module;

  /**
   * Resolved once per get, so each repository receives whatever service instance this provider
   * returns at that moment.
   */
  private final Provider<DispatchRetrofitService> serviceProvider;

  private final Provider<Converter<ResponseBody, ApiErrorResponse>> responseBodyConverterProvider;

  public DispatchDetailsActivityModule_ProvideOrdersRepositoryFactory(
      DispatchDetailsActivityModule module,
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

  public static DispatchDetailsActivityModule_ProvideOrdersRepositoryFactory create(
      DispatchDetailsActivityModule module,
      Provider<DispatchRetrofitService> serviceProvider,
      Provider<Converter<ResponseBody, ApiErrorResponse>> responseBodyConverterProvider) {
    return new DispatchDetailsActivityModule_ProvideOrdersRepositoryFactory(module, serviceProvider, responseBodyConverterProvider);
  }

  public static DispatchRepository provideOrdersRepository(DispatchDetailsActivityModule instance,
      DispatchRetrofitService service, Converter<ResponseBody, ApiErrorResponse> responseBodyConverter) {
    // A null repository from the module is rejected with a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(instance.provideOrdersRepository(service, responseBodyConverter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
