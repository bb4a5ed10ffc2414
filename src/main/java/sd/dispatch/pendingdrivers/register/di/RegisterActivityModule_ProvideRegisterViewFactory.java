/*
 * Adapts RegisterActivityModule.provideRegisterView to a Provider that returns the module's
 * activity as the RegisterView on every get. It fails with a NullPointerException and the given
 * message when the module holds null. The component wraps it in DoubleCheck before handing it to
 * the presenter factory.
 */
package sd.dispatch.pendingdrivers.register.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import sd.dispatch.pendingdrivers.register.RegisterView;

public final class RegisterActivityModule_ProvideRegisterViewFactory implements Factory<RegisterView> {
  private final RegisterActivityModule module;

  public RegisterActivityModule_ProvideRegisterViewFactory(RegisterActivityModule module) {
    this.module = module;
  }

  @Override
  public RegisterView get() {
    return provideRegisterView(module);
  }

  public static RegisterActivityModule_ProvideRegisterViewFactory create(RegisterActivityModule module) {
    return new RegisterActivityModule_ProvideRegisterViewFactory(module);
  }

  public static RegisterView provideRegisterView(RegisterActivityModule module) {
    return Preconditions.checkNotNull(
        module.provideRegisterView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
