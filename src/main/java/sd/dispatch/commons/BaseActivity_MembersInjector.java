/*
 * Injects a BaseActivity by asking the Session provider once per injectMembers call and writing
 * the protected field directly. A private field could not be written from this class.
 */
package sd.dispatch.commons;

import dagger.MembersInjector;

import javax.inject.Provider;

import sd.dispatch.application.Session;

/**
 * Sets the session field of a BaseActivity; the component decides whether the session is shared.
 */
public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<Session> mSessionProvider;

  public BaseActivity_MembersInjector(Provider<Session> mSessionProvider) {
    this.mSessionProvider = mSessionProvider;
  }

  public static MembersInjector<BaseActivity> create(Provider<Session> mSessionProvider) {
    return new BaseActivity_MembersInjector(mSessionProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    injectMSession(instance, mSessionProvider.get());
  }

  public static void injectMSession(BaseActivity instance, Session mSession) {
    instance.mSession = mSession;
  }
}
