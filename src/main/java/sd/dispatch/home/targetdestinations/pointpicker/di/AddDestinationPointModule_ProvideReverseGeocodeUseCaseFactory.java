/*
 * Produces a ReverseGeocodeUseCase by handing a MapRepository to
 * AddDestinationPointModule.provideReverseGeocodeUseCase. get draws the repository from its
 * provider each time and routes through the static helper, which checks the module's result for
 * null.
 */
package sd.dispatch.home.targetdestinations.pointpicker.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.dispatch.domain.map.MapRepository;
import sd.dispatch.domain.map.ReverseGeocodeUseCase;

public final class AddDestinationPointModule_ProvideReverseGeocodeUseCaseFactory implements Factory<ReverseGeocodeUseCase> {
  private final AddDestinationPointModule module;

  private final Provider<MapRepository> repositoryProvider;

  public AddDestinationPointModule_ProvideReverseGeocodeUseCaseFactory(
      AddDestinationPointModule module, Provider<MapRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ReverseGeocodeUseCase get() {
    // Every call resolves the repository again; the use case is shared only if a wrapper such as
    // DoubleCheck caches this factory.
    return provideReverseGeocodeUseCase(module, repositoryProvider.get());
  }

  public static AddDestinationPointModule_ProvideReverseGeocodeUseCaseFactory create(
      AddDestinationPointModule module, Provider<MapRepository> repositoryProvider) {
    return new AddDestinationPointModule_ProvideReverseGeocodeUseCaseFactory(module, repositoryProvider);
  }

  public static ReverseGeocodeUseCase provideReverseGeocodeUseCase(
      AddDestinationPointModule instance, MapRepository repository) {
    // Fails with a NullPointerException and this message when the module returns null.
    return Preconditions.checkNotNull(instance.provideReverseGeocodeUseCase(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
