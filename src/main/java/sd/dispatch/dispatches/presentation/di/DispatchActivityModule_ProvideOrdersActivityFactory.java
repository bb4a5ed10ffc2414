/*
 * Hands out the module's activity as the DispatchActivity binding. The get method asks the module
 * on each call and throws NullPointerException with the shown message if the module holds null, as
 * happens when it was constructed with a null activity.
 */
package sd.dispatch.dispatches.presentation.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import sd.dispatch.dispatches.presentation.DispatchActivity;

public final class DispatchActivityModule_ProvideOrdersActivityFactory implements Factory<DispatchActivity> {
  private final DispatchActivityModule module;

  public DispatchActivityModule_ProvideOrdersActivityFactory(DispatchActivityModule module) {
    this.module = module;
  }

  @Override
  public DispatchActivity get() {
    return provideOrdersActivity(module);
  }

  public static DispatchActivityModule_ProvideOrdersActivityFactory create(DispatchActivityModule module) {
    return new DispatchActivityModule_ProvideOrdersActivityFactory(module);
  }

  public static DispatchActivity provideOrdersActivity(DispatchActivityModule instance) {
    return Preconditions.checkNotNull(instance.provideOrdersActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
