/*
 * Fills the injectable fields of a PlacePickerActivity: the session field declared on the base
 * activity, which is set through BaseActivity_MembersInjector, and the activity's own presenter
 * field.
 */
package sd.dispatch.placepicker;

import dagger.MembersInjector;

import javax.inject.Provider;

import sd.dispatch.application.Session;
import sd.dispatch.commons.BaseActivity_MembersInjector;

public final class PlacePickerActivity_MembersInjector implements MembersInjector<PlacePickerActivity> {
  private final Provider<Session> mSessionProvider;

  private final Provider<PlacePickerPresenter> presenterProvider;

  public PlacePickerActivity_MembersInjector(Provider<Session> mSessionProvider,
      Provider<PlacePickerPresenter> presenterProvider) {
    this.mSessionProvider = mSessionProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PlacePickerActivity> create(
      Provider<Session> mSessionProvider, Provider<PlacePickerPresenter> presenterProvider) {
    return new PlacePickerActivity_MembersInjector(mSessionProvider, presenterProvider);
  }

  @Override
  public void injectMembers(PlacePickerActivity instance) {
    // The base-class session is set before the presenter. Each call pulls fresh values from both
    // providers.
    BaseActivity_MembersInjector.injectMSession(instance, mSessionProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes straight to the field, so presenter must stay visible within this package. No null
   * check is made here.
   */
  public static void injectPresenter(PlacePickerActivity instance,
      PlacePickerPresenter presenter) {
    instance.presenter = presenter;
  }
}
