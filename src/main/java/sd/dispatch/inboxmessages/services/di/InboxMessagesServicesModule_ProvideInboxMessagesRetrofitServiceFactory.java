package sd.dispatch.inboxmessages.services.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import sd.dispatch.data.inboxmessages.InboxMessagesRetrofitService;

public final class InboxMessagesServicesModule_ProvideInboxMessagesRetrofitServiceFactory
    implements Factory<InboxMessagesRetrofitService> {
  private final InboxMessagesServicesModule module;

  private final Provider<Retrofit> retrofitProvider;

  public InboxMessagesServicesModule_ProvideInboxMessagesRetrofitServiceFactory(
      InboxMessagesServicesModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public InboxMessagesRetrofitService get() {
    return provideInboxMessagesRetrofitService(module, retrofitProvider.get());
  }

  public static InboxMessagesServicesModule_ProvideInboxMessagesRetrofitServiceFactory create(
      InboxMessagesServicesModule module, Provider<Retrofit> retrofitProvider) {
    return new InboxMessagesServicesModule_ProvideInboxMessagesRetrofitServiceFactory(
        module, retrofitProvider);
  }

  public static InboxMessagesRetrofitService provideInboxMessagesRetrofitService(
      InboxMessagesServicesModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.provideInboxMessagesRetrofitService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
