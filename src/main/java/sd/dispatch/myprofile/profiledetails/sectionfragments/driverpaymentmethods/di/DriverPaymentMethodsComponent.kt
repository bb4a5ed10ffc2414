package sd.dispatch.myprofile.profiledetails.sectionfragments.driverpaymentmethods.di

import dagger.Component
import sd.dispatch.application.di.AppComponent
import sd.dispatch.application.di.PerActivity
import sd.dispatch.myprofile.profiledetails.sectionfragments.driverpaymentmethods.DriverPaymentMethodsFragment

/**
 * Dependency injection component for the Driver Payment Methods module.
 *
 * @see [DriverPaymentMethodsModule]
 * @see [DriverPaymentMethodsFragment]
 */
@PerActivity
@Component(dependencies = [(AppComponent::class)], modules = [(DriverPaymentMethodsModule::class)])
interface DriverPaymentMethodsComponent {
    /**
     * Injects dependencies to [DriverPaymentMethodsFragment].
     */
    fun inject(fragment: DriverPaymentMethodsFragment)
}
