/*
 * Adapts the module's chat Retrofit method to a Factory that needs an OkHttpClient and an
 * ApiEndpoint. get() asks both providers for their values and passes them to the static method,
 * which calls the module and rejects null. In the component both providers are memoized, so the
 * chat Retrofit shares its client and endpoint with the main and tickets instances.
 */
package sd.dispatch.application.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import sd.dispatch.application.ApiEndpoint;

public final class RetrofitModule_ProvideChatRetrofitFactory implements Factory<Retrofit> {
  private final RetrofitModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<ApiEndpoint> apiEndpointProvider;

  public RetrofitModule_ProvideChatRetrofitFactory(
      RetrofitModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<ApiEndpoint> apiEndpointProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.apiEndpointProvider = apiEndpointProvider;
  }

  /**
   * On the first call, resolving the client can build the whole interceptor chain before the
   * endpoint is built.
   */
  @Override
  public Retrofit get() {
    return provideChatRetrofit(
        module, okHttpClientProvider.get(), apiEndpointProvider.get());
  }

  public static RetrofitModule_ProvideChatRetrofitFactory create(
      RetrofitModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<ApiEndpoint> apiEndpointProvider) {
    return new RetrofitModule_ProvideChatRetrofitFactory(
        module, okHttpClientProvider, apiEndpointProvider);
  }

  public static Retrofit provideChatRetrofit(
      RetrofitModule instance, OkHttpClient okHttpClient, ApiEndpoint apiEndpoint) {
    return Preconditions.checkNotNull(
        instance.provideChatRetrofit(okHttpClient, apiEndpoint),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
