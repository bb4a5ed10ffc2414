/*
 * Declares the per-activity graph for the dispatch screen. It draws Retrofit, the error converter
 * and the session from AppComponent, and offers activity injection and the presenter.
 */
package sd.dispatch.dispatches.presentation.di;

import dagger.Component;

import sd.dispatch.application.di.AppComponent;
import sd.dispatch.application.di.PerActivity;
import sd.dispatch.dispatches.presentation.DispatchActivity;
import sd.dispatch.dispatches.presentation.DispatchPresenter;

@PerActivity
@Component(dependencies = AppComponent.class, modules = DispatchActivityModule.class)
public interface DispatchActivityComponent {

  DispatchActivity inject(DispatchActivity activity);

  DispatchPresenter presenter();
}
