/*
 * Per-activity Dagger component that injects CreateTicketActivity from CreateTicketModule, taking
 * what the module does not provide, such as Retrofit and the error converter, from AppComponent.
 */
package sd.dispatch.tickets.createticket.di;

import dagger.Component;

import sd.dispatch.application.di.AppComponent;
import sd.dispatch.application.di.PerActivity;
import sd.dispatch.tickets.createticket.CreateTicketActivity;

@PerActivity
@Component(dependencies = AppComponent.class, modules = CreateTicketModule.class)
public interface CreateTicketComponent {
    void inject(CreateTicketActivity createTicketActivity);
}
