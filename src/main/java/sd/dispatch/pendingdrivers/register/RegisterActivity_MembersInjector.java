/*
 * Injects RegisterActivity's dependencies: each injectMembers call takes a Session and a
 * RegisterPresenter from their providers and stores them on the given activity, the session
 * through the base activity's injector and the presenter directly through injectMPresenter.
 */
package sd.dispatch.pendingdrivers.register;

import dagger.MembersInjector;

import javax.inject.Provider;

import sd.dispatch.application.Session;
import sd.dispatch.commons.BaseActivity_MembersInjector;

public final class RegisterActivity_MembersInjector implements MembersInjector<RegisterActivity> {
  private final Provider<Session> mSessionProvider;

  private final Provider<RegisterPresenter> mPresenterProvider;

  public RegisterActivity_MembersInjector(
      Provider<Session> mSessionProvider, Provider<RegisterPresenter> mPresenterProvider) {
    this.mSessionProvider = mSessionProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RegisterActivity> create(
      Provider<Session> mSessionProvider, Provider<RegisterPresenter> mPresenterProvider) {
    return new RegisterActivity_MembersInjector(mSessionProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(RegisterActivity instance) {
    // Session goes through BaseActivity_MembersInjector, which owns that injection, while the
    // presenter is assigned here; both providers are queried on every call.
    BaseActivity_MembersInjector.injectMSession(instance, mSessionProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(RegisterActivity instance, RegisterPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
