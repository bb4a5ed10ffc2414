/*
 * Supplies a Retrofit instance by taking an OkHttpClient and an ApiEndpoint from their providers
 * and passing them to RetrofitModule.provideRetrofit. get() resolves the client first and then the
 * endpoint on every call. The static provideRetrofit rejects a null result, so the graph never
 * receives a null Retrofit.
 */
package sd.dispatch.application.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import sd.dispatch.application.ApiEndpoint;

public final class RetrofitModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final RetrofitModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<ApiEndpoint> apiEndpointProvider;

  public RetrofitModule_ProvideRetrofitFactory(
      RetrofitModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<ApiEndpoint> apiEndpointProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.apiEndpointProvider = apiEndpointProvider;
  }

  @Override
  public Retrofit get() {
    // Nothing is cached here, so each call yields whatever the module builds from freshly resolved
    // dependencies.
    return provideRetrofit(module, okHttpClientProvider.get(), apiEndpointProvider.get());
  }

  public static RetrofitModule_ProvideRetrofitFactory create(
      RetrofitModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<ApiEndpoint> apiEndpointProvider) {
    return new RetrofitModule_ProvideRetrofitFactory(
        module, okHttpClientProvider, apiEndpointProvider);
  }

  public static Retrofit provideRetrofit(
      RetrofitModule module, OkHttpClient client, ApiEndpoint endpoint) {
    // A null from the module becomes a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideRetrofit(client, endpoint),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
