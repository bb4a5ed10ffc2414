/*
 * Dagger component that fills the injected fields of both home fragment types from HomeModule
 * bindings and from what AppComponent exposes, scoped @PerActivity.
 */
package sd.dispatch.home.di

import dagger.Component

import sd.dispatch.application.di.AppComponent
import sd.dispatch.application.di.PerActivity
import sd.dispatch.home.HomeFragment
import sd.dispatch.home.HuaweiHomeFragment

@PerActivity
@Component(dependencies = [(AppComponent::class)], modules = [(HomeModule::class)])
interface HomeComponent {
    fun inject(homeFragment: HomeFragment)
    fun inject(homeHuaweiFragment: HuaweiHomeFragment)
}
