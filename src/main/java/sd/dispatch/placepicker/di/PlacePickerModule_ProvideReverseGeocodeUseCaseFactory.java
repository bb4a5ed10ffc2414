/*
 * Supplies a ReverseGeocodeUseCase built from a MapRepository via
 * PlacePickerModule.provideReverseGeocodeUseCase. In DaggerPlacePickerComponent it sits between
 * the repository factory and the presenter factory.
 */
package sd.dispatch.placepicker.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.dispatch.domain.map.MapRepository;
import sd.dispatch.domain.map.ReverseGeocodeUseCase;

public final class PlacePickerModule_ProvideReverseGeocodeUseCaseFactory implements Factory<ReverseGeocodeUseCase> {
  private final PlacePickerModule module;

  private final Provider<MapRepository> repositoryProvider;

  public PlacePickerModule_ProvideReverseGeocodeUseCaseFactory(PlacePickerModule module,
      Provider<MapRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ReverseGeocodeUseCase get() {
    // The repository provider is resolved lazily, only when this method is called.
    return provideReverseGeocodeUseCase(module, repositoryProvider.get());
  }

  public static PlacePickerModule_ProvideReverseGeocodeUseCaseFactory create(
      PlacePickerModule module, Provider<MapRepository> repositoryProvider) {
    return new PlacePickerModule_ProvideReverseGeocodeUseCaseFactory(module, repositoryProvider);
  }

  /**
   * A null from the module throws a NullPointerException with this message before it can reach the
   * presenter.
   */
  public static ReverseGeocodeUseCase provideReverseGeocodeUseCase(PlacePickerModule instance,
      MapRepository repository) {
    return Preconditions.checkNotNull(instance.provideReverseGeocodeUseCase(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
