/*
 * Lets Dagger obtain the car-types Retrofit service through the module. On each call, get fetches
 * a Retrofit from its provider and passes it to the static helper, which calls the module and
 * refuses a null result with NullPointerException. Each get repeats this work; the component's
 * DoubleCheck wrapper is what limits it to one service.
 */
package sd.dispatch.myprofile.profiledetails.sectionfragments.orderschannels.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import sd.dispatch.data.cartypes.CarTypesRetrofitService;

public final class OrdersChannelsModule_ProvideCarTypesRetrofitServiceFactory implements Factory<CarTypesRetrofitService> {
  private final OrdersChannelsModule module;

  private final Provider<Retrofit> retrofitProvider;

  public OrdersChannelsModule_ProvideCarTypesRetrofitServiceFactory(OrdersChannelsModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CarTypesRetrofitService get() {
    return provideCarTypesRetrofitService(module, retrofitProvider.get());
  }

  /**
   * Does the same as the public constructor; this is the entry point the component calls.
   */
  public static OrdersChannelsModule_ProvideCarTypesRetrofitServiceFactory create(
      OrdersChannelsModule module, Provider<Retrofit> retrofitProvider) {
    return new OrdersChannelsModule_ProvideCarTypesRetrofitServiceFactory(module, retrofitProvider);
  }

  public static CarTypesRetrofitService provideCarTypesRetrofitService(OrdersChannelsModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideCarTypesRetrofitService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
