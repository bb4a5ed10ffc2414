/*
 * Builds the "categories" TicketsRepository for Dagger: get takes a service and the error
 * converter from their providers and passes them to
 * CreateTicketModule.provideTicketsRepositoryForCategories, which wraps them in TicketsApiImpl. It
 * has the same shape as the unqualified repository factory. Only the module method it calls and
 * the service behind serviceProvider differ.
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

public final class CreateTicketModule_ProvideTicketsRepositoryForCategoriesFactory implements Factory<TicketsRepository> {
  private final CreateTicketModule module;

  /**
   * The module method asks for the "for_categories" service, built on the unqualified Retrofit, so
   * that is the binding this provider stands for.
   */
  private final Provider<TicketsRetrofitService> serviceProvider;

  private final Provider<Converter<ResponseBody, ApiErrorResponse>> errorConverterProvider;

  public CreateTicketModule_ProvideTicketsRepositoryForCategoriesFactory(
      CreateTicketModule module, Provider<TicketsRetrofitService> serviceProvider,
      Provider<Converter<ResponseBody, ApiErrorResponse>> errorConverterProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.errorConverterProvider = errorConverterProvider;
  }

  @Override
  public TicketsRepository get() {
    return provideTicketsRepositoryForCategories(module, serviceProvider.get(), errorConverterProvider.get());
  }

  public static CreateTicketModule_ProvideTicketsRepositoryForCategoriesFactory create(
      CreateTicketModule module, Provider<TicketsRetrofitService> serviceProvider,
      Provider<Converter<ResponseBody, ApiErrorResponse>> errorConverterProvider) {
    return new CreateTicketModule_ProvideTicketsRepositoryForCategoriesFactory(module, serviceProvider, errorConverterProvider);
  }

  public static TicketsRepository provideTicketsRepositoryForCategories(CreateTicketModule instance,
      TicketsRetrofitService ticketsRetrofitService,
      Converter<ResponseBody, ApiErrorResponse> errorResponseConverter) {
    // A null from the module method throws a NullPointerException here.
    return Preconditions.checkNotNull(instance.provideTicketsRepositoryForCategories(ticketsRetrofitService, errorResponseConverter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
