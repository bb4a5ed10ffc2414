/*
 * Exposes the fragment held by the module as an injectable binding. This factory needs no other
 * providers, because the module already holds the instance it returns. Each get() goes through the
 * static helper, which checks for null.
 */
package sd.dispatch.dispatches.cancelreasons.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import sd.dispatch.dispatches.cancelreasons.CancelReasonsFragment;

public final class CancelReasonsFragmentModule_ProvideCancelReasonsFragmentFactory implements Factory<CancelReasonsFragment> {
  private final CancelReasonsFragmentModule module;

  public CancelReasonsFragmentModule_ProvideCancelReasonsFragmentFactory(CancelReasonsFragmentModule module) {
    this.module = module;
  }

  @Override
  public CancelReasonsFragment get() {
    // Returns the same fragment object on every call. No new fragment is ever created here.
    return provideCancelReasonsFragment(module);
  }

  public static CancelReasonsFragmentModule_ProvideCancelReasonsFragmentFactory create(
      CancelReasonsFragmentModule module) {
    return new CancelReasonsFragmentModule_ProvideCancelReasonsFragmentFactory(module);
  }

  /**
   * If the module were built with a null fragment, the null check fails here with
   * NullPointerException instead of injecting null.
   */
  public static CancelReasonsFragment provideCancelReasonsFragment(
      CancelReasonsFragmentModule instance) {
    return Preconditions.checkNotNull(
        instance.provideCancelReasonsFragment(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
