/*
 * Hands out the DispatchDetailsView returned by the module's provideDispatchDetailsView, calling
 * the module on every get. It has no other dependencies and does no caching of its own.
 */
package sd.dispatch.dispatches.details.completeddispatchdetails.di;

import dagger.internal.Factory;

import sd.dispatch.dispatches.details.completeddispatchdetails.DispatchDetailsView;

public final class CompletedDispatchDetailsModule_ProvideDispatchDetailsViewFactory
    implements Factory<DispatchDetailsView> {
  private final CompletedDispatchDetailsModule module;

  public CompletedDispatchDetailsModule_ProvideDispatchDetailsViewFactory(
      CompletedDispatchDetailsModule module) {
    this.module = module;
  }

  @Override
  public DispatchDetailsView get() {
    return provideDispatchDetailsView(module);
  }

  public static CompletedDispatchDetailsModule_ProvideDispatchDetailsViewFactory create(
      CompletedDispatchDetailsModule module) {
    return new CompletedDispatchDetailsModule_ProvideDispatchDetailsViewFactory(module);
  }

  public static DispatchDetailsView provideDispatchDetailsView(
      CompletedDispatchDetailsModule instance) {
    // Nothing is checked here: whatever the module returns, null included, goes straight to the
    // caller.
    return instance.provideDispatchDetailsView();
  }
}
