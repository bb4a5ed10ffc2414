/*
 * Turns a Retrofit instance into TicketsRetrofitService as a Dagger Factory, delegating to
 * TicketsListModule.provideTicketsRetrofitService.
 */
package sd.dispatch.tickets.ticketslist.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import sd.dispatch.data.tickets.TicketsRetrofitService;

public final class TicketsListModule_ProvideTicketsRetrofitServiceFactory
    implements Factory<TicketsRetrofitService> {
  private final TicketsListModule module;

  private final Provider<Retrofit> retrofitProvider;

  public TicketsListModule_ProvideTicketsRetrofitServiceFactory(
      TicketsListModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TicketsRetrofitService get() {
    // In the component the Retrofit provider is an uncached AppComponent adapter, so each call
    // fetches Retrofit again and creates a new service proxy; the DoubleCheck wrapper limits this
    // to once.
    return provideTicketsRetrofitService(module, retrofitProvider.get());
  }

  public static TicketsListModule_ProvideTicketsRetrofitServiceFactory create(
      TicketsListModule module, Provider<Retrofit> retrofitProvider) {
    return new TicketsListModule_ProvideTicketsRetrofitServiceFactory(module, retrofitProvider);
  }

  public static TicketsRetrofitService provideTicketsRetrofitService(
      TicketsListModule instance, Retrofit retrofit) {
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        instance.provideTicketsRetrofitService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
