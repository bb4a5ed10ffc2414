/*
 * Wraps the module's provideSmsVerificationFragmentPresenter as a Factory. It holds four providers
 * and, on each get, pulls one value from each and passes all four with the module into the static
 * method. The static method throws NullPointerException if the module returns null. The component
 * wraps this factory in DoubleCheck, so in practice it runs once per component.
 */
package sd.dispatch.login.smsverification.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.dispatch.application.Session;
import sd.dispatch.domain.user.MobileLoginUseCase;
import sd.dispatch.domain.user.OTPUseCase;
import sd.dispatch.login.smsverification.SmsVerificationFragmentPresenter;
import sd.dispatch.login.smsverification.SmsVerificationFragmentView;

public final class SmsVerificationFragmentModule_ProvideSmsVerificationFragmentPresenterFactory
    implements Factory<SmsVerificationFragmentPresenter> {
  private final SmsVerificationFragmentModule module;

  /**
   * Supplies the view; in the component this resolves to the same fragment that receives the
   * presenter.
   */
  private final Provider<SmsVerificationFragmentView> viewProvider;

  private final Provider<OTPUseCase> otpUseCaseProvider;

  private final Provider<MobileLoginUseCase> mobileLoginUseCaseProvider;

  /**
   * In the component this is the parent-backed adapter, so each get here asks the parent for its
   * Session.
   */
  private final Provider<Session> sessionProvider;

  public SmsVerificationFragmentModule_ProvideSmsVerificationFragmentPresenterFactory(
      SmsVerificationFragmentModule module,
      Provider<SmsVerificationFragmentView> viewProvider,
      Provider<OTPUseCase> otpUseCaseProvider,
      Provider<MobileLoginUseCase> mobileLoginUseCaseProvider,
      Provider<Session> sessionProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.otpUseCaseProvider = otpUseCaseProvider;
    this.mobileLoginUseCaseProvider = mobileLoginUseCaseProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public SmsVerificationFragmentPresenter get() {
    // Providers are read in parameter order: view, OTP use case, mobile-login use case, then
    // session. A failure in an earlier one stops the later ones from being asked, and no presenter
    // is built.
    return provideSmsVerificationFragmentPresenter(
        module,
        viewProvider.get(),
        otpUseCaseProvider.get(),
        mobileLoginUseCaseProvider.get(),
        sessionProvider.get());
  }

  public static SmsVerificationFragmentModule_ProvideSmsVerificationFragmentPresenterFactory create(
      SmsVerificationFragmentModule module,
      Provider<SmsVerificationFragmentView> viewProvider,
      Provider<OTPUseCase> otpUseCaseProvider,
      Provider<MobileLoginUseCase> mobileLoginUseCaseProvider,
      Provider<Session> sessionProvider) {
    return new SmsVerificationFragmentModule_ProvideSmsVerificationFragmentPresenterFactory(
        module,
        viewProvider,
        otpUseCaseProvider,
        mobileLoginUseCaseProvider,
        sessionProvider);
  }

  /**
   * Parameter names here are short, but they map one to one onto the module method's view, OTP use
   * case, mobile-login use case and session, in that order.
   */
  public static SmsVerificationFragmentPresenter provideSmsVerificationFragmentPresenter(
      SmsVerificationFragmentModule instance,
      SmsVerificationFragmentView view,
      OTPUseCase otpuc,
      MobileLoginUseCase mluc,
      Session session) {
    return Preconditions.checkNotNull(
        instance.provideSmsVerificationFragmentPresenter(view, otpuc, mluc, session),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
