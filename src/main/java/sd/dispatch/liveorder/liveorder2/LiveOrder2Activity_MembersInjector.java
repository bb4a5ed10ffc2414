/*
 * Populates the second live-order activity's fields from three Dagger providers. It follows the
 * same sequence as the sibling injector in this package: create wraps the providers, and
 * injectMembers writes the inherited session first, then the presenter, the locale helper and the
 * activity's own session. Both session fields are drawn from one provider, with a separate get()
 * call for each.
 */
package sd.dispatch.liveorder.liveorder2;

import dagger.MembersInjector;

import javax.inject.Provider;

import sd.dispatch.application.Session;
import sd.dispatch.application.utils.LocaleUtil;
import sd.dispatch.commons.BaseActivity_MembersInjector;
import sd.dispatch.liveorder.LiveOrderPresenter;

public final class LiveOrder2Activity_MembersInjector
    implements MembersInjector<LiveOrder2Activity> {
  /**
   * Serves two injection targets, the base activity's session field and this activity's session
   * field.
   */
  private final Provider<Session> mSessionAndSessionProvider;

  private final Provider<LiveOrderPresenter> presenterProvider;

  private final Provider<LocaleUtil> mLocaleUtilProvider;

  public LiveOrder2Activity_MembersInjector(
      Provider<Session> mSessionAndSessionProvider,
      Provider<LiveOrderPresenter> presenterProvider,
      Provider<LocaleUtil> mLocaleUtilProvider) {
    this.mSessionAndSessionProvider = mSessionAndSessionProvider;
    this.presenterProvider = presenterProvider;
    this.mLocaleUtilProvider = mLocaleUtilProvider;
  }

  public static MembersInjector<LiveOrder2Activity> create(
      Provider<Session> mSessionAndSessionProvider,
      Provider<LiveOrderPresenter> presenterProvider,
      Provider<LocaleUtil> mLocaleUtilProvider) {
    return new LiveOrder2Activity_MembersInjector(
        mSessionAndSessionProvider, presenterProvider, mLocaleUtilProvider);
  }

  @Override
  public void injectMembers(LiveOrder2Activity instance) {
    // The inherited field is written before the subclass fields, matching the class hierarchy from
    // superclass down.
    BaseActivity_MembersInjector.injectMSession(instance, mSessionAndSessionProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectMLocaleUtil(instance, mLocaleUtilProvider.get());
    // This second get() may return a new Session or the same one, depending on the binding's scope
    // in the component.
    injectSession(instance, mSessionAndSessionProvider.get());
  }

  /**
   * Direct field assignment, so presenter cannot be private on the activity; callers may pass any
   * instance, including one not taken from a provider.
   */
  public static void injectPresenter(LiveOrder2Activity instance, LiveOrderPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectMLocaleUtil(LiveOrder2Activity instance, LocaleUtil mLocaleUtil) {
    instance.mLocaleUtil = mLocaleUtil;
  }

  public static void injectSession(LiveOrder2Activity instance, Session session) {
    instance.session = session;
  }
}
