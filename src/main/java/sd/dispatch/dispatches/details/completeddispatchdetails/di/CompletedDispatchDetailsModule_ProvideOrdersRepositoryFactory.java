/*
 * Assembles the DispatchRepository from two inputs: the DispatchRetrofitService and a converter
 * that turns an OkHttp ResponseBody into an ApiErrorResponse. On each get it pulls both inputs
 * from their providers, hands them to the module's provideOrdersRepository and rejects a null
 * result. The component feeds serviceProvider from the memoized retrofit-service provider and
 * takes the converter straight from AppComponent. So the repository always sees the same service,
 * while the converter is requested from AppComponent again whenever this factory runs.
 */
package sd.dispatch.dispatches.details.completeddispatchdetails.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.ResponseBody;

import retrofit2.Converter;

import sd.dispatch.data.commons.ApiErrorResponse;
import sd.dispatch.data.dispatch.DispatchRetrofitService;
import sd.dispatch.domain.dispatch.DispatchRepository;

public final class CompletedDispatchDetailsModule_ProvideOrdersRepositoryFactory
    implements Factory<DispatchRepository> {
  private final CompletedDispatchDetailsModule module;

  private final Provider<DispatchRetrofitService> serviceProvider;

  private final Provider<Converter<ResponseBody, ApiErrorResponse>> responseBodyConverterProvider;

  public CompletedDispatchDetailsModule_ProvideOrdersRepositoryFactory(
      CompletedDispatchDetailsModule module,
      Provider<DispatchRetrofitService> serviceProvider,
      Provider<Converter<ResponseBody, ApiErrorResponse>> responseBodyConverterProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.responseBodyConverterProvider = responseBodyConverterProvider;
  }

  @Override
  public DispatchRepository get() {
    // serviceProvider.get() runs before responseBodyConverterProvider.get() because Java evaluates
    // arguments left to right. If obtaining the service throws, the converter is never requested.
    return provideOrdersRepository(module, serviceProvider.get(), responseBodyConverterProvider.get());
  }

  public static CompletedDispatchDetailsModule_ProvideOrdersRepositoryFactory create(
      CompletedDispatchDetailsModule module,
      Provider<DispatchRetrofitService> serviceProvider,
      Provider<Converter<ResponseBody, ApiErrorResponse>> responseBodyConverterProvider) {
    return new CompletedDispatchDetailsModule_ProvideOrdersRepositoryFactory(module, serviceProvider, responseBodyConverterProvider);
  }

  public static DispatchRepository provideOrdersRepository(CompletedDispatchDetailsModule instance,
      DispatchRetrofitService service, Converter<ResponseBody, ApiErrorResponse> responseBodyConverter) {
    return Preconditions.checkNotNull(instance.provideOrdersRepository(service, responseBodyConverter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
