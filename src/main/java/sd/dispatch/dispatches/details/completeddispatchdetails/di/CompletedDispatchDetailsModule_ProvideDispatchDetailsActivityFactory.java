/*
 * Hands out the CompletedDispatchDetailsActivity that the module's provideDispatchDetailsActivity
 * returns, asking the module again on every get. It needs nothing beyond the module itself.
 */
package sd.dispatch.dispatches.details.completeddispatchdetails.di;

import dagger.internal.Factory;

import sd.dispatch.dispatches.details.completeddispatchdetails.CompletedDispatchDetailsActivity;

public final class CompletedDispatchDetailsModule_ProvideDispatchDetailsActivityFactory
    implements Factory<CompletedDispatchDetailsActivity> {
  private final CompletedDispatchDetailsModule module;

  public CompletedDispatchDetailsModule_ProvideDispatchDetailsActivityFactory(
      CompletedDispatchDetailsModule module) {
    this.module = module;
  }

  @Override
  public CompletedDispatchDetailsActivity get() {
    return provideDispatchDetailsActivity(module);
  }

  public static CompletedDispatchDetailsModule_ProvideDispatchDetailsActivityFactory create(
      CompletedDispatchDetailsModule module) {
    return new CompletedDispatchDetailsModule_ProvideDispatchDetailsActivityFactory(module);
  }

  public static CompletedDispatchDetailsActivity provideDispatchDetailsActivity(
      CompletedDispatchDetailsModule instance) {
    // Unlike the factories that wrap their result in Preconditions.checkNotNull, this returns the
    // module's result as is, so a null activity reaches the caller unchanged.
    return instance.provideDispatchDetailsActivity();
  }
}
