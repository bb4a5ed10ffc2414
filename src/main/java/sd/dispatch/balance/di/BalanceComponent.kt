/*
 * Dagger component for the balance screen: it combines AppComponent's bindings with BalanceModule
 * under @PerActivity scope and injects them into BalanceActivity.
 */
package sd.dispatch.balance.di

import dagger.Component
import sd.dispatch.application.di.AppComponent
import sd.dispatch.application.di.PerActivity
import sd.dispatch.balance.BalanceActivity

/**
 * Component connecting Repository<-Presenter<-Activity
 */

@PerActivity
@Component(dependencies = [AppComponent::class], modules = [BalanceModule::class])
internal interface BalanceComponent {
    fun inject(balanceActivity: BalanceActivity)
}
