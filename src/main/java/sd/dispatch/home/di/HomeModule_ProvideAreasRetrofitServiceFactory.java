/*
 * Turns the Retrofit instance into an AreasRetrofitService through HomeModule, looking Retrofit up
 * from its provider inside get(). The static method does the same with a Retrofit passed in. If
 * the module returns null, both paths throw NullPointerException instead of returning it.
 */
package sd.dispatch.home.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import sd.dispatch.data.areas.AreasRetrofitService;

/**
 * Dagger factory that builds a AreasRetrofitService from the module each time get() runs.
 */
public final class HomeModule_ProvideAreasRetrofitServiceFactory implements Factory<AreasRetrofitService> {
  private final HomeModule module;

  /**
   * Resolved inside get() rather than in the constructor, so building this factory does not yet
   * obtain a Retrofit.
   */
  private final Provider<Retrofit> retrofitProvider;

  public HomeModule_ProvideAreasRetrofitServiceFactory(HomeModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override public AreasRetrofitService get() {
    return Preconditions.checkNotNull(
        module.provideAreasRetrofitService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static HomeModule_ProvideAreasRetrofitServiceFactory create(
      HomeModule module, Provider<Retrofit> retrofitProvider) {
    return new HomeModule_ProvideAreasRetrofitServiceFactory(module, retrofitProvider);
  }

  public static AreasRetrofitService provideAreasRetrofitService(
      HomeModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.provideAreasRetrofitService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
