/*
 * Fills the injected fields of a DispatchActivity that already exists. injectMembers first sets
 * the base-activity session field through BaseActivity_MembersInjector, then assigns mPresenter.
 * Each call takes new values from both providers, so injecting the same activity twice replaces
 * both fields.
 */
package sd.dispatch.dispatches.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

import sd.dispatch.application.Session;
import sd.dispatch.commons.BaseActivity_MembersInjector;

public final class DispatchActivity_MembersInjector implements MembersInjector<DispatchActivity> {
  private final Provider<Session> mSessionProvider;

  private final Provider<DispatchPresenter> mPresenterProvider;

  public DispatchActivity_MembersInjector(
      Provider<Session> mSessionProvider,
      Provider<DispatchPresenter> mPresenterProvider) {
    this.mSessionProvider = mSessionProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DispatchActivity> create(
      Provider<Session> mSessionProvider,
      Provider<DispatchPresenter> mPresenterProvider) {
    return new DispatchActivity_MembersInjector(mSessionProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(DispatchActivity instance) {
    BaseActivity_MembersInjector.injectMSession(instance, mSessionProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      DispatchActivity instance, DispatchPresenter mPresenter) {
    // Assigns the field directly, so mPresenter must be reachable from this package. No null check
    // is made here.
    instance.mPresenter = mPresenter;
  }
}
