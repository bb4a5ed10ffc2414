/*
 * Supplies a ChatRetrofitService by passing a Retrofit from its provider to
 * MessagingModule.provideChatRetrofitService. get() does this on every call with no caching. The
 * static method lets a component call the module directly and rejects a null result with a
 * NullPointerException.
 */
package sd.dispatch.chat.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import sd.dispatch.data.chat.ChatRetrofitService;

public final class MessagingModule_ProvideChatRetrofitServiceFactory implements Factory<ChatRetrofitService> {
  private final MessagingModule module;

  private final Provider<Retrofit> retrofitProvider;

  public MessagingModule_ProvideChatRetrofitServiceFactory(MessagingModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ChatRetrofitService get() {
    // A new Retrofit is fetched and the module called on every get(); components wrap this factory
    // in DoubleCheck to get a single instance.
    return provideChatRetrofitService(module, retrofitProvider.get());
  }

  public static MessagingModule_ProvideChatRetrofitServiceFactory create(MessagingModule module,
      Provider<Retrofit> retrofitProvider) {
    return new MessagingModule_ProvideChatRetrofitServiceFactory(module, retrofitProvider);
  }

  public static ChatRetrofitService provideChatRetrofitService(MessagingModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideChatRetrofitService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
