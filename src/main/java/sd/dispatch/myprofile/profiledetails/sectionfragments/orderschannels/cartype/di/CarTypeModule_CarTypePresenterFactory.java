/*
 * Supplies CarTypePresenter objects. get() pulls one enable and one disable use case from its
 * providers and passes them to the static carTypePresenter. That method calls
 * CarTypeModule.carTypePresenter and rejects a null result with a NullPointerException carrying
 * the given message. create() is how a component obtains this factory around its own providers.
 */
package sd.dispatch.myprofile.profiledetails.sectionfragments.orderschannels.cartype.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.dispatch.domain.cartypes.DisableCarTypeUseCase;
import sd.dispatch.domain.cartypes.EnableCarTypeUseCase;
import sd.dispatch.myprofile.profiledetails.sectionfragments.orderschannels.cartype.CarTypePresenter;

public final class CarTypeModule_CarTypePresenterFactory implements Factory<CarTypePresenter> {
  private final CarTypeModule module;

  private final Provider<EnableCarTypeUseCase> enableCarTypeUseCaseProvider;

  private final Provider<DisableCarTypeUseCase> disableCarTypeUseCaseProvider;

  public CarTypeModule_CarTypePresenterFactory(
      CarTypeModule module,
      Provider<EnableCarTypeUseCase> enableCarTypeUseCaseProvider,
      Provider<DisableCarTypeUseCase> disableCarTypeUseCaseProvider) {
    this.module = module;
    this.enableCarTypeUseCaseProvider = enableCarTypeUseCaseProvider;
    this.disableCarTypeUseCaseProvider = disableCarTypeUseCaseProvider;
  }

  @Override
  public CarTypePresenter get() {
    // Both providers are asked on every call, enable first and then disable. Any reuse of objects
    // comes from how those providers were built, not from this class.
    return carTypePresenter(module, enableCarTypeUseCaseProvider.get(), disableCarTypeUseCaseProvider.get());
  }

  public static CarTypeModule_CarTypePresenterFactory create(
      CarTypeModule module,
      Provider<EnableCarTypeUseCase> enableCarTypeUseCaseProvider,
      Provider<DisableCarTypeUseCase> disableCarTypeUseCaseProvider) {
    return new CarTypeModule_CarTypePresenterFactory(module, enableCarTypeUseCaseProvider, disableCarTypeUseCaseProvider);
  }

  public static CarTypePresenter carTypePresenter(CarTypeModule instance,
      EnableCarTypeUseCase enableCarTypeUseCase, DisableCarTypeUseCase disableCarTypeUseCase) {
    // A null from the module method fails here, at injection time, instead of surfacing later when
    // the fragment uses its presenter.
    return Preconditions.checkNotNull(
        instance.carTypePresenter(enableCarTypeUseCase, disableCarTypeUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
