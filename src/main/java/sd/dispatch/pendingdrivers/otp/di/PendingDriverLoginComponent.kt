/*
 * Dagger component that injects PendingDriverLoginActivity from PendingDriverLoginModule in
 * PerActivity scope, taking shared bindings from AppComponent.
 */
package sd.dispatch.pendingdrivers.otp.di

import dagger.Component
import sd.dispatch.application.di.AppComponent
import sd.dispatch.application.di.PerActivity
import sd.dispatch.pendingdrivers.otp.PendingDriverLoginActivity

@PerActivity
@Component(modules = [PendingDriverLoginModule::class], dependencies = [AppComponent::class])
interface PendingDriverLoginComponent {
    fun inject(activity: PendingDriverLoginActivity)
}
