/*
 * Declares the activity-scoped Dagger component that combines AddDestinationPointModule with
 * bindings exposed by AppComponent and injects the result into AddDestinationsPointActivity.
 */
package sd.dispatch.home.targetdestinations.pointpicker.di

import dagger.Component

import sd.dispatch.application.di.AppComponent
import sd.dispatch.application.di.PerActivity
import sd.dispatch.home.targetdestinations.pointpicker.AddDestinationsPointActivity

@PerActivity
@Component(
    modules = arrayOf(
        AddDestinationPointModule::class
    ),
    dependencies = arrayOf(
        AppComponent::class
    )
)
interface AddDestinationPointComponent {

    fun inject(addDestinationsPointActivity: AddDestinationsPointActivity)

}
