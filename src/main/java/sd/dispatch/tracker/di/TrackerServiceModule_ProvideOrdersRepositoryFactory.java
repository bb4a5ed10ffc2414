/*
 * Builds the dispatch repository from a DispatchRetrofitService and a
 * ResponseBody-to-ApiErrorResponse converter, each taken from its own provider. Both are passed to
 * TrackerServiceModule.provideOrdersRepository, which wraps them in a DispatchApiImpl. create and
 * the constructor only store the three inputs, and get() does all the work again on every call.
 * The static method takes already resolved arguments and throws a NullPointerException if the
 * module returns null.
 */
package sd.dispatch.tracker.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.ResponseBody;

import retrofit2.Converter;

import sd.dispatch.data.commons.ApiErrorResponse;
import sd.dispatch.data.dispatch.DispatchRetrofitService;
import sd.dispatch.domain.dispatch.DispatchRepository;

public final class TrackerServiceModule_ProvideOrdersRepositoryFactory implements Factory<DispatchRepository> {
  private final TrackerServiceModule module;

  private final Provider<DispatchRetrofitService> serviceProvider;

  private final Provider<Converter<ResponseBody, ApiErrorResponse>> responseBodyConverterProvider;

  public TrackerServiceModule_ProvideOrdersRepositoryFactory(
      TrackerServiceModule module,
      Provider<DispatchRetrofitService> serviceProvider,
      Provider<Converter<ResponseBody, ApiErrorResponse>> responseBodyConverterProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.responseBodyConverterProvider = responseBodyConverterProvider;
  }

  @Override
  public DispatchRepository get() {
    // The service is resolved before the converter, and both are requested again on every call, so
    // any caching depends on how the providers were wrapped.
    return provideOrdersRepository(
        module, serviceProvider.get(), responseBodyConverterProvider.get());
  }

  public static TrackerServiceModule_ProvideOrdersRepositoryFactory create(
      TrackerServiceModule module,
      Provider<DispatchRetrofitService> serviceProvider,
      Provider<Converter<ResponseBody, ApiErrorResponse>> responseBodyConverterProvider) {
    return new TrackerServiceModule_ProvideOrdersRepositoryFactory(
        module, serviceProvider, responseBodyConverterProvider);
  }

  public static DispatchRepository provideOrdersRepository(
      TrackerServiceModule module,
      DispatchRetrofitService service,
      Converter<ResponseBody, ApiErrorResponse> converter) {
    return Preconditions.checkNotNull(
        module.provideOrdersRepository(service, converter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
