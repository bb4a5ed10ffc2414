package sd.dispatch.inboxmessages.details.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import sd.dispatch.data.inboxmessages.InboxMessagesRetrofitService;

public final class InboxMessageDetailsModule_ProvideInboxMessagesRetrofitServiceFactory
    implements Factory<InboxMessagesRetrofitService> {
  private final InboxMessageDetailsModule module;

  private final Provider<Retrofit> retrofitProvider;

  public InboxMessageDetailsModule_ProvideInboxMessagesRetrofitServiceFactory(
      InboxMessageDetailsModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public InboxMessagesRetrofitService get() {
    return provideInboxMessagesRetrofitService(module, retrofitProvider.get());
  }

  public static InboxMessageDetailsModule_ProvideInboxMessagesRetrofitServiceFactory create(
      InboxMessageDetailsModule module, Provider<Retrofit> retrofitProvider) {
    return new InboxMessageDetailsModule_ProvideInboxMessagesRetrofitServiceFactory(
        module, retrofitProvider);
  }

  public static InboxMessagesRetrofitService provideInboxMessagesRetrofitService(
      InboxMessageDetailsModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.provideInboxMessagesRetrofitService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
