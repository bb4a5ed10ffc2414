/*
 * Declares the injector for the cancel-reasons screen, which takes shared bindings from
 * AppComponent and screen-level bindings from CancelReasonsFragmentModule.
 */
package sd.dispatch.dispatches.cancelreasons.di;

import dagger.Component;

import sd.dispatch.application.di.AppComponent;
import sd.dispatch.application.di.PerActivity;
import sd.dispatch.dispatches.cancelreasons.CancelReasonsFragment;
import sd.dispatch.dispatches.cancelreasons.CancelReasonsPresenter;

@PerActivity
@Component(dependencies = AppComponent.class, modules = CancelReasonsFragmentModule.class)
public interface CancelReasonsFragmentComponent {
    /**
     * Fills the given fragment's injected members and returns that same fragment instance.
     */
    CancelReasonsFragment inject(CancelReasonsFragment fragment);

    CancelReasonsPresenter presenter();
}
