/*
 * Builds a DispatchRepository from two inputs, a DispatchRetrofitService and a Converter typed to
 * turn a ResponseBody into an ApiErrorResponse, both handed to HomeModule.provideOrdersRepository.
 * The module and the two providers are fixed at construction; get() resolves both providers and
 * calls the module, while the static provideOrdersRepository takes values already resolved. On
 * both routes a null repository becomes a NullPointerException with the fixed message.
 */
package sd.dispatch.home.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.ResponseBody;

import retrofit2.Converter;

import sd.dispatch.data.commons.ApiErrorResponse;
import sd.dispatch.data.dispatch.DispatchRetrofitService;
import sd.dispatch.domain.dispatch.DispatchRepository;

public final class HomeModule_ProvideOrdersRepositoryFactory implements Factory<DispatchRepository> {
  private final HomeModule module;

  private final Provider<DispatchRetrofitService> serviceProvider;

  /**
   * Source of the error-body converter passed as the module's second argument.
   */
  private final Provider<Converter<ResponseBody, ApiErrorResponse>> responseBodyConverterProvider;

  public HomeModule_ProvideOrdersRepositoryFactory(
      HomeModule module,
      Provider<DispatchRetrofitService> serviceProvider,
      Provider<Converter<ResponseBody, ApiErrorResponse>> responseBodyConverterProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.responseBodyConverterProvider = responseBodyConverterProvider;
  }

  /**
   * Java evaluates arguments left to right, so the service provider is asked before the converter
   * provider; if the first throws, the second is never consulted.
   */
  @Override public DispatchRepository get() {
    return Preconditions.checkNotNull(
        module.provideOrdersRepository(serviceProvider.get(), responseBodyConverterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static HomeModule_ProvideOrdersRepositoryFactory create(
      HomeModule module,
      Provider<DispatchRetrofitService> serviceProvider,
      Provider<Converter<ResponseBody, ApiErrorResponse>> responseBodyConverterProvider) {
    return new HomeModule_ProvideOrdersRepositoryFactory(
        module, serviceProvider, responseBodyConverterProvider);
  }

  public static DispatchRepository provideOrdersRepository(
      HomeModule instance,
      DispatchRetrofitService service,
      Converter<ResponseBody, ApiErrorResponse> responseBodyConverter) {
    return Preconditions.checkNotNull(
        instance.provideOrdersRepository(service, responseBodyConverter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
