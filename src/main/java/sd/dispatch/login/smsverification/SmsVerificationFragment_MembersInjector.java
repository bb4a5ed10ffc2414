/*
 * Fills the fragment's two @Inject fields from providers: injectMembers takes one value from each
 * provider per call and assigns session, then mPresenter, through static setters. The setters
 * write the fragment's package-private fields directly, so this class must share the fragment's
 * package.
 */
package sd.dispatch.login.smsverification;

import dagger.MembersInjector;

import javax.inject.Provider;

import sd.dispatch.application.Session;

public final class SmsVerificationFragment_MembersInjector implements MembersInjector<SmsVerificationFragment> {
  private final Provider<Session> sessionProvider;

  private final Provider<SmsVerificationFragmentPresenter> mPresenterProvider;

  public SmsVerificationFragment_MembersInjector(
      Provider<Session> sessionProvider,
      Provider<SmsVerificationFragmentPresenter> mPresenterProvider) {
    this.sessionProvider = sessionProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SmsVerificationFragment> create(
      Provider<Session> sessionProvider,
      Provider<SmsVerificationFragmentPresenter> mPresenterProvider) {
    return new SmsVerificationFragment_MembersInjector(sessionProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(SmsVerificationFragment instance) {
    // Each call asks the providers again; whether it gets a shared instance depends on the
    // providers' scope.
    injectSession(instance, sessionProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectSession(SmsVerificationFragment instance, Session session) {
    instance.session = session;
  }

  public static void injectMPresenter(SmsVerificationFragment instance,
      SmsVerificationFragmentPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
