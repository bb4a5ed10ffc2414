/*
 * Dagger component that builds the multi-point dispatch details graph from
 * MultiPointDispatchDetailsModule and the bindings AppComponent exposes, then injects them into
 * the details activity.
 */
package sd.dispatch.dispatches.details.multipointdispatch.di

import dagger.Component
import sd.dispatch.application.di.AppComponent
import sd.dispatch.application.di.PerActivity
import sd.dispatch.dispatches.details.multipointdispatch.MultiPointDispatchDetailsDetailsActivity

@Component(dependencies = [AppComponent::class], modules = [MultiPointDispatchDetailsModule::class])
@PerActivity
interface MultiPointDispatchDetailsComponent {

    fun inject(activity: MultiPointDispatchDetailsDetailsActivity)
}
