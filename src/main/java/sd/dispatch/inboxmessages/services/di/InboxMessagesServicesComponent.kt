/*
 * Dagger component that injects GetNotViewedInboxMessagesTotalService and
 * ViewAllInboxMessagesService from InboxMessagesServicesModule and the types AppComponent exposes.
 */
package sd.dispatch.inboxmessages.services.di

import dagger.Component

import sd.dispatch.application.di.AppComponent
import sd.dispatch.application.di.PerActivity
import sd.dispatch.inboxmessages.services.GetNotViewedInboxMessagesTotalService
import sd.dispatch.inboxmessages.services.ViewAllInboxMessagesService

@PerActivity
@Component(
        dependencies = [AppComponent::class],
        modules = [InboxMessagesServicesModule::class]
)
interface InboxMessagesServicesComponent {
    /**
     * The overloads resolve by argument type, so each service class gets its own inject method.
     */
    fun inject(service: GetNotViewedInboxMessagesTotalService)
    fun inject(service: ViewAllInboxMessagesService)
}
