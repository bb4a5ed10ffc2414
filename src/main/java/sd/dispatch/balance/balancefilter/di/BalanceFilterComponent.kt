/*
 * Dagger component for the balance filter screen: it combines AppComponent's bindings with
 * BalanceFilterModule under @PerActivity scope and injects them into BalanceFilterFragment.
 */
package sd.dispatch.balance.balancefilter.di

import dagger.Component
import sd.dispatch.application.di.AppComponent
import sd.dispatch.application.di.PerActivity
import sd.dispatch.balance.balancefilter.BalanceFilterFragment

/**
 * Component connecting Repository<-Presenter<-Fragment
 */

@PerActivity
@Component(dependencies = [AppComponent::class], modules = [BalanceFilterModule::class])
internal interface BalanceFilterComponent {
    fun inject(balanceFilterFragment: BalanceFilterFragment)
}
