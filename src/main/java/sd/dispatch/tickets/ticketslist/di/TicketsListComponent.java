/*
 * Declares the activity-scoped component that fills a TicketsListFragment, using AppComponent's
 * bindings plus TicketsListModule.
 */
package sd.dispatch.tickets.ticketslist.di;

import dagger.Component;

import sd.dispatch.application.di.AppComponent;
import sd.dispatch.application.di.PerActivity;
import sd.dispatch.tickets.ticketslist.TicketsListFragment;

@PerActivity
@Component(dependencies = AppComponent.class, modules = TicketsListModule.class)
public interface TicketsListComponent {
  void inject(TicketsListFragment fragment);
}
