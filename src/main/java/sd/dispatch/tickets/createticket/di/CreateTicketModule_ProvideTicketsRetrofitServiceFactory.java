/*
 * Creates the untagged TicketsRetrofitService for Dagger by taking a Retrofit from its provider
 * and calling CreateTicketModule.provideTicketsRetrofitService, which runs retrofit.create for the
 * service interface.
 */
package sd.dispatch.tickets.createticket.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import sd.dispatch.data.tickets.TicketsRetrofitService;

public final class CreateTicketModule_ProvideTicketsRetrofitServiceFactory implements Factory<TicketsRetrofitService> {
  private final CreateTicketModule module;

  private final Provider<Retrofit> retrofitProvider;

  public CreateTicketModule_ProvideTicketsRetrofitServiceFactory(CreateTicketModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TicketsRetrofitService get() {
    return provideTicketsRetrofitService(module, retrofitProvider.get());
  }

  public static CreateTicketModule_ProvideTicketsRetrofitServiceFactory create(
      CreateTicketModule module, Provider<Retrofit> retrofitProvider) {
    return new CreateTicketModule_ProvideTicketsRetrofitServiceFactory(module, retrofitProvider);
  }

  public static TicketsRetrofitService provideTicketsRetrofitService(CreateTicketModule instance,
      Retrofit retrofit) {
    // A null service from the module method is turned into a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.provideTicketsRetrofitService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
