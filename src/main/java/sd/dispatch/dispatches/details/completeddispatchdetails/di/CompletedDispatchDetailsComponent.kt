/*
 * Dagger component, scoped per activity, that builds its graph from CompletedDispatchDetailsModule
 * and from bindings exposed by AppComponent, then injects them into
 * CompletedDispatchDetailsActivity.
 */
package sd.dispatch.dispatches.details.completeddispatchdetails.di

import dagger.Component
import sd.dispatch.application.di.AppComponent
import sd.dispatch.application.di.PerActivity
import sd.dispatch.dispatches.details.completeddispatchdetails.CompletedDispatchDetailsActivity

@PerActivity
@Component(dependencies = [AppComponent::class],
    modules = [CompletedDispatchDetailsModule::class])
interface CompletedDispatchDetailsComponent {

    fun inject(activity: CompletedDispatchDetailsActivity)
}
