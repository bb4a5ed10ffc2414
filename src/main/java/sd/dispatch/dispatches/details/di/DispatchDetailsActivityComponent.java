/*
 * Declares the per-activity Dagger component for the dispatch details screen, depending on
 * AppComponent and built from DispatchDetailsActivityModule.
 */
package sd.dispatch.dispatches.details.di;

import dagger.Component;

import sd.dispatch.application.di.AppComponent;
import sd.dispatch.application.di.PerActivity;
import sd.dispatch.dispatches.details.DispatchDetailsActivity;
import sd.dispatch.dispatches.details.DispatchDetailsPresenter;

@PerActivity
@Component(dependencies = AppComponent.class, modules = DispatchDetailsActivityModule.class)
public interface DispatchDetailsActivityComponent {

    /**
     * Fills the activity's injected fields and returns that same activity.
     */
    DispatchDetailsActivity inject(DispatchDetailsActivity dispatchDetailsActivity);

    /**
     * @return the DispatchDetailsPresenter object from the module.
     */
    DispatchDetailsPresenter presenter();

}
