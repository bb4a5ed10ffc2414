/*
 * Turns a Retrofit instance into a MapRetrofitService by passing it to
 * AddDestinationPointModule.provideMapRetrofitService. get takes a Retrofit from its provider on
 * each call and delegates to the static helper, which throws if the module returns null.
 */
package sd.dispatch.home.targetdestinations.pointpicker.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import sd.dispatch.data.map.MapRetrofitService;

public final class AddDestinationPointModule_ProvideMapRetrofitServiceFactory implements Factory<MapRetrofitService> {
  private final AddDestinationPointModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AddDestinationPointModule_ProvideMapRetrofitServiceFactory(
      AddDestinationPointModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MapRetrofitService get() {
    // No result is cached here; a caller that needs one service per component must wrap this
    // factory, as the component does with DoubleCheck.
    return provideMapRetrofitService(module, retrofitProvider.get());
  }

  public static AddDestinationPointModule_ProvideMapRetrofitServiceFactory create(
      AddDestinationPointModule module, Provider<Retrofit> retrofitProvider) {
    return new AddDestinationPointModule_ProvideMapRetrofitServiceFactory(module, retrofitProvider);
  }

  public static MapRetrofitService provideMapRetrofitService(AddDestinationPointModule instance,
      Retrofit retrofit) {
    // A null service from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideMapRetrofitService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
