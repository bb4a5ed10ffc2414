/*
 * Declares an activity-scoped component that depends on AppComponent, draws objects from
 * RegisterActivityModule, and fills a RegisterActivity's fields through inject, returning that
 * same activity.
 */
package sd.dispatch.pendingdrivers.register.di;

import dagger.Component;

import sd.dispatch.application.di.AppComponent;
import sd.dispatch.application.di.PerActivity;
import sd.dispatch.pendingdrivers.register.RegisterActivity;

@PerActivity
@Component(
    dependencies = {AppComponent.class},
    modules = {RegisterActivityModule.class}
)
public interface RegisterActivityComponent {
  RegisterActivity inject(RegisterActivity activity);
}
