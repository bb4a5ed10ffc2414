/*
 * An activity-scoped Dagger component that builds on AppComponent and RegistrationFragmentModule
 * and injects a RegistrationFragment, returning that same fragment.
 */
package sd.dispatch.onboarding.registration.di

import dagger.Component
import sd.dispatch.application.di.AppComponent
import sd.dispatch.application.di.PerActivity
import sd.dispatch.onboarding.registration.RegistrationFragment

@PerActivity
@Component(dependencies = [AppComponent::class], modules = [RegistrationFragmentModule::class])
interface RegistrationFragmentComponent {
    fun inject(fragment: RegistrationFragment): RegistrationFragment
}
