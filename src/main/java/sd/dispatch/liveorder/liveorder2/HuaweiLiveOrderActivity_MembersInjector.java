/*
 * Fills the injectable fields of the live-order activity from three Dagger providers. The create
 * factory builds the injector, and injectMembers then takes one value from each provider and
 * writes it through the static inject methods, starting with the field the base activity declares.
 * The Session provider is read twice, once for the inherited field and once for the activity's own
 * session field.
 */
package sd.dispatch.liveorder.liveorder2;

import dagger.MembersInjector;

import javax.inject.Provider;

import sd.dispatch.application.Session;
import sd.dispatch.application.utils.LocaleUtil;
import sd.dispatch.commons.BaseActivity_MembersInjector;
import sd.dispatch.liveorder.LiveOrderPresenter;

public final class HuaweiLiveOrderActivity_MembersInjector
    implements MembersInjector<HuaweiLiveOrderActivity> {
  /**
   * Single source for two fields: the session field inherited from the base activity and the
   * session field declared on this activity.
   */
  private final Provider<Session> mSessionAndSessionProvider;

  private final Provider<LiveOrderPresenter> presenterProvider;

  private final Provider<LocaleUtil> mLocaleUtilProvider;

  public HuaweiLiveOrderActivity_MembersInjector(
      Provider<Session> mSessionAndSessionProvider,
      Provider<LiveOrderPresenter> presenterProvider,
      Provider<LocaleUtil> mLocaleUtilProvider) {
    this.mSessionAndSessionProvider = mSessionAndSessionProvider;
    this.presenterProvider = presenterProvider;
    this.mLocaleUtilProvider = mLocaleUtilProvider;
  }

  public static MembersInjector<HuaweiLiveOrderActivity> create(
      Provider<Session> mSessionAndSessionProvider,
      Provider<LiveOrderPresenter> presenterProvider,
      Provider<LocaleUtil> mLocaleUtilProvider) {
    return new HuaweiLiveOrderActivity_MembersInjector(
        mSessionAndSessionProvider, presenterProvider, mLocaleUtilProvider);
  }

  @Override
  public void injectMembers(HuaweiLiveOrderActivity instance) {
    // The base-class field is set first, so the superclass part of the activity is populated
    // before the subclass's own fields.
    BaseActivity_MembersInjector.injectMSession(instance, mSessionAndSessionProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectMLocaleUtil(instance, mLocaleUtilProvider.get());
    // get() is called a second time rather than reusing the earlier value, so whether both fields
    // hold one object depends on how the Session binding is scoped.
    injectSession(instance, mSessionAndSessionProvider.get());
  }

  /**
   * Assigns the field directly, which requires the activity's field to be visible to this package;
   * it can also be called on its own with a ready value.
   */
  public static void injectPresenter(
      HuaweiLiveOrderActivity instance, LiveOrderPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectMLocaleUtil(HuaweiLiveOrderActivity instance, LocaleUtil mLocaleUtil) {
    instance.mLocaleUtil = mLocaleUtil;
  }

  public static void injectSession(HuaweiLiveOrderActivity instance, Session session) {
    instance.session = session;
  }
}
