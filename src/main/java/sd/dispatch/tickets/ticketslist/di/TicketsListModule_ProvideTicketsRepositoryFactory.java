/*
 * Supplies TicketsRepository as a Dagger Factory by combining the Retrofit service and the
 * ResponseBody-to-ApiErrorResponse converter through TicketsListModule.provideTicketsRepository.
 * Both inputs arrive as providers and are resolved only when get is called.
 */
package sd.dispatch.tickets.ticketslist.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.ResponseBody;

import retrofit2.Converter;

import sd.dispatch.data.commons.ApiErrorResponse;
import sd.dispatch.data.tickets.TicketsRetrofitService;
import sd.dispatch.domain.tickets.TicketsRepository;

public final class TicketsListModule_ProvideTicketsRepositoryFactory
    implements Factory<TicketsRepository> {
  private final TicketsListModule module;

  private final Provider<TicketsRetrofitService> serviceProvider;

  private final Provider<Converter<ResponseBody, ApiErrorResponse>> errorResponseConverterProvider;

  public TicketsListModule_ProvideTicketsRepositoryFactory(
      TicketsListModule module,
      Provider<TicketsRetrofitService> serviceProvider,
      Provider<Converter<ResponseBody, ApiErrorResponse>> errorResponseConverterProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.errorResponseConverterProvider = errorResponseConverterProvider;
  }

  @Override
  public TicketsRepository get() {
    // The service is resolved before the converter; in the component the service provider is
    // cached but the converter provider asks AppComponent on every call, so caching the repository
    // itself is what limits the converter lookup to one.
    return provideTicketsRepository(module, serviceProvider.get(), errorResponseConverterProvider.get());
  }

  public static TicketsListModule_ProvideTicketsRepositoryFactory create(
      TicketsListModule module,
      Provider<TicketsRetrofitService> serviceProvider,
      Provider<Converter<ResponseBody, ApiErrorResponse>> errorResponseConverterProvider) {
    return new TicketsListModule_ProvideTicketsRepositoryFactory(
        module, serviceProvider, errorResponseConverterProvider);
  }

  public static TicketsRepository provideTicketsRepository(
      TicketsListModule instance, TicketsRetrofitService service, Converter<ResponseBody, ApiErrorResponse> converter) {
    // A null repository from the module stops here with a NullPointerException rather than failing
    // later inside a use case.
    return Preconditions.checkNotNull(
        instance.provideTicketsRepository(service, converter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
