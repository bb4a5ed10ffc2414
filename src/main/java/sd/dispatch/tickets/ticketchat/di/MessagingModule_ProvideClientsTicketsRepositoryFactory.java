/*
 * Adapts MessagingModule.provideClientsTicketsRepository into a Dagger Factory. get pulls a
 * service and an error converter from its two providers, calls the module, and rejects a null
 * result. The factory does no caching itself; the component wraps it in DoubleCheck so that the
 * repository is built once. The static proxy makes the same call for callers that already hold
 * both arguments.
 */
package sd.dispatch.tickets.ticketchat.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.ResponseBody;

import retrofit2.Converter;

import sd.dispatch.data.commons.ApiErrorResponse;
import sd.dispatch.data.tickets.TicketsRetrofitService;
import sd.dispatch.domain.tickets.TicketsRepository;

@SuppressWarnings("ALL")
public final class MessagingModule_ProvideClientsTicketsRepositoryFactory
    implements Factory<TicketsRepository> {
  private final MessagingModule module;

  private final Provider<TicketsRetrofitService> serviceProvider;

  private final Provider<Converter<ResponseBody, ApiErrorResponse>> errorConverterProvider;

  public MessagingModule_ProvideClientsTicketsRepositoryFactory(
      MessagingModule module,
      Provider<TicketsRetrofitService> serviceProvider,
      Provider<Converter<ResponseBody, ApiErrorResponse>> errorConverterProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.errorConverterProvider = errorConverterProvider;
  }

  @Override
  public TicketsRepository get() {
    // serviceProvider is read before errorConverterProvider, following argument order; a null from
    // the module throws NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideClientsTicketsRepository(serviceProvider.get(), errorConverterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Stores the providers without calling them, so nothing is built until get runs.
   */
  public static MessagingModule_ProvideClientsTicketsRepositoryFactory create(
      MessagingModule module,
      Provider<TicketsRetrofitService> serviceProvider,
      Provider<Converter<ResponseBody, ApiErrorResponse>> errorConverterProvider) {
    return new MessagingModule_ProvideClientsTicketsRepositoryFactory(
        module, serviceProvider, errorConverterProvider);
  }

  /** Proxies {@link MessagingModule#provideClientsTicketsRepository(TicketsRetrofitService, Converter)}. */
  public static TicketsRepository provideClientsTicketsRepository(
      MessagingModule instance,
      TicketsRetrofitService service,
      Converter<ResponseBody, ApiErrorResponse> errorConverter) {
    // Bypasses both providers, so no scope caching applies to a repository made this way.
    return Preconditions.checkNotNull(
        instance.provideClientsTicketsRepository(service, errorConverter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
