/*
 * Turns a Retrofit instance into a PerformanceRetrofitService by calling
 * DispatchActivityModule.providePerformanceRetrofitService. When get is used, the Retrofit comes
 * from a provider; the static method instead takes the module and Retrofit directly. Either way, a
 * null result is rejected.
 */
package sd.dispatch.dispatches.presentation.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import sd.dispatch.data.performance.PerformanceRetrofitService;

public final class DispatchActivityModule_ProvidePerformanceRetrofitServiceFactory implements Factory<PerformanceRetrofitService> {
  private final DispatchActivityModule module;

  private final Provider<Retrofit> retrofitProvider;

  public DispatchActivityModule_ProvidePerformanceRetrofitServiceFactory(
      DispatchActivityModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PerformanceRetrofitService get() {
    // No caching happens here: every get fetches Retrofit again and asks the module for a service.
    return providePerformanceRetrofitService(module, retrofitProvider.get());
  }

  public static DispatchActivityModule_ProvidePerformanceRetrofitServiceFactory create(
      DispatchActivityModule module, Provider<Retrofit> retrofitProvider) {
    return new DispatchActivityModule_ProvidePerformanceRetrofitServiceFactory(module, retrofitProvider);
  }

  public static PerformanceRetrofitService providePerformanceRetrofitService(
      DispatchActivityModule instance, Retrofit retrofit) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.providePerformanceRetrofitService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
