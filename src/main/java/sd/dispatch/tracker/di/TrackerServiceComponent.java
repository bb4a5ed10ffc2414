/*
 * Declares the component that injects TrackerService, drawing on objects exposed by AppComponent
 * and on TrackerServiceModule, with bindings scoped per component instance.
 */
package sd.dispatch.tracker.di;

import dagger.Component;

import sd.dispatch.application.di.AppComponent;
import sd.dispatch.application.di.PerActivity;
import sd.dispatch.tracker.TrackerService;

@PerActivity
@Component(
    dependencies = AppComponent.class,
    modules = {
        TrackerServiceModule.class,
    }
)
public interface TrackerServiceComponent {

    TrackerService inject(TrackerService trackerService);

}
