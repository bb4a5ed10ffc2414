/*
 * Declares the injector for DispatchNotificationService, built on
 * DispatchNotificationServiceModule and AppComponent; inject fills the service's fields and
 * returns the same instance.
 */
package sd.dispatch.dispatchnotification.di;

import dagger.Component;

import sd.dispatch.application.di.AppComponent;
import sd.dispatch.application.di.PerActivity;
import sd.dispatch.dispatchnotification.DispatchNotificationService;

@PerActivity
@Component(modules = {DispatchNotificationServiceModule.class}, dependencies = AppComponent.class)
public interface DispatchNotificationServiceComponent {
    DispatchNotificationService inject(DispatchNotificationService service);
}
