/*
 * Dagger component that injects AppConfigService, built from AppConfigModule on top of
 * AppComponent.
 */
package sd.dispatch.appconfig.di

import dagger.Component
import sd.dispatch.appconfig.AppConfigService
import sd.dispatch.application.di.AppComponent
import sd.dispatch.application.di.PerActivity

@PerActivity
@Component(modules = [AppConfigModule::class], dependencies = [AppComponent::class])
interface AppConfigComponent {
    fun inject(service: AppConfigService)
}
