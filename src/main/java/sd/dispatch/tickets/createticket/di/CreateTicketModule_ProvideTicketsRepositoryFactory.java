/*
 * Builds the unqualified TicketsRepository for Dagger: each get takes a service and the shared
 * error converter from their providers and passes them to
 * CreateTicketModule.provideTicketsRepository, which wraps them in TicketsApiImpl. The static
 * create and provide methods give the component a factory instance or direct access to the module
 * call.
 */
package sd.dispatch.tickets.createticket.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.ResponseBody;

import retrofit2.Converter;

import sd.dispatch.data.commons.ApiErrorResponse;
import sd.dispatch.data.tickets.TicketsRetrofitService;
import sd.dispatch.domain.tickets.TicketsRepository;

public final class CreateTicketModule_ProvideTicketsRepositoryFactory implements Factory<TicketsRepository> {
  private final CreateTicketModule module;

  private final Provider<TicketsRetrofitService> serviceProvider;

  private final Provider<Converter<ResponseBody, ApiErrorResponse>> errorConverterProvider;

  public CreateTicketModule_ProvideTicketsRepositoryFactory(CreateTicketModule module,
      Provider<TicketsRetrofitService> serviceProvider,
      Provider<Converter<ResponseBody, ApiErrorResponse>> errorConverterProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.errorConverterProvider = errorConverterProvider;
  }

  @Override
  public TicketsRepository get() {
    return provideTicketsRepository(module, serviceProvider.get(), errorConverterProvider.get());
  }

  public static CreateTicketModule_ProvideTicketsRepositoryFactory create(
      CreateTicketModule module, Provider<TicketsRetrofitService> serviceProvider,
      Provider<Converter<ResponseBody, ApiErrorResponse>> errorConverterProvider) {
    return new CreateTicketModule_ProvideTicketsRepositoryFactory(module, serviceProvider, errorConverterProvider);
  }

  public static TicketsRepository provideTicketsRepository(CreateTicketModule instance,
      TicketsRetrofitService ticketsRetrofitService,
      Converter<ResponseBody, ApiErrorResponse> errorResponseConverter) {
    // The non-null check enforces the @Provides contract, so a null repository throws a
    // NullPointerException here.
    return Preconditions.checkNotNull(instance.provideTicketsRepository(ticketsRetrofitService, errorResponseConverter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
