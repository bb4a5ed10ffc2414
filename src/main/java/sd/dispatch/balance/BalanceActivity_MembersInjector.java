/*
 * Fills the injected fields of a BalanceActivity from two providers: first the session field it
 * inherits through BaseActivity_MembersInjector, then its own presenter and session fields.
 * Session is requested from its provider twice, once per field, so whether both fields share one
 * instance depends on how that provider is scoped.
 */
package sd.dispatch.balance;

import dagger.MembersInjector;

import javax.inject.Provider;

import sd.dispatch.application.Session;
import sd.dispatch.commons.BaseActivity_MembersInjector;

public final class BalanceActivity_MembersInjector implements MembersInjector<BalanceActivity> {
  private final Provider<Session> sessionProvider;

  private final Provider<BalancePresenter> presenterProvider;

  public BalanceActivity_MembersInjector(
      Provider<Session> sessionProvider, Provider<BalancePresenter> presenterProvider) {
    this.sessionProvider = sessionProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BalanceActivity> create(
      Provider<Session> sessionProvider, Provider<BalancePresenter> presenterProvider) {
    return new BalanceActivity_MembersInjector(sessionProvider, presenterProvider);
  }

  @Override
  public void injectMembers(BalanceActivity instance) {
    BaseActivity_MembersInjector.injectMSession(instance, sessionProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectSession(instance, sessionProvider.get());
  }

  /**
   * Assigns the field directly, so presenter must stay non-private and reachable from this
   * package.
   */
  public static void injectPresenter(BalanceActivity instance, BalancePresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectSession(BalanceActivity instance, Session session) {
    instance.session = session;
  }
}
