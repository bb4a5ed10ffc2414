/*
 * Declares the Dagger graph that injects PlacePickerActivity, combining PlacePickerModule's
 * activity-scoped bindings with those AppComponent exposes.
 */
package sd.dispatch.placepicker.di

import dagger.Component
import sd.dispatch.application.di.AppComponent
import sd.dispatch.application.di.PerActivity
import sd.dispatch.placepicker.PlacePickerActivity

@Component(
    modules = [(PlacePickerModule::class)],
    dependencies = [(AppComponent::class)]
)
@PerActivity
interface PlacePickerComponent {

    fun inject(placePickerActivity: PlacePickerActivity)

}
