package sd.dispatch.pushnotification.di;

import dagger.Component;

import sd.dispatch.application.di.AppComponent;
import sd.dispatch.application.di.PerActivity;
import sd.dispatch.pushnotification.UpdateUserNotificationService;

/**
 * Scoped objects live as long as one built component; the service builds a new one in onCreate.
 */
@PerActivity
@Component(
  modules = UpdateNotificationServiceModule.class,
  dependencies = AppComponent.class
)
public interface UpdateNotificationServiceComponent {

    /**
     * Each call on the same component instance hands the service the same scoped use case.
     */
    void inject(UpdateUserNotificationService service);

}
