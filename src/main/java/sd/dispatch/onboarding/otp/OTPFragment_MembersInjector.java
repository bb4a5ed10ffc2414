/*
 * Puts an OTPPresenter into the presenter field of an OTPFragment, either from the stored provider
 * through injectMembers or directly through the static injectPresenter.
 */
package sd.dispatch.onboarding.otp;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OTPFragment_MembersInjector implements MembersInjector<OTPFragment> {
  private final Provider<OTPPresenter> presenterProvider;

  public OTPFragment_MembersInjector(Provider<OTPPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OTPFragment> create(Provider<OTPPresenter> presenterProvider) {
    return new OTPFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OTPFragment instance) {
    // Writes the field directly, so presenter cannot be private. Each call asks the provider
    // again.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(OTPFragment instance, OTPPresenter presenter) {
    instance.presenter = presenter;
  }
}
