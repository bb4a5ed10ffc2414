/*
 * Supplies the LoginView held by a LoginActivityModule. Each get reads the module's activity
 * again, which acts as the view, and throws NullPointerException if it is null.
 */
package sd.dispatch.login.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import sd.dispatch.login.LoginView;

public final class LoginActivityModule_ProvideLoginViewFactory implements Factory<LoginView> {
  private final LoginActivityModule module;

  public LoginActivityModule_ProvideLoginViewFactory(LoginActivityModule module) {
    this.module = module;
  }

  @Override
  public LoginView get() {
    return provideLoginView(module);
  }

  public static LoginActivityModule_ProvideLoginViewFactory create(LoginActivityModule module) {
    return new LoginActivityModule_ProvideLoginViewFactory(module);
  }

  /**
   * Static, so the call can be made with any module instance without a factory.
   */
  public static LoginView provideLoginView(LoginActivityModule instance) {
    return Preconditions.checkNotNull(instance.provideLoginView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
