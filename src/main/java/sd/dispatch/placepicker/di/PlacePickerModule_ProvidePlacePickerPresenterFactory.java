/*
 * Turns a ReverseGeocodeUseCase into the PlacePickerPresenter via
 * PlacePickerModule.providePlacePickerPresenter. It is the last link of the chain in
 * DaggerPlacePickerComponent, so its first get() pulls the use case, which in turn pulls the
 * repository, the map service and Retrofit.
 */
package sd.dispatch.placepicker.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.dispatch.domain.map.ReverseGeocodeUseCase;
import sd.dispatch.placepicker.PlacePickerPresenter;

public final class PlacePickerModule_ProvidePlacePickerPresenterFactory implements Factory<PlacePickerPresenter> {
  private final PlacePickerModule module;

  private final Provider<ReverseGeocodeUseCase> reverseGeocodeUseCaseProvider;

  public PlacePickerModule_ProvidePlacePickerPresenterFactory(PlacePickerModule module,
      Provider<ReverseGeocodeUseCase> reverseGeocodeUseCaseProvider) {
    this.module = module;
    this.reverseGeocodeUseCaseProvider = reverseGeocodeUseCaseProvider;
  }

  @Override
  public PlacePickerPresenter get() {
    // Each call asks the module for a new presenter. Reuse across injections comes only from the
    // DoubleCheck wrapper the component puts around this factory.
    return providePlacePickerPresenter(module, reverseGeocodeUseCaseProvider.get());
  }

  public static PlacePickerModule_ProvidePlacePickerPresenterFactory create(PlacePickerModule module,
      Provider<ReverseGeocodeUseCase> reverseGeocodeUseCaseProvider) {
    return new PlacePickerModule_ProvidePlacePickerPresenterFactory(module, reverseGeocodeUseCaseProvider);
  }

  /**
   * A null from the module throws a NullPointerException with this message, so the activity never
   * receives a null presenter.
   */
  public static PlacePickerPresenter providePlacePickerPresenter(PlacePickerModule instance,
      ReverseGeocodeUseCase reverseGeocodeUseCase) {
    return Preconditions.checkNotNull(instance.providePlacePickerPresenter(reverseGeocodeUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
