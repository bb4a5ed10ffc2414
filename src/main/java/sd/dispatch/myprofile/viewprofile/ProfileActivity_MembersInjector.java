/*
 * Gives a ProfileActivity its Session by taking a value from the provider on each injection and
 * passing it to the BaseActivity helper, which sets the inherited field.
 */
package sd.dispatch.myprofile.viewprofile;

import dagger.MembersInjector;

import javax.inject.Provider;

import sd.dispatch.application.Session;
import sd.dispatch.commons.BaseActivity_MembersInjector;

public final class ProfileActivity_MembersInjector
    implements MembersInjector<ProfileActivity> {
  private final Provider<Session> mSessionProvider;

  public ProfileActivity_MembersInjector(Provider<Session> mSessionProvider) {
    this.mSessionProvider = mSessionProvider;
  }

  public static MembersInjector<ProfileActivity> create(Provider<Session> mSessionProvider) {
    return new ProfileActivity_MembersInjector(mSessionProvider);
  }

  @Override
  public void injectMembers(ProfileActivity instance) {
    // The provider is called once for each injected instance; whether those values are shared
    // depends on the provider's binding.
    BaseActivity_MembersInjector.injectMSession(instance, mSessionProvider.get());
  }
}
