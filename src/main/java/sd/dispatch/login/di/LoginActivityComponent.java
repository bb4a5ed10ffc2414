/*
 * Declares the per-activity login graph: it takes bindings from LoginActivityModule and
 * AppComponent, fills a LoginActivity's fields and exposes the presenter.
 */
package sd.dispatch.login.di;

import dagger.Component;

import sd.dispatch.application.di.AppComponent;
import sd.dispatch.application.di.PerActivity;
import sd.dispatch.login.LoginActivity;
import sd.dispatch.login.LoginPresenter;

@PerActivity
@Component(modules = LoginActivityModule.class, dependencies = AppComponent.class)
public interface LoginActivityComponent {
  LoginActivity inject(LoginActivity activity);
  LoginPresenter presenter();
}
