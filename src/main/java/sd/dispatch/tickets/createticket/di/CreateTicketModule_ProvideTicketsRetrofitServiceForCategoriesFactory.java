/*
 * Supplies the TicketsRetrofitService used for the ticket categories lookup. get() pulls a
 * Retrofit from the injected provider and hands it to
 * CreateTicketModule.provideTicketsRetrofitServiceForCategories. Each get() asks the provider and
 * the module again, so any caching comes from whatever wraps this factory.
 */
package sd.dispatch.tickets.createticket.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import sd.dispatch.data.tickets.TicketsRetrofitService;

public final class CreateTicketModule_ProvideTicketsRetrofitServiceForCategoriesFactory implements Factory<TicketsRetrofitService> {
  private final CreateTicketModule module;

  private final Provider<Retrofit> retrofitProvider;

  public CreateTicketModule_ProvideTicketsRetrofitServiceForCategoriesFactory(
      CreateTicketModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TicketsRetrofitService get() {
    return provideTicketsRetrofitServiceForCategories(module, retrofitProvider.get());
  }

  public static CreateTicketModule_ProvideTicketsRetrofitServiceForCategoriesFactory create(
      CreateTicketModule module, Provider<Retrofit> retrofitProvider) {
    return new CreateTicketModule_ProvideTicketsRetrofitServiceForCategoriesFactory(module, retrofitProvider);
  }

  public static TicketsRetrofitService provideTicketsRetrofitServiceForCategories(
      CreateTicketModule instance, Retrofit retrofit) {
    // If the module returns null, this fails with a NullPointerException carrying this message, so
    // null is never injected.
    return Preconditions.checkNotNull(instance.provideTicketsRetrofitServiceForCategories(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
