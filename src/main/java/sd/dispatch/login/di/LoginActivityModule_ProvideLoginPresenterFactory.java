/*
 * Builds a LoginPresenter on demand from a LoginActivityModule and three providers. Each get pulls
 * the view, the OTP use case and the session, in that order, then hands them to the module method.
 * It keeps no instance itself, so each get makes a new presenter. The login component wraps it in
 * DoubleCheck to get one presenter per component.
 */
package sd.dispatch.login.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sd.dispatch.application.Session;
import sd.dispatch.domain.user.OTPUseCase;
import sd.dispatch.login.LoginPresenter;
import sd.dispatch.login.LoginView;

public final class LoginActivityModule_ProvideLoginPresenterFactory implements Factory<LoginPresenter> {
  private final LoginActivityModule module;

  private final Provider<LoginView> viewProvider;

  private final Provider<OTPUseCase> otpUseCaseProvider;

  private final Provider<Session> sessionProvider;

  public LoginActivityModule_ProvideLoginPresenterFactory(LoginActivityModule module,
                                                          Provider<LoginView> viewProvider,
                                                          Provider<OTPUseCase> otpUseCaseProvider,
                                                          Provider<Session> sessionProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.otpUseCaseProvider = otpUseCaseProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public LoginPresenter get() {
    // Argument order fixes the order of provider calls. The view is fetched before the OTP use
    // case, which may build the whole repository chain, and the session comes last.
    return provideLoginPresenter(module, viewProvider.get(), otpUseCaseProvider.get(), sessionProvider.get());
  }

  public static LoginActivityModule_ProvideLoginPresenterFactory create(
      LoginActivityModule module, Provider<LoginView> viewProvider,
      Provider<OTPUseCase> otpUseCaseProvider,
      Provider<Session> sessionProvider) {
    return new LoginActivityModule_ProvideLoginPresenterFactory(module, viewProvider, otpUseCaseProvider,      sessionProvider);
  }

  /**
   * A null result from the module throws NullPointerException here instead of reaching an injected
   * field.
   */
  public static LoginPresenter provideLoginPresenter(LoginActivityModule instance,
                                                     LoginView loginView, OTPUseCase otpUseCase, Session session) {
    return Preconditions.checkNotNull(instance.provideLoginPresenter(loginView, otpUseCase, session), "Cannot return null from a non-@Nullable @Provides method");
  }
}
