/*
 * Fills a LiveOrderActivity's injected fields from three providers. Members are set in a fixed
 * order: first the base activity's session field, through BaseActivity_MembersInjector, then the
 * presenter, the locale utility and the activity's own session field. The static inject methods
 * set one field each, so a caller can assign a single field without building the injector.
 */
package sd.dispatch.liveorder;

import dagger.MembersInjector;

import javax.inject.Provider;

import sd.dispatch.application.Session;
import sd.dispatch.application.utils.LocaleUtil;
import sd.dispatch.commons.BaseActivity_MembersInjector;

public final class LiveOrderActivity_MembersInjector implements MembersInjector<LiveOrderActivity> {
  private final Provider<Session> sessionProvider;

  private final Provider<LiveOrderPresenter> presenterProvider;

  private final Provider<LocaleUtil> mLocaleUtilProvider;

  public LiveOrderActivity_MembersInjector(Provider<Session> sessionProvider, Provider<LiveOrderPresenter> presenterProvider, Provider<LocaleUtil> mLocaleUtilProvider) {
    this.sessionProvider = sessionProvider;
    this.presenterProvider = presenterProvider;
    this.mLocaleUtilProvider = mLocaleUtilProvider;
  }

  /**
   * Builds a new injector on each call; it keeps the three providers and reads them only when
   * injectMembers runs.
   */
  public static MembersInjector<LiveOrderActivity> create(Provider<Session> sessionProvider,
      Provider<LiveOrderPresenter> presenterProvider, Provider<LocaleUtil> mLocaleUtilProvider) {
    return new LiveOrderActivity_MembersInjector(sessionProvider, presenterProvider, mLocaleUtilProvider);
  }

  @Override
  public void injectMembers(LiveOrderActivity instance) {
    BaseActivity_MembersInjector.injectMSession(instance, sessionProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectMLocaleUtil(instance, mLocaleUtilProvider.get());
    // sessionProvider.get() is called a second time here. Whether this field and the base
    // activity's field hold the same Session therefore depends on how that provider is scoped.
    injectSession(instance, sessionProvider.get());
  }

  public static void injectPresenter(LiveOrderActivity instance, LiveOrderPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectMLocaleUtil(LiveOrderActivity instance, LocaleUtil mLocaleUtil) {
    instance.mLocaleUtil = mLocaleUtil;
  }

  public static void injectSession(LiveOrderActivity instance, Session session) {
    instance.session = session;
  }
}
