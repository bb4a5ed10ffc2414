/*
 * Fills the two injectable fields of a PendingDriverLoginActivity: the Session declared on its
 * base activity and the presenter declared on the activity itself. injectMembers reads one value
 * from each provider per call. If a provider is memoised, every activity gets the same object;
 * otherwise each call yields a fresh one. The static injectPresenter lets a component assign the
 * presenter directly, without building this injector.
 */
package sd.dispatch.pendingdrivers.otp;

import dagger.MembersInjector;

import javax.inject.Provider;

import sd.dispatch.application.Session;
import sd.dispatch.commons.BaseActivity_MembersInjector;

public final class PendingDriverLoginActivity_MembersInjector implements MembersInjector<PendingDriverLoginActivity> {
  private final Provider<Session> mSessionProvider;

  private final Provider<PendingDriverLoginPresenter> presenterProvider;

  public PendingDriverLoginActivity_MembersInjector(Provider<Session> mSessionProvider, Provider<PendingDriverLoginPresenter> presenterProvider) {
    this.mSessionProvider = mSessionProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PendingDriverLoginActivity> create(Provider<Session> mSessionProvider, Provider<PendingDriverLoginPresenter> presenterProvider) {
    return new PendingDriverLoginActivity_MembersInjector(mSessionProvider, presenterProvider);
  }

  @Override
  public void injectMembers(PendingDriverLoginActivity instance) {
    // The base-class field is set before the subclass field, matching the order a component's own
    // injection method uses.
    BaseActivity_MembersInjector.injectMSession(instance, mSessionProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(PendingDriverLoginActivity instance,
      PendingDriverLoginPresenter presenter) {
    instance.presenter = presenter;
  }
}
