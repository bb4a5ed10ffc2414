/*
 * Builds the profile-view presenter by handing four dependencies to
 * ProfileModule.provideProfilePresenter. The get path pulls each dependency from its Provider on
 * every call and keeps no copy of the result, so any reuse depends on how the providers passed in
 * behave. The static path takes objects that are already resolved. Both paths turn a null result
 * from the module into a NullPointerException carrying the message shown.
 */
package sd.dispatch.myprofile.viewprofile.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.dispatch.application.Session;
import sd.dispatch.domain.cartypes.GetCarTypesUseCase;
import sd.dispatch.domain.driverpaymentmethods.GetDriverPaymentMethodsUseCase;
import sd.dispatch.domain.user.UpdateProfileUseCase;
import sd.dispatch.myprofile.viewprofile.ProfilePresenter;

public final class ProfileModule_ProvideProfilePresenterFactory implements Factory<ProfilePresenter> {
  private final ProfileModule module;

  private final Provider<GetCarTypesUseCase> getCarTypesUseCaseProvider;

  private final Provider<GetDriverPaymentMethodsUseCase> getDriverPaymentMethodsUseCaseProvider;

  private final Provider<UpdateProfileUseCase> updateProfileUseCaseProvider;

  private final Provider<Session> sessionProvider;

  public ProfileModule_ProvideProfilePresenterFactory(ProfileModule module,
      Provider<GetCarTypesUseCase> getCarTypesUseCaseProvider,
      Provider<GetDriverPaymentMethodsUseCase> getDriverPaymentMethodsUseCaseProvider,
      Provider<UpdateProfileUseCase> updateProfileUseCaseProvider,
      Provider<Session> sessionProvider) {
    this.module = module;
    this.getCarTypesUseCaseProvider = getCarTypesUseCaseProvider;
    this.getDriverPaymentMethodsUseCaseProvider = getDriverPaymentMethodsUseCaseProvider;
    this.updateProfileUseCaseProvider = updateProfileUseCaseProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public ProfilePresenter get() {
    // The providers are called in argument order: car types, then payment methods, then the
    // update-profile use case, then the session. An exception from any of them propagates before
    // the module method runs.
    return Preconditions.checkNotNull(
        module.provideProfilePresenter(
            getCarTypesUseCaseProvider.get(),
            getDriverPaymentMethodsUseCaseProvider.get(),
            updateProfileUseCaseProvider.get(),
            sessionProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * create only wraps the constructor and checks no argument. A null provider therefore fails
   * later, when get dereferences it.
   */
  public static ProfileModule_ProvideProfilePresenterFactory create(ProfileModule module,
      Provider<GetCarTypesUseCase> getCarTypesUseCaseProvider,
      Provider<GetDriverPaymentMethodsUseCase> getDriverPaymentMethodsUseCaseProvider,
      Provider<UpdateProfileUseCase> updateProfileUseCaseProvider,
      Provider<Session> sessionProvider) {
    return new ProfileModule_ProvideProfilePresenterFactory(
        module, getCarTypesUseCaseProvider, getDriverPaymentMethodsUseCaseProvider, updateProfileUseCaseProvider, sessionProvider);
  }

  /**
   * Makes the same module call as get, but with already resolved objects instead of Provider
   * wrappers, and keeps the same null check on the result.
   */
  public static ProfilePresenter provideProfilePresenter(ProfileModule instance,
      GetCarTypesUseCase getCarTypesUseCase,
      GetDriverPaymentMethodsUseCase getDriverPaymentMethodsUseCase,
      UpdateProfileUseCase updateProfileUseCase,
      Session session) {
    return Preconditions.checkNotNull(
        instance.provideProfilePresenter(
            getCarTypesUseCase, getDriverPaymentMethodsUseCase, updateProfileUseCase, session),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
