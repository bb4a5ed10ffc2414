/*
 * Hands out the module's activity as the DispatchView binding. The component wraps this factory in
 * DoubleCheck, so the module is asked once per component, and a null activity fails with
 * NullPointerException on that first request.
 */
package sd.dispatch.dispatches.presentation.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import sd.dispatch.dispatches.presentation.DispatchView;

public final class DispatchActivityModule_ProvideOrdersViewFactory implements Factory<DispatchView> {
  private final DispatchActivityModule module;

  public DispatchActivityModule_ProvideOrdersViewFactory(DispatchActivityModule module) {
    this.module = module;
  }

  @Override
  public DispatchView get() {
    return provideOrdersView(module);
  }

  public static DispatchActivityModule_ProvideOrdersViewFactory create(DispatchActivityModule module) {
    return new DispatchActivityModule_ProvideOrdersViewFactory(module);
  }

  public static DispatchView provideOrdersView(DispatchActivityModule instance) {
    return Preconditions.checkNotNull(instance.provideOrdersView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
