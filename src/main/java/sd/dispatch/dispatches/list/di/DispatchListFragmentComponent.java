/*
 * Dagger component for the list screen, scoped per activity and fed by AppComponent; it injects a
 * DispatchListFragment and exposes the screen's presenter.
 */
package sd.dispatch.dispatches.list.di;

import dagger.Component;

import sd.dispatch.application.di.AppComponent;
import sd.dispatch.application.di.PerActivity;
import sd.dispatch.dispatches.list.DispatchListFragment;
import sd.dispatch.dispatches.list.DispatchListPresenter;

@PerActivity
@Component(dependencies = AppComponent.class, modules = {DispatchListFragmentModule.class})
public interface DispatchListFragmentComponent {

    DispatchListFragment inject(DispatchListFragment orderListFragment);
    DispatchListPresenter presenter();
}
