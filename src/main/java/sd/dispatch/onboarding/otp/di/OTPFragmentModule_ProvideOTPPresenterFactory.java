/*
 * Supplies the OTPPresenter from a Session, a MobileLoginUseCase and an OTPUseCase through
 * OTPFragmentModule.provideOTPPresenter. get resolves the three providers in that order on each
 * call, and the static method takes the objects already resolved. Neither path keeps the
 * presenter. In DaggerOTPFragmentComponent this factory is wrapped in DoubleCheck, which is what
 * makes the presenter a single instance per component. A null return raises a
 * NullPointerException.
 */
package sd.dispatch.onboarding.otp.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.dispatch.application.Session;
import sd.dispatch.domain.user.MobileLoginUseCase;
import sd.dispatch.domain.user.OTPUseCase;
import sd.dispatch.onboarding.otp.OTPPresenter;

public final class OTPFragmentModule_ProvideOTPPresenterFactory implements Factory<OTPPresenter> {
  private final OTPFragmentModule module;

  /**
   * In the OTP component this provider is the unwrapped SessionProvider, so each get here asks the
   * AppComponent for the session again.
   */
  private final Provider<Session> sessionProvider;

  private final Provider<MobileLoginUseCase> mobileLoginUseCaseProvider;

  private final Provider<OTPUseCase> otpUseCaseProvider;

  public OTPFragmentModule_ProvideOTPPresenterFactory(OTPFragmentModule module,
      Provider<Session> sessionProvider,
      Provider<MobileLoginUseCase> mobileLoginUseCaseProvider,
      Provider<OTPUseCase> otpUseCaseProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
    this.mobileLoginUseCaseProvider = mobileLoginUseCaseProvider;
    this.otpUseCaseProvider = otpUseCaseProvider;
  }

  @Override
  public OTPPresenter get() {
    return Preconditions.checkNotNull(
        module.provideOTPPresenter(
            sessionProvider.get(),
            mobileLoginUseCaseProvider.get(),
            otpUseCaseProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static OTPFragmentModule_ProvideOTPPresenterFactory create(
      OTPFragmentModule module,
      Provider<Session> sessionProvider,
      Provider<MobileLoginUseCase> mobileLoginUseCaseProvider,
      Provider<OTPUseCase> otpUseCaseProvider) {
    return new OTPFragmentModule_ProvideOTPPresenterFactory(
        module, sessionProvider, mobileLoginUseCaseProvider, otpUseCaseProvider);
  }

  /**
   * Makes the same module call as get, but with already resolved objects instead of Provider
   * wrappers, and keeps the same null check.
   */
  public static OTPPresenter provideOTPPresenter(OTPFragmentModule instance,
      Session session,
      MobileLoginUseCase mobileLoginUseCase,
      OTPUseCase otpuseCase) {
    return Preconditions.checkNotNull(
        instance.provideOTPPresenter(session, mobileLoginUseCase, otpuseCase),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
