/*
 * Hands out the DispatchDetailsView returned by the module's provideOrdersDetailsView, with no
 * input besides the module captured at construction.
 */
package sd.dispatch.dispatches.details.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import sd.dispatch.dispatches.details.DispatchDetailsView;

public final class DispatchDetailsActivityModule_ProvideOrdersDetailsViewFactory implements Factory<DispatchDetailsView> {
  private final DispatchDetailsActivityModule module;

  public DispatchDetailsActivityModule_ProvideOrdersDetailsViewFactory(
      DispatchDetailsActivityModule module) {
    this.module = module;
  }

  @Override
  public DispatchDetailsView get() {
    return provideOrdersDetailsView(module);
  }

  public static DispatchDetailsActivityModule_ProvideOrdersDetailsViewFactory create(
      DispatchDetailsActivityModule module) {
    return new DispatchDetailsActivityModule_ProvideOrdersDetailsViewFactory(module);
  }

  public static DispatchDetailsView provideOrdersDetailsView(
      DispatchDetailsActivityModule instance) {
    // A null view from the module becomes a NullPointerException here, so code that injects the
    // view can rely on a non-null value.
    return Preconditions.checkNotNull(instance.provideOrdersDetailsView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
