/*
 * Supplies a second Retrofit binding by passing an OkHttpClient and an ApiEndpoint from their
 * providers to RetrofitModule.provideTicketsRetrofit. Its inputs match those of the plain Retrofit
 * factory, and the two differ only in which module method they call. get() resolves the client,
 * then the endpoint, on every call, and the static method rejects a null result.
 */
package sd.dispatch.application.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import sd.dispatch.application.ApiEndpoint;

public final class RetrofitModule_ProvideTicketsRetrofitFactory
    implements Factory<Retrofit> {
  private final RetrofitModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<ApiEndpoint> apiEndpointProvider;

  public RetrofitModule_ProvideTicketsRetrofitFactory(
      RetrofitModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<ApiEndpoint> apiEndpointProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.apiEndpointProvider = apiEndpointProvider;
  }

  @Override
  public Retrofit get() {
    // Each call resolves both providers again, so client sharing follows the scoping of the
    // OkHttpClient binding.
    return provideTicketsRetrofit(
        module, okHttpClientProvider.get(), apiEndpointProvider.get());
  }

  public static RetrofitModule_ProvideTicketsRetrofitFactory create(
      RetrofitModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<ApiEndpoint> apiEndpointProvider) {
    return new RetrofitModule_ProvideTicketsRetrofitFactory(
        module, okHttpClientProvider, apiEndpointProvider);
  }

  public static Retrofit provideTicketsRetrofit(
      RetrofitModule module, OkHttpClient client, ApiEndpoint endpoint) {
    // A null from the module becomes a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideTicketsRetrofit(client, endpoint),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
