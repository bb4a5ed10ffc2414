/*
 * Supplies a DriversRetrofitService by taking a Retrofit from the injected provider and passing it
 * to HomeModule.provideDriversRetrofitService. Both the instance get() and the static
 * provideDriversRetrofitService wrap that module call in Preconditions.checkNotNull, so a null
 * from the module becomes a NullPointerException carrying the fixed message instead of reaching
 * the caller.
 */
package sd.dispatch.home.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import sd.dispatch.data.drivers.DriversRetrofitService;

public final class HomeModule_ProvideDriversRetrofitServiceFactory implements Factory<DriversRetrofitService> {
  private final HomeModule module;

  private final Provider<Retrofit> retrofitProvider;

  public HomeModule_ProvideDriversRetrofitServiceFactory(HomeModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Asks retrofitProvider for a Retrofit on every call and keeps no result, so each call runs the
   * module method again.
   */
  @Override public DriversRetrofitService get() {
    return Preconditions.checkNotNull(
        module.provideDriversRetrofitService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static HomeModule_ProvideDriversRetrofitServiceFactory create(
      HomeModule module, Provider<Retrofit> retrofitProvider) {
    return new HomeModule_ProvideDriversRetrofitServiceFactory(module, retrofitProvider);
  }

  public static DriversRetrofitService provideDriversRetrofitService(
      HomeModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.provideDriversRetrofitService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
