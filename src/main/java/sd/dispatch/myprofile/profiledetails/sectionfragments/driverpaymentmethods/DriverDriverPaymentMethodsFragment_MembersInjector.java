package sd.dispatch.myprofile.profiledetails.sectionfragments.driverpaymentmethods;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter on the payment methods fragment from the given provider.
 */
public final class DriverDriverPaymentMethodsFragment_MembersInjector
    implements MembersInjector<DriverDriverPaymentMethodsFragment> {
  private final Provider<DriverPaymentMethodsPresenter> presenterDriverProvider;

  public DriverDriverPaymentMethodsFragment_MembersInjector(
      Provider<DriverPaymentMethodsPresenter> presenterDriverProvider) {
    this.presenterDriverProvider = presenterDriverProvider;
  }

  public static MembersInjector<DriverDriverPaymentMethodsFragment> create(
      Provider<DriverPaymentMethodsPresenter> presenterDriverProvider) {
    return new DriverDriverPaymentMethodsFragment_MembersInjector(presenterDriverProvider);
  }

  @Override
  public void injectMembers(DriverDriverPaymentMethodsFragment instance) {
    // One get() runs on each injection, so whether the presenter is shared depends on the
    // provider's scoping.
    injectPresenterDriver(instance, presenterDriverProvider.get());
  }

  /**
   * Writes the field directly, so presenterDriver must stay visible to this package.
   */
  public static void injectPresenterDriver(DriverDriverPaymentMethodsFragment instance,
      DriverPaymentMethodsPresenter presenterDriver) {
    instance.presenterDriver = presenterDriver;
  }
}
