/*
 * Dagger component scoped @PerActivity that combines AppComponent's exposed bindings with
 * CarSelectModule to inject SelectCarActivity.
 */
package sd.dispatch.carselect.di

import dagger.Component

import sd.dispatch.application.di.AppComponent
import sd.dispatch.application.di.PerActivity
import sd.dispatch.carselect.SelectCarActivity

@PerActivity
@Component(dependencies = arrayOf(AppComponent::class), modules = arrayOf(CarSelectModule::class))
interface CarSelectComponent {
    fun inject(selectCarActivity: SelectCarActivity): SelectCarActivity
}
