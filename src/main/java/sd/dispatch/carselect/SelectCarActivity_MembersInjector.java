/*
 * Fills the injectable fields of a SelectCarActivity from two providers: the session goes through
 * the base-activity injector and the presenter is assigned directly. Each injectMembers call asks
 * both providers again, so whether the same objects come back depends on how those providers are
 * scoped.
 */
package sd.dispatch.carselect;

import dagger.MembersInjector;

import javax.inject.Provider;

import sd.dispatch.application.Session;
import sd.dispatch.commons.BaseActivity_MembersInjector;

public final class SelectCarActivity_MembersInjector implements MembersInjector<SelectCarActivity> {
  private final Provider<Session> mSessionProvider;

  private final Provider<SelectCarPresenter> presenterProvider;

  public SelectCarActivity_MembersInjector(Provider<Session> mSessionProvider, Provider<SelectCarPresenter> presenterProvider) {
    this.mSessionProvider = mSessionProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SelectCarActivity> create(Provider<Session> mSessionProvider,
      Provider<SelectCarPresenter> presenterProvider) {
    return new SelectCarActivity_MembersInjector(mSessionProvider, presenterProvider);
  }

  /**
   * The session is set before the presenter; each value is read from its provider at the moment of
   * injection, not when this injector is built.
   */
  @Override
  public void injectMembers(SelectCarActivity instance) {
    BaseActivity_MembersInjector.injectMSession(instance, mSessionProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the activity field directly, so that field must stay non-private. Being static, it lets
   * a component inject the presenter without holding an injector instance.
   */
  public static void injectPresenter(SelectCarActivity instance, SelectCarPresenter presenter) {
    instance.presenter = presenter;
  }
}
