/*
 * Declares the per-activity Dagger graph that combines AppComponent's bindings with
 * PerformanceModule to inject a PerformanceFragment.
 */
package sd.dispatch.performance.di

import dagger.Component

import sd.dispatch.application.di.AppComponent
import sd.dispatch.application.di.PerActivity
import sd.dispatch.performance.PerformanceFragment

@PerActivity
@Component(dependencies = [AppComponent::class], modules = [PerformanceModule::class])
interface PerformanceComponent {
    fun inject(performanceFragment: PerformanceFragment)
}
