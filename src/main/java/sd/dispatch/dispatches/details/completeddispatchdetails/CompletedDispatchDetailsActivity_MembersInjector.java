/*
 * Fills the session and presenter fields of a CompletedDispatchDetailsActivity from two providers,
 * pulling a fresh value from each provider on every injectMembers call. The session goes through
 * BaseActivity_MembersInjector and the presenter through the static injectPresenter helper, which
 * callers can also use directly with a presenter they already hold.
 */
package sd.dispatch.dispatches.details.completeddispatchdetails;

import dagger.MembersInjector;

import javax.inject.Provider;

import sd.dispatch.application.Session;
import sd.dispatch.commons.BaseActivity_MembersInjector;

public final class CompletedDispatchDetailsActivity_MembersInjector
    implements MembersInjector<CompletedDispatchDetailsActivity> {
  private final Provider<Session> mSessionProvider;

  private final Provider<DispatchDetailsPresenter> presenterProvider;

  public CompletedDispatchDetailsActivity_MembersInjector(
      Provider<Session> mSessionProvider,
      Provider<DispatchDetailsPresenter> presenterProvider) {
    this.mSessionProvider = mSessionProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CompletedDispatchDetailsActivity> create(
      Provider<Session> mSessionProvider,
      Provider<DispatchDetailsPresenter> presenterProvider) {
    return new CompletedDispatchDetailsActivity_MembersInjector(mSessionProvider, presenterProvider);
  }

  @Override
  public void injectMembers(CompletedDispatchDetailsActivity instance) {
    BaseActivity_MembersInjector.injectMSession(instance, mSessionProvider.get());
    // Whether the activity gets a shared or a new presenter depends only on how presenterProvider
    // caches, since this class keeps nothing between calls.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      CompletedDispatchDetailsActivity instance, DispatchDetailsPresenter presenter) {
    instance.presenter = presenter;
  }
}
