/*
 * Declares the profile screen's injector, which depends on AppComponent for shared objects and
 * adds ProfileModule's @PerActivity bindings for one activity and its fragment.
 */
package sd.dispatch.myprofile.viewprofile.di;

import dagger.Component;

import sd.dispatch.application.di.AppComponent;
import sd.dispatch.application.di.PerActivity;
import sd.dispatch.myprofile.viewprofile.ProfileActivity;
import sd.dispatch.myprofile.viewprofile.ProfileFragment;

@PerActivity
@Component(
  dependencies = AppComponent.class,
  modules = {
          ProfileModule.class
  }
)
public interface ProfileComponent {

    void inject(ProfileActivity activity);

    void inject(ProfileFragment fragment);

}
