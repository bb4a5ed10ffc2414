/*
 * Builds the MapRetrofitService from a Retrofit instance via
 * PlacePickerModule.provideMapRetrofitService. DaggerPlacePickerComponent wraps this factory in
 * DoubleCheck, so there the map service is created once per component.
 */
package sd.dispatch.placepicker.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import sd.dispatch.data.map.MapRetrofitService;

public final class PlacePickerModule_ProvideMapRetrofitServiceFactory implements Factory<MapRetrofitService> {
  private final PlacePickerModule module;

  private final Provider<Retrofit> retrofitProvider;

  public PlacePickerModule_ProvideMapRetrofitServiceFactory(PlacePickerModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MapRetrofitService get() {
    // Retrofit is requested only when get runs, so constructing the factory does not touch the
    // parent component.
    return provideMapRetrofitService(module, retrofitProvider.get());
  }

  public static PlacePickerModule_ProvideMapRetrofitServiceFactory create(PlacePickerModule module,
      Provider<Retrofit> retrofitProvider) {
    return new PlacePickerModule_ProvideMapRetrofitServiceFactory(module, retrofitProvider);
  }

  /**
   * A null from the module throws a NullPointerException with this message.
   */
  public static MapRetrofitService provideMapRetrofitService(PlacePickerModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideMapRetrofitService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
