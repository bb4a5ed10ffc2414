/*
 * Declares the per-activity Dagger component for ticket chat: it draws shared objects from
 * AppComponent, adds MessagingModule, and injects TicketChatActivity.
 */
package sd.dispatch.tickets.ticketchat.di;

import dagger.Component;

import sd.dispatch.application.di.AppComponent;
import sd.dispatch.application.di.PerActivity;
import sd.dispatch.tickets.ticketchat.TicketChatActivity;

@Component(
    dependencies = { AppComponent.class },
    modules = { MessagingModule.class }
)
@PerActivity
public interface MessagingComponent {
  void inject(TicketChatActivity target);
}
