/*
 * Dagger component that injects LogoutIntentService, taking bindings from LogoutModule and from
 * objects exposed by AppComponent, under the @PerActivity scope.
 */
package sd.dispatch.logout.di;

import dagger.Component;

import sd.dispatch.application.di.AppComponent;
import sd.dispatch.application.di.PerActivity;
import sd.dispatch.logout.LogoutIntentService;

@PerActivity
@Component(
  modules = LogoutModule.class,
  dependencies = AppComponent.class
)
public interface LogoutIntentServiceComponent {

    void inject(LogoutIntentService service);

}
