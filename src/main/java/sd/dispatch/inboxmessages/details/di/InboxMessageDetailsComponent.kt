/*
 * Dagger component, scoped PerActivity, that injects InboxMessageDetailsActivity with bindings
 * from InboxMessageDetailsModule plus the types AppComponent exposes.
 */
package sd.dispatch.inboxmessages.details.di

import dagger.Component

import sd.dispatch.application.di.AppComponent
import sd.dispatch.application.di.PerActivity
import sd.dispatch.inboxmessages.details.InboxMessageDetailsActivity

@PerActivity
@Component(
    dependencies = [AppComponent::class],
    modules = [InboxMessageDetailsModule::class]
)
interface InboxMessageDetailsComponent {
    fun inject(inboxMessageDetailsActivity: InboxMessageDetailsActivity)
}
