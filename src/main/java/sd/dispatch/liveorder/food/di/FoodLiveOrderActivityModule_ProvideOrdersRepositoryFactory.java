/*
 * Builds the dispatch repository from the dispatch service and an error-body converter. get takes
 * one value from each provider and hands both to the static method, which asks the module to build
 * the repository and throws if it returns null. Every call builds a new repository; the component
 * wraps this factory in DoubleCheck so the use cases share one.
 */
package sd.dispatch.liveorder.food.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.ResponseBody;

import retrofit2.Converter;

import sd.dispatch.data.commons.ApiErrorResponse;
import sd.dispatch.data.dispatch.DispatchRetrofitService;
import sd.dispatch.domain.dispatch.DispatchRepository;

public final class FoodLiveOrderActivityModule_ProvideOrdersRepositoryFactory implements Factory<DispatchRepository> {
  private final FoodLiveOrderActivityModule module;

  /**
   * In the component this provider is itself cached, so repeated gets here reuse one service
   * proxy.
   */
  private final Provider<DispatchRetrofitService> serviceProvider;

  /**
   * Supplies the converter that maps error response bodies to ApiErrorResponse; in the component
   * it reads from AppComponent on each get.
   */
  private final Provider<Converter<ResponseBody, ApiErrorResponse>> responseBodyConverterProvider;

  public FoodLiveOrderActivityModule_ProvideOrdersRepositoryFactory(FoodLiveOrderActivityModule module, Provider<DispatchRetrofitService> serviceProvider, Provider<Converter<ResponseBody, ApiErrorResponse>> responseBodyConverterProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.responseBodyConverterProvider = responseBodyConverterProvider;
  }

  @Override
  public DispatchRepository get() {
    // The service is resolved before the converter, so a failure in the service chain surfaces
    // first.
    return provideOrdersRepository(module, serviceProvider.get(), responseBodyConverterProvider.get());
  }

  public static FoodLiveOrderActivityModule_ProvideOrdersRepositoryFactory create(FoodLiveOrderActivityModule module, Provider<DispatchRetrofitService> serviceProvider, Provider<Converter<ResponseBody, ApiErrorResponse>> responseBodyConverterProvider) {
    return new FoodLiveOrderActivityModule_ProvideOrdersRepositoryFactory(module, serviceProvider, responseBodyConverterProvider);
  }

  /**
   * Turns a null repository from the module into a NullPointerException with this message.
   */
  public static DispatchRepository provideOrdersRepository(FoodLiveOrderActivityModule module, DispatchRetrofitService service, Converter<ResponseBody, ApiErrorResponse> converter) {
    return Preconditions.checkNotNull(module.provideOrdersRepository(service, converter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
