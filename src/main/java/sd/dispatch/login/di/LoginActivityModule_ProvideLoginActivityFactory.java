/*
 * Supplies the LoginActivity held by a LoginActivityModule. Each get calls the module method again
 * and rejects a null result.
 */
package sd.dispatch.login.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import sd.dispatch.login.LoginActivity;

public final class LoginActivityModule_ProvideLoginActivityFactory implements Factory<LoginActivity> {
  private final LoginActivityModule module;

  public LoginActivityModule_ProvideLoginActivityFactory(LoginActivityModule module) {
    this.module = module;
  }

  @Override
  public LoginActivity get() {
    return provideLoginActivity(module);
  }

  public static LoginActivityModule_ProvideLoginActivityFactory create(LoginActivityModule module) {
    return new LoginActivityModule_ProvideLoginActivityFactory(module);
  }

  /**
   * Static, so callers can pass a module directly. A null activity throws NullPointerException
   * with the message.
   */
  public static LoginActivity provideLoginActivity(LoginActivityModule instance) {
    return Preconditions.checkNotNull(instance.provideLoginActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
