/*
 * Supplies the DispatchDetailsActivity that the module's provideOrderDetailsActivity returns;
 * neither get nor the static method uses any input other than the module given to the constructor.
 */
package sd.dispatch.dispatches.details.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import sd.dispatch.dispatches.details.DispatchDetailsActivity;

public final class DispatchDetailsActivityModule_ProvideOrderDetailsActivityFactory implements Factory<DispatchDetailsActivity> {
  private final DispatchDetailsActivityModule module;

  public DispatchDetailsActivityModule_ProvideOrderDetailsActivityFactory(
      DispatchDetailsActivityModule module) {
    this.module = module;
  }

  @Override
  public DispatchDetailsActivity get() {
    return provideOrderDetailsActivity(module);
  }

  public static DispatchDetailsActivityModule_ProvideOrderDetailsActivityFactory create(
      DispatchDetailsActivityModule module) {
    return new DispatchDetailsActivityModule_ProvideOrderDetailsActivityFactory(module);
  }

  public static DispatchDetailsActivity provideOrderDetailsActivity(
      DispatchDetailsActivityModule instance) {
    // The activity comes straight from that module instance, and a null from it raises a
    // NullPointerException instead of being passed on.
    return Preconditions.checkNotNull(instance.provideOrderDetailsActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
