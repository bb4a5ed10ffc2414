/*
 * Creates the dispatch Retrofit API by passing a Retrofit from the provider to
 * TrackerServiceModule.provideOrderRetrofitService. Each get() repeats both the provider lookup
 * and the creation, because nothing is cached here; a scoped single instance needs an outer
 * DoubleCheck wrapper. The static method accepts an already resolved Retrofit, and a null module
 * result raises a NullPointerException.
 */
package sd.dispatch.tracker.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import sd.dispatch.data.dispatch.DispatchRetrofitService;

public final class TrackerServiceModule_ProvideOrderRetrofitServiceFactory implements Factory<DispatchRetrofitService> {
  private final TrackerServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public TrackerServiceModule_ProvideOrderRetrofitServiceFactory(
      TrackerServiceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DispatchRetrofitService get() {
    return provideOrderRetrofitService(module, retrofitProvider.get());
  }

  public static TrackerServiceModule_ProvideOrderRetrofitServiceFactory create(
      TrackerServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new TrackerServiceModule_ProvideOrderRetrofitServiceFactory(module, retrofitProvider);
  }

  public static DispatchRetrofitService provideOrderRetrofitService(
      TrackerServiceModule module, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        module.provideOrderRetrofitService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
