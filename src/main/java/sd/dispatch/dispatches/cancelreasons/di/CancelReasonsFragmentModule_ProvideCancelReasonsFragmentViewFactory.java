/*
 * Exposes the module's fragment under its CancelReasonsFragmentView type. It has no provider
 * dependencies, and each get() reads the module through a static helper that rejects a null
 * result, so a module built with a null fragment fails at resolution time.
 */
package sd.dispatch.dispatches.cancelreasons.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import sd.dispatch.dispatches.cancelreasons.CancelReasonsFragmentView;

public final class CancelReasonsFragmentModule_ProvideCancelReasonsFragmentViewFactory implements Factory<CancelReasonsFragmentView> {
  private final CancelReasonsFragmentModule module;

  public CancelReasonsFragmentModule_ProvideCancelReasonsFragmentViewFactory(
      CancelReasonsFragmentModule module) {
    this.module = module;
  }

  @Override
  public CancelReasonsFragmentView get() {
    // Returns the same fragment reference that the fragment binding returns, only typed as the
    // view.
    return provideCancelReasonsFragmentView(module);
  }

  public static CancelReasonsFragmentModule_ProvideCancelReasonsFragmentViewFactory create(
      CancelReasonsFragmentModule module) {
    return new CancelReasonsFragmentModule_ProvideCancelReasonsFragmentViewFactory(module);
  }

  /**
   * Any code that calls this helper directly gets the same null enforcement as get().
   */
  public static CancelReasonsFragmentView provideCancelReasonsFragmentView(
      CancelReasonsFragmentModule instance) {
    return Preconditions.checkNotNull(
        instance.provideCancelReasonsFragmentView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
