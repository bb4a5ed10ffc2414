/*
 * Declares the graph that injects OrdersChannelsFragment; its @PerActivity scope matches the
 * module's bindings, and its AppComponent must supply Retrofit and the error-body converter.
 */
package sd.dispatch.myprofile.profiledetails.sectionfragments.orderschannels.di;

import dagger.Component;

import sd.dispatch.application.di.AppComponent;
import sd.dispatch.application.di.PerActivity;
import sd.dispatch.myprofile.profiledetails.sectionfragments.orderschannels.OrdersChannelsFragment;

@PerActivity
@Component(
  modules = OrdersChannelsModule.class,
  dependencies = AppComponent.class
)
public interface OrdersChannelsComponent {

  void inject(OrdersChannelsFragment fragment);
}
