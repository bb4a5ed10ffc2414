/*
 * Produces the Retrofit location API by handing a Retrofit from the provider to
 * TrackerServiceModule.provideLocationRetrofitService. Nothing is cached here, so each get() asks
 * the provider again and builds a new interface instance. DaggerTrackerServiceComponent wraps this
 * factory in DoubleCheck so that the tracker repository receives one shared instance. A null
 * result from the module throws a NullPointerException instead of being returned.
 */
package sd.dispatch.tracker.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import sd.dispatch.data.tracker.LocationRetrofitService;

public final class TrackerServiceModule_ProvideLocationRetrofitServiceFactory implements Factory<LocationRetrofitService> {
  private final TrackerServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public TrackerServiceModule_ProvideLocationRetrofitServiceFactory(
      TrackerServiceModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LocationRetrofitService get() {
    return provideLocationRetrofitService(module, retrofitProvider.get());
  }

  public static TrackerServiceModule_ProvideLocationRetrofitServiceFactory create(
      TrackerServiceModule module, Provider<Retrofit> retrofitProvider) {
    return new TrackerServiceModule_ProvideLocationRetrofitServiceFactory(module, retrofitProvider);
  }

  public static LocationRetrofitService provideLocationRetrofitService(
      TrackerServiceModule module, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        module.provideLocationRetrofitService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
