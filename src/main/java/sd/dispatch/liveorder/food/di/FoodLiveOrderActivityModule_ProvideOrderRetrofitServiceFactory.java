/*
 * Builds the dispatch Retrofit service by taking a Retrofit instance from its provider and passing
 * it to the module, which creates the service interface. A null result throws with a message
 * instead of being returned.
 */
package sd.dispatch.liveorder.food.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import sd.dispatch.data.dispatch.DispatchRetrofitService;

public final class FoodLiveOrderActivityModule_ProvideOrderRetrofitServiceFactory implements Factory<DispatchRetrofitService> {
  private final FoodLiveOrderActivityModule module;

  private final Provider<Retrofit> retrofitProvider;

  public FoodLiveOrderActivityModule_ProvideOrderRetrofitServiceFactory(FoodLiveOrderActivityModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DispatchRetrofitService get() {
    // The Retrofit value is fetched on every call; caching of the service comes from the
    // DoubleCheck wrapper the component adds.
    return provideOrderRetrofitService(module, retrofitProvider.get());
  }

  public static FoodLiveOrderActivityModule_ProvideOrderRetrofitServiceFactory create(FoodLiveOrderActivityModule module, Provider<Retrofit> retrofitProvider) {
    return new FoodLiveOrderActivityModule_ProvideOrderRetrofitServiceFactory(module, retrofitProvider);
  }

  /**
   * Static form so the provision can run with an already resolved Retrofit and no factory
   * instance.
   */
  public static DispatchRetrofitService provideOrderRetrofitService(FoodLiveOrderActivityModule module, Retrofit retrofit) {
    return Preconditions.checkNotNull(module.provideOrderRetrofitService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
