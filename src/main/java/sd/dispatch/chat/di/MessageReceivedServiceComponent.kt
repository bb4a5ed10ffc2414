/*
 * Injects a MessageReceivedService with MessagingModule's chat bindings, taking shared objects
 * from AppComponent, under the per-activity scope.
 */
package sd.dispatch.chat.di

import dagger.Component
import sd.dispatch.application.di.AppComponent
import sd.dispatch.application.di.PerActivity
import sd.dispatch.chat.MessageReceivedService

@Component(
    modules = [(MessagingModule::class)],
    dependencies = [(AppComponent::class)]
)
@PerActivity
interface MessageReceivedServiceComponent {

    fun inject(service: MessageReceivedService)

}
