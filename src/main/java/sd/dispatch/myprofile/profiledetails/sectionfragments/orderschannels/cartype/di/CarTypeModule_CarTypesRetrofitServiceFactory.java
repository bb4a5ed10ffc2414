/*
 * Supplies CarTypesRetrofitService objects. get() takes a Retrofit from its provider and passes it
 * to CarTypeModule.carTypesRetrofitService through the static helper. The helper throws a
 * NullPointerException when the result is null.
 */
package sd.dispatch.myprofile.profiledetails.sectionfragments.orderschannels.cartype.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import sd.dispatch.data.cartypes.CarTypesRetrofitService;

public final class CarTypeModule_CarTypesRetrofitServiceFactory implements Factory<CarTypesRetrofitService> {
  private final CarTypeModule module;

  private final Provider<Retrofit> retrofitProvider;

  public CarTypeModule_CarTypesRetrofitServiceFactory(
      CarTypeModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CarTypesRetrofitService get() {
    // With no caching around this factory, each call would create a fresh service proxy from
    // Retrofit.
    return carTypesRetrofitService(module, retrofitProvider.get());
  }

  public static CarTypeModule_CarTypesRetrofitServiceFactory create(
      CarTypeModule module, Provider<Retrofit> retrofitProvider) {
    return new CarTypeModule_CarTypesRetrofitServiceFactory(module, retrofitProvider);
  }

  public static CarTypesRetrofitService carTypesRetrofitService(CarTypeModule instance,
      Retrofit retrofit) {
    // The static form lets a caller get a service from a module and a Retrofit without building a
    // factory.
    return Preconditions.checkNotNull(
        instance.carTypesRetrofitService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
