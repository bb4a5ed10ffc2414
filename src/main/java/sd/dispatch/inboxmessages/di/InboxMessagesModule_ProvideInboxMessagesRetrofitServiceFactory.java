/*
 * Obtains the Retrofit instance from its provider and asks the module for an
 * InboxMessagesRetrofitService built from it. In the component, the Retrofit provider reaches into
 * AppComponent, so the AppComponent is queried only when this factory's get runs.
 */
package sd.dispatch.inboxmessages.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import sd.dispatch.data.inboxmessages.InboxMessagesRetrofitService;

public final class InboxMessagesModule_ProvideInboxMessagesRetrofitServiceFactory
    implements Factory<InboxMessagesRetrofitService> {
  private final InboxMessagesModule module;

  private final Provider<Retrofit> retrofitProvider;

  public InboxMessagesModule_ProvideInboxMessagesRetrofitServiceFactory(
      InboxMessagesModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * No caching here: every call reads Retrofit again and makes the module create the service
   * again.
   */
  @Override
  public InboxMessagesRetrofitService get() {
    return provideInboxMessagesRetrofitService(
        module, retrofitProvider.get());
  }

  public static InboxMessagesModule_ProvideInboxMessagesRetrofitServiceFactory create(
      InboxMessagesModule module, Provider<Retrofit> retrofitProvider) {
    return new InboxMessagesModule_ProvideInboxMessagesRetrofitServiceFactory(
        module, retrofitProvider);
  }

  public static InboxMessagesRetrofitService provideInboxMessagesRetrofitService(
      InboxMessagesModule instance, Retrofit retrofit) {
    // Turns a null service from the module into a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideInboxMessagesRetrofitService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
