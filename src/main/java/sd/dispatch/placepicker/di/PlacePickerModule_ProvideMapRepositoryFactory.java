/*
 * Produces a MapRepository by combining a MapRetrofitService with the converter that turns error
 * response bodies into ApiErrorResponse, both taken from providers and passed to
 * PlacePickerModule.provideMapRepository. Within DaggerPlacePickerComponent this factory is
 * wrapped in DoubleCheck, so the module method runs once per component even though get() itself
 * caches nothing.
 */
package sd.dispatch.placepicker.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.ResponseBody;

import retrofit2.Converter;

import sd.dispatch.data.commons.ApiErrorResponse;
import sd.dispatch.data.map.MapRetrofitService;
import sd.dispatch.domain.map.MapRepository;

public final class PlacePickerModule_ProvideMapRepositoryFactory implements Factory<MapRepository> {
  private final PlacePickerModule module;

  private final Provider<MapRetrofitService> serviceProvider;

  private final Provider<Converter<ResponseBody, ApiErrorResponse>> responseBodyConverterProvider;

  public PlacePickerModule_ProvideMapRepositoryFactory(PlacePickerModule module,
      Provider<MapRetrofitService> serviceProvider,
      Provider<Converter<ResponseBody, ApiErrorResponse>> responseBodyConverterProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.responseBodyConverterProvider = responseBodyConverterProvider;
  }

  @Override
  public MapRepository get() {
    // In that component the service provider is itself DoubleCheck-wrapped, so repeated calls see
    // the same service, while the converter is fetched from AppComponent each time.
    return provideMapRepository(module, serviceProvider.get(), responseBodyConverterProvider.get());
  }

  public static PlacePickerModule_ProvideMapRepositoryFactory create(
      PlacePickerModule module, Provider<MapRetrofitService> serviceProvider,
      Provider<Converter<ResponseBody, ApiErrorResponse>> responseBodyConverterProvider) {
    return new PlacePickerModule_ProvideMapRepositoryFactory(module, serviceProvider, responseBodyConverterProvider);
  }

  /**
   * A null from the module becomes a NullPointerException with this message instead of being
   * passed on to the use case.
   */
  public static MapRepository provideMapRepository(PlacePickerModule instance,
      MapRetrofitService service, Converter<ResponseBody, ApiErrorResponse> responseBodyConverter) {
    return Preconditions.checkNotNull(instance.provideMapRepository(service, responseBodyConverter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
