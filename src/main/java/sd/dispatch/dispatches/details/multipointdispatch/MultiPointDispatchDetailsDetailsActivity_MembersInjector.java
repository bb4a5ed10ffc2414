/*
 * Dagger members injector for the multipoint details screen. Each injectMembers call pulls a fresh
 * value from both providers. It writes the session through BaseActivity_MembersInjector and the
 * presenter through this class's own static setter, which DaggerMultiPointDispatchDetailsComponent
 * also calls directly.
 */
package sd.dispatch.dispatches.details.multipointdispatch;

import dagger.MembersInjector;

import javax.inject.Provider;

import sd.dispatch.application.Session;
import sd.dispatch.commons.BaseActivity_MembersInjector;

/**
 * Fills the fields of an already-created activity: the base class's session first, then this
 * screen's presenter.
 */
public final class MultiPointDispatchDetailsDetailsActivity_MembersInjector
    implements MembersInjector<MultiPointDispatchDetailsDetailsActivity> {
  private final Provider<Session> mSessionProvider;

  private final Provider<MultiPointDispatchDetailsPresenter> presenterProvider;

  public MultiPointDispatchDetailsDetailsActivity_MembersInjector(
      Provider<Session> mSessionProvider,
      Provider<MultiPointDispatchDetailsPresenter> presenterProvider) {
    this.mSessionProvider = mSessionProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MultiPointDispatchDetailsDetailsActivity> create(
      Provider<Session> mSessionProvider,
      Provider<MultiPointDispatchDetailsPresenter> presenterProvider) {
    return new MultiPointDispatchDetailsDetailsActivity_MembersInjector(mSessionProvider, presenterProvider);
  }

  @Override
  public void injectMembers(MultiPointDispatchDetailsDetailsActivity instance) {
    // Whether the same session comes back on each call depends only on the provider handed to
    // create; nothing is cached here.
    BaseActivity_MembersInjector.injectMSession(instance, mSessionProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static so that callers without an injector instance can set the field, as the generated
   * component does. Assigning the field directly needs it to be visible within this package.
   */
  public static void injectPresenter(
      MultiPointDispatchDetailsDetailsActivity instance, MultiPointDispatchDetailsPresenter presenter) {
    instance.presenter = presenter;
  }
}
