/*
 * Declares the LocationsSyncService injector, combining module bindings with AppComponent exports
 * under PerActivity scope.
 */
package sd.dispatch.locationsync.di;

import dagger.Component;

import sd.dispatch.application.di.AppComponent;
import sd.dispatch.application.di.PerActivity;
import sd.dispatch.locationsync.LocationsSyncService;

@Component(
    modules = {LocationSyncServiceModule.class},
    dependencies = {AppComponent.class}
)
@PerActivity
public interface LocationSyncServiceComponent {

    // Returns the passed service after filling its fields.
    LocationsSyncService inject(LocationsSyncService service);

}
