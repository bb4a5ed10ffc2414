/*
 * Fills the injectable fields of an AddDestinationsPointActivity: the session field, through
 * BaseActivity_MembersInjector, and the presenter field. A caller builds it with create from two
 * providers. Each injectMembers call takes one value from each provider, so whether activities
 * share a presenter depends only on how those providers were wrapped.
 */
package sd.dispatch.home.targetdestinations.pointpicker;

import dagger.MembersInjector;

import javax.inject.Provider;

import sd.dispatch.application.Session;
import sd.dispatch.commons.BaseActivity_MembersInjector;

public final class AddDestinationsPointActivity_MembersInjector implements MembersInjector<AddDestinationsPointActivity> {
  private final Provider<Session> mSessionProvider;

  private final Provider<AddDestinationPointPresenter> presenterProvider;

  public AddDestinationsPointActivity_MembersInjector(Provider<Session> mSessionProvider,
      Provider<AddDestinationPointPresenter> presenterProvider) {
    this.mSessionProvider = mSessionProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AddDestinationsPointActivity> create(
      Provider<Session> mSessionProvider,
      Provider<AddDestinationPointPresenter> presenterProvider) {
    return new AddDestinationsPointActivity_MembersInjector(mSessionProvider, presenterProvider);
  }

  @Override
  public void injectMembers(AddDestinationsPointActivity instance) {
    // The base-class session is set before the presenter, and each provider's get runs once per
    // call.
    BaseActivity_MembersInjector.injectMSession(instance, mSessionProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(AddDestinationsPointActivity instance,
      AddDestinationPointPresenter presenter) {
    // Writes the field directly, so the field must be reachable from this package; the static form
    // lets a component set the presenter without building this injector.
    instance.presenter = presenter;
  }
}
