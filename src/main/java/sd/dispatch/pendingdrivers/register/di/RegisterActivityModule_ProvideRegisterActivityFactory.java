/*
 * Adapts RegisterActivityModule.provideRegisterActivity to a Provider that returns the module's
 * stored activity on every get. It throws a NullPointerException with the given message if the
 * module holds null. It has no other inputs and no cache, so repeated gets return whatever
 * activity the module holds.
 */
package sd.dispatch.pendingdrivers.register.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import sd.dispatch.pendingdrivers.register.RegisterActivity;

public final class RegisterActivityModule_ProvideRegisterActivityFactory implements Factory<RegisterActivity> {
  private final RegisterActivityModule module;

  public RegisterActivityModule_ProvideRegisterActivityFactory(RegisterActivityModule module) {
    this.module = module;
  }

  @Override
  public RegisterActivity get() {
    return provideRegisterActivity(module);
  }

  public static RegisterActivityModule_ProvideRegisterActivityFactory create(RegisterActivityModule module) {
    return new RegisterActivityModule_ProvideRegisterActivityFactory(module);
  }

  public static RegisterActivity provideRegisterActivity(RegisterActivityModule module) {
    return Preconditions.checkNotNull(
        module.provideRegisterActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
