/*
 * Dagger component that fills a CarTypeFragment's injected members at activity scope, using
 * AppComponent for shared network pieces and CarTypeModule for the rest.
 */
package sd.dispatch.myprofile.profiledetails.sectionfragments.orderschannels.cartype.di;

import dagger.Component;

import sd.dispatch.application.di.AppComponent;
import sd.dispatch.application.di.PerActivity;
import sd.dispatch.myprofile.profiledetails.sectionfragments.orderschannels.cartype.CarTypeFragment;

@PerActivity
@Component(dependencies = AppComponent.class, modules = {CarTypeModule.class})
public interface CarTypeComponent {
    void inject(CarTypeFragment fragment);
}
