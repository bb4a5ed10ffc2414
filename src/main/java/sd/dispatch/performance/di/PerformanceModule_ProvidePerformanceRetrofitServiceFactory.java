/*
 * Supplies a PerformanceRetrofitService by taking a Retrofit instance from its provider and
 * handing it to PerformanceModule.providePerformanceRetrofitService, rejecting a null result.
 */
package sd.dispatch.performance.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import sd.dispatch.data.performance.PerformanceRetrofitService;

public final class PerformanceModule_ProvidePerformanceRetrofitServiceFactory implements Factory<PerformanceRetrofitService> {
  private final PerformanceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public PerformanceModule_ProvidePerformanceRetrofitServiceFactory(PerformanceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PerformanceRetrofitService get() {
    // The Retrofit provider is read on every call, so nothing is cached at this level.
    return providePerformanceRetrofitService(module, retrofitProvider.get());
  }

  public static PerformanceModule_ProvidePerformanceRetrofitServiceFactory create(
      PerformanceModule module, Provider<Retrofit> retrofitProvider) {
    return new PerformanceModule_ProvidePerformanceRetrofitServiceFactory(module, retrofitProvider);
  }

  /**
   * Shared by get() and by any caller that already holds a Retrofit. A null from the module
   * becomes a NullPointerException carrying this message.
   */
  public static PerformanceRetrofitService providePerformanceRetrofitService(
      PerformanceModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.providePerformanceRetrofitService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
