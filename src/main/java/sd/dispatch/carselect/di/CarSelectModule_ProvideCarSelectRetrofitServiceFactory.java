/*
 * Produces the CarSelectRetrofitService by passing a Retrofit instance to the module, with the
 * Retrofit read from its provider only when get is called. The result is null-checked, so a module
 * that returns null fails here with a NullPointerException instead of handing null on to the
 * repository.
 */
package sd.dispatch.carselect.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import sd.dispatch.data.carselect.CarSelectRetrofitService;

public final class CarSelectModule_ProvideCarSelectRetrofitServiceFactory
    implements Factory<CarSelectRetrofitService> {
  private final CarSelectModule module;

  private final Provider<Retrofit> retrofitProvider;

  public CarSelectModule_ProvideCarSelectRetrofitServiceFactory(
      CarSelectModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * No caching happens at this level: every call reaches both the Retrofit provider and the module
   * again.
   */
  @Override
  public CarSelectRetrofitService get() {
    return provideCarSelectRetrofitService(module, retrofitProvider.get());
  }

  public static CarSelectModule_ProvideCarSelectRetrofitServiceFactory create(
      CarSelectModule module, Provider<Retrofit> retrofitProvider) {
    return new CarSelectModule_ProvideCarSelectRetrofitServiceFactory(module, retrofitProvider);
  }

  public static CarSelectRetrofitService provideCarSelectRetrofitService(
      CarSelectModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.provideCarSelectRetrofitService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
