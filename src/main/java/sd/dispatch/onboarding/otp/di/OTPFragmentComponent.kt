/*
 * Dagger component that injects OTPFragment at activity scope. The Retrofit, error-body converter
 * and Session that OTPFragmentModule needs, but does not provide, come from AppComponent.
 */
package sd.dispatch.onboarding.otp.di

import dagger.Component

import sd.dispatch.application.di.AppComponent
import sd.dispatch.application.di.PerActivity
import sd.dispatch.onboarding.otp.OTPFragment

@PerActivity
@Component(dependencies = [(AppComponent::class)], modules = [(OTPFragmentModule::class)])
interface OTPFragmentComponent {
    fun inject(fragment: OTPFragment): OTPFragment
}
