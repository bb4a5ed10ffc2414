/*
 * Dagger component that injects InboxMessagesFragment from InboxMessagesModule and the types
 * AppComponent exposes. Each component instance holds its own PerActivity-scoped objects.
 */
package sd.dispatch.inboxmessages.di

import dagger.Component

import sd.dispatch.application.di.AppComponent
import sd.dispatch.application.di.PerActivity
import sd.dispatch.inboxmessages.InboxMessagesFragment

@PerActivity
@Component(
    dependencies = [AppComponent::class],
    modules = [InboxMessagesModule::class]
)
interface InboxMessagesComponent {
    fun inject(inboxMessagesFragment: InboxMessagesFragment)
}
