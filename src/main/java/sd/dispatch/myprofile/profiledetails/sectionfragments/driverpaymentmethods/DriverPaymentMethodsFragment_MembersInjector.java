/*
 * Sets the fragment's presenter from a Provider: injectMembers resolves the provider once for each
 * fragment it injects, and the static injectPresenter lets code that already holds a presenter
 * assign it without going through a Provider.
 */
package sd.dispatch.myprofile.profiledetails.sectionfragments.driverpaymentmethods;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter on the payment methods fragment from the given provider.
 */
public final class DriverPaymentMethodsFragment_MembersInjector
    implements MembersInjector<DriverPaymentMethodsFragment> {
  /**
   * The provider is held rather than resolved in the constructor, so no presenter is created until
   * a fragment is actually injected.
   */
  private final Provider<DriverPaymentMethodsPresenter> presenterProvider;

  public DriverPaymentMethodsFragment_MembersInjector(
      Provider<DriverPaymentMethodsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DriverPaymentMethodsFragment> create(
      Provider<DriverPaymentMethodsPresenter> presenterProvider) {
    return new DriverPaymentMethodsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DriverPaymentMethodsFragment instance) {
    // One get() runs on each injection, so whether the presenter is shared depends on the
    // provider's scoping.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the field directly, so presenter must stay visible to this package.
   */
  public static void injectPresenter(DriverPaymentMethodsFragment instance,
      DriverPaymentMethodsPresenter presenter) {
    instance.presenter = presenter;
  }
}
