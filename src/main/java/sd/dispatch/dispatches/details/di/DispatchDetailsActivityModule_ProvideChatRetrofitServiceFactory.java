/*
 * Bridges the component to provideChatRetrofitService. create keeps the module and a Retrofit
 * provider, and get asks that provider for a Retrofit and hands it to the module method.
 */
package sd.dispatch.dispatches.details.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import sd.dispatch.data.chat.ChatRetrofitService;

public final class DispatchDetailsActivityModule_ProvideChatRetrofitServiceFactory implements Factory<ChatRetrofitService> {
  private final DispatchDetailsActivityModule module;

  /**
   * In the component this is the chat Retrofit adapter, matching the module's qualified parameter.
   */
  private final Provider<Retrofit> retrofitProvider;

  public DispatchDetailsActivityModule_ProvideChatRetrofitServiceFactory(DispatchDetailsActivityModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ChatRetrofitService get() {
    return provideChatRetrofitService(module, retrofitProvider.get());
  }

  public static DispatchDetailsActivityModule_ProvideChatRetrofitServiceFactory create(DispatchDetailsActivityModule module, Provider<Retrofit> retrofitProvider) {
    return new DispatchDetailsActivityModule_ProvideChatRetrofitServiceFactory(module, retrofitProvider);
  }

  public static ChatRetrofitService provideChatRetrofitService(DispatchDetailsActivityModule instance, Retrofit retrofit) {
    // A null service from the module is rejected with NullPointerException rather than returned.
    return Preconditions.checkNotNull(instance.provideChatRetrofitService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
