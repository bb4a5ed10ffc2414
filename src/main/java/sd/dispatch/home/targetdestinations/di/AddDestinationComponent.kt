/*
 * Dagger component scoped per activity that builds AddDestinationModule's objects on top of
 * AppComponent's bindings and injects them into AddDestinationDialog.
 */
package sd.dispatch.home.targetdestinations.di

import dagger.Component
import sd.dispatch.application.di.AppComponent
import sd.dispatch.application.di.PerActivity
import sd.dispatch.home.targetdestinations.AddDestinationDialog

@PerActivity
@Component(dependencies = [AppComponent::class], modules = [AddDestinationModule::class])
interface AddDestinationComponent {

    fun inject(fragment: AddDestinationDialog)

}
