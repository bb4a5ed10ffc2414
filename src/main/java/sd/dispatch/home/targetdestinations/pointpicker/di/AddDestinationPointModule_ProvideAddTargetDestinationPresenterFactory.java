/*
 * Supplies an AddDestinationPointPresenter by passing a ReverseGeocodeUseCase from the injected
 * provider to the module's provideAddTargetDestinationPresenter. get resolves the use case on each
 * call and delegates to the static helper. A component can also call that helper directly with a
 * use case it has already resolved. The helper holds the null check on the result.
 */
package sd.dispatch.home.targetdestinations.pointpicker.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.dispatch.domain.map.ReverseGeocodeUseCase;
import sd.dispatch.home.targetdestinations.pointpicker.AddDestinationPointPresenter;

public final class AddDestinationPointModule_ProvideAddTargetDestinationPresenterFactory implements Factory<AddDestinationPointPresenter> {
  private final AddDestinationPointModule module;

  private final Provider<ReverseGeocodeUseCase> reverseGeocodeUseCaseProvider;

  public AddDestinationPointModule_ProvideAddTargetDestinationPresenterFactory(
      AddDestinationPointModule module,
      Provider<ReverseGeocodeUseCase> reverseGeocodeUseCaseProvider) {
    this.module = module;
    this.reverseGeocodeUseCaseProvider = reverseGeocodeUseCaseProvider;
  }

  @Override
  public AddDestinationPointPresenter get() {
    // Nothing is cached here: each get asks the provider and the module again, so any reuse comes
    // only from a wrapper such as DoubleCheck.
    return provideAddTargetDestinationPresenter(module, reverseGeocodeUseCaseProvider.get());
  }

  public static AddDestinationPointModule_ProvideAddTargetDestinationPresenterFactory create(
      AddDestinationPointModule module,
      Provider<ReverseGeocodeUseCase> reverseGeocodeUseCaseProvider) {
    return new AddDestinationPointModule_ProvideAddTargetDestinationPresenterFactory(module, reverseGeocodeUseCaseProvider);
  }

  public static AddDestinationPointPresenter provideAddTargetDestinationPresenter(
      AddDestinationPointModule instance, ReverseGeocodeUseCase reverseGeocodeUseCase) {
    // A null from the module fails at once with a NullPointerException carrying this message,
    // instead of reaching the activity's presenter field.
    return Preconditions.checkNotNull(instance.provideAddTargetDestinationPresenter(reverseGeocodeUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
