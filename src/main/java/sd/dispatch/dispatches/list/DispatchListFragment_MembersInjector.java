/*
 * Fills the presenter, API endpoint and session fields of a DispatchListFragment, taking one value
 * from each Provider per injectMembers call and assigning it directly to the package-visible
 * field. create builds an instance from the three providers, and the static inject methods let
 * each field be set on its own.
 */
package sd.dispatch.dispatches.list;

import dagger.MembersInjector;

import javax.inject.Provider;

import sd.dispatch.application.ApiEndpoint;
import sd.dispatch.application.Session;

public final class DispatchListFragment_MembersInjector implements MembersInjector<DispatchListFragment> {
  /**
   * Providers are held rather than values, so nothing is obtained until injectMembers runs.
   */
  private final Provider<DispatchListPresenter> mPresenterProvider;

  private final Provider<ApiEndpoint> mApiEndpointProvider;

  private final Provider<Session> sessionProvider;

  public DispatchListFragment_MembersInjector(Provider<DispatchListPresenter> mPresenterProvider,
      Provider<ApiEndpoint> mApiEndpointProvider, Provider<Session> sessionProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mApiEndpointProvider = mApiEndpointProvider;
    this.sessionProvider = sessionProvider;
  }

  public static MembersInjector<DispatchListFragment> create(
      Provider<DispatchListPresenter> mPresenterProvider,
      Provider<ApiEndpoint> mApiEndpointProvider, Provider<Session> sessionProvider) {
    return new DispatchListFragment_MembersInjector(mPresenterProvider, mApiEndpointProvider, sessionProvider);
  }

  @Override
  public void injectMembers(DispatchListFragment instance) {
    // get is called on every injection, so whether instances are shared depends on each provider's
    // scope.
    injectMPresenter(instance, mPresenterProvider.get());
    injectMApiEndpoint(instance, mApiEndpointProvider.get());
    injectSession(instance, sessionProvider.get());
  }

  public static void injectMPresenter(DispatchListFragment instance,
      DispatchListPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMApiEndpoint(DispatchListFragment instance, ApiEndpoint mApiEndpoint) {
    instance.mApiEndpoint = mApiEndpoint;
  }

  public static void injectSession(DispatchListFragment instance, Session session) {
    instance.session = session;
  }
}
