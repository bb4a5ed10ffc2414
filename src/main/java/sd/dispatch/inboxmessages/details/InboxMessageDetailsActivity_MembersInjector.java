/*
 * Injects the two dependencies an InboxMessageDetailsActivity needs. The Session field declared on
 * its base activity is set through BaseActivity_MembersInjector, and the activity's own presenter
 * is set here. Each injectMembers call takes a fresh value from both providers.
 */
package sd.dispatch.inboxmessages.details;

import dagger.MembersInjector;

import javax.inject.Provider;

import sd.dispatch.application.Session;
import sd.dispatch.commons.BaseActivity_MembersInjector;

public final class InboxMessageDetailsActivity_MembersInjector implements MembersInjector<InboxMessageDetailsActivity> {
  private final Provider<Session> mSessionProvider;

  private final Provider<InboxMessageDetailsPresenter> presenterProvider;

  public InboxMessageDetailsActivity_MembersInjector(Provider<Session> mSessionProvider,
      Provider<InboxMessageDetailsPresenter> presenterProvider) {
    this.mSessionProvider = mSessionProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<InboxMessageDetailsActivity> create(
      Provider<Session> mSessionProvider,
      Provider<InboxMessageDetailsPresenter> presenterProvider) {
    return new InboxMessageDetailsActivity_MembersInjector(mSessionProvider, presenterProvider);
  }

  @Override
  public void injectMembers(InboxMessageDetailsActivity instance) {
    // The base-class field is filled before the subclass presenter. Both are set before
    // injectMembers returns, so the activity must not use either one until injection has run.
    BaseActivity_MembersInjector.injectMSession(instance, mSessionProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(InboxMessageDetailsActivity instance,
      InboxMessageDetailsPresenter presenter) {
    instance.presenter = presenter;
  }
}
