/*
 * Two Session providers are held, one for the field inherited from BaseActivity and one for the
 * activity's own field. The two fields hold the same object only if both providers return the same
 * one. The inherited field is set through BaseActivity_MembersInjector before the activity's own
 * fields.
 */
package sd.dispatch.dispatches.details;

import dagger.MembersInjector;

import javax.inject.Provider;

import sd.dispatch.application.Session;
import sd.dispatch.commons.BaseActivity_MembersInjector;

/**
 * Injects the session into the base-activity field, then the presenter and the session into
 * DispatchDetailsActivity.
 */
public final class DispatchDetailsActivity_MembersInjector implements MembersInjector<DispatchDetailsActivity> {
  private final Provider<Session> mSessionProvider;

  private final Provider<DispatchDetailsPresenter> mPresenterProvider;

  private final Provider<Session> sessionProvider;

  public DispatchDetailsActivity_MembersInjector(
      Provider<Session> mSessionProvider,
      Provider<DispatchDetailsPresenter> mPresenterProvider,
      Provider<Session> sessionProvider) {
    this.mSessionProvider = mSessionProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.sessionProvider = sessionProvider;
  }

  /**
   * create and the constructor take the same three providers in the same order; swapping the two
   * Session providers would swap which field gets which.
   */
  public static MembersInjector<DispatchDetailsActivity> create(
      Provider<Session> mSessionProvider,
      Provider<DispatchDetailsPresenter> mPresenterProvider,
      Provider<Session> sessionProvider) {
    return new DispatchDetailsActivity_MembersInjector(mSessionProvider, mPresenterProvider, sessionProvider);
  }

  @Override
  public void injectMembers(DispatchDetailsActivity instance) {
    BaseActivity_MembersInjector.injectMSession(instance, mSessionProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
    injectSession(instance, sessionProvider.get());
  }

  public static void injectMPresenter(
      DispatchDetailsActivity instance, DispatchDetailsPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  /**
   * Set directly from this class, so session must be visible to this package in
   * DispatchDetailsActivity.
   */
  public static void injectSession(DispatchDetailsActivity instance, Session session) {
    instance.session = session;
  }
}
