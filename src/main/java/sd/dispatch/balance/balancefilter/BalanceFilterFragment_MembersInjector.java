/*
 * Sets a BalanceFilterFragment's presenter and then its session, each taken fresh from its
 * provider on every injectMembers call; unlike the activity injector there is no inherited field
 * to fill first.
 */
package sd.dispatch.balance.balancefilter;

import dagger.MembersInjector;

import javax.inject.Provider;

import sd.dispatch.application.Session;

public final class BalanceFilterFragment_MembersInjector
    implements MembersInjector<BalanceFilterFragment> {
  private final Provider<BalanceFilterPresenter> presenterProvider;

  private final Provider<Session> sessionProvider;

  public BalanceFilterFragment_MembersInjector(
      Provider<BalanceFilterPresenter> presenterProvider, Provider<Session> sessionProvider) {
    this.presenterProvider = presenterProvider;
    this.sessionProvider = sessionProvider;
  }

  public static MembersInjector<BalanceFilterFragment> create(
      Provider<BalanceFilterPresenter> presenterProvider, Provider<Session> sessionProvider) {
    return new BalanceFilterFragment_MembersInjector(presenterProvider, sessionProvider);
  }

  @Override
  public void injectMembers(BalanceFilterFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectSession(instance, sessionProvider.get());
  }

  /**
   * Both static setters write fields directly, so those fields must not be made private; each can
   * also be called on its own to set one field.
   */
  public static void injectPresenter(
      BalanceFilterFragment instance, BalanceFilterPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectSession(BalanceFilterFragment instance, Session session) {
    instance.session = session;
  }
}
