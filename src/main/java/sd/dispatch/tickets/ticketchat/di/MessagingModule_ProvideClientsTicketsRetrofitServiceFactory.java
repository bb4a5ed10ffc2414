/*
 * Adapts MessagingModule.provideClientsTicketsRetrofitService into a Factory. get asks
 * retrofitProvider for a Retrofit, lets the module create the tickets service from it, and refuses
 * a null result. Each get creates a new service object; caching comes only from the DoubleCheck
 * wrapper placed around it in the component.
 */
package sd.dispatch.tickets.ticketchat.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import sd.dispatch.data.tickets.TicketsRetrofitService;

@SuppressWarnings("ALL")
public final class MessagingModule_ProvideClientsTicketsRetrofitServiceFactory
    implements Factory<TicketsRetrofitService> {
  private final MessagingModule module;

  private final Provider<Retrofit> retrofitProvider;

  public MessagingModule_ProvideClientsTicketsRetrofitServiceFactory(
      MessagingModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TicketsRetrofitService get() {
    // A null return throws NullPointerException with this message, so a broken binding fails at
    // the first lookup instead of later in the repository.
    return Preconditions.checkNotNull(
        module.provideClientsTicketsRetrofitService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MessagingModule_ProvideClientsTicketsRetrofitServiceFactory create(
      MessagingModule module, Provider<Retrofit> retrofitProvider) {
    return new MessagingModule_ProvideClientsTicketsRetrofitServiceFactory(
        module, retrofitProvider);
  }

  /** Proxies {@link MessagingModule#provideClientsTicketsRetrofitService(Retrofit)}. */
  public static TicketsRetrofitService provideClientsTicketsRetrofitService(
      MessagingModule instance, Retrofit retrofit) {
    // For a Retrofit already at hand; it never touches retrofitProvider, so nothing is cached.
    return Preconditions.checkNotNull(
        instance.provideClientsTicketsRetrofitService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
