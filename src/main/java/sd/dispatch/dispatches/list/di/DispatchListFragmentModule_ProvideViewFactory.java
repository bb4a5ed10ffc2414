/*
 * Hands out the DispatchListView held by DispatchListFragmentModule. get() has no providers to
 * resolve; it only calls module.provideView() and throws NullPointerException if that returns
 * null.
 */
package sd.dispatch.dispatches.list.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import sd.dispatch.dispatches.list.DispatchListView;

public final class DispatchListFragmentModule_ProvideViewFactory implements Factory<DispatchListView> {
  private final DispatchListFragmentModule module;

  public DispatchListFragmentModule_ProvideViewFactory(DispatchListFragmentModule module) {
    this.module = module;
  }

  @Override
  public DispatchListView get() {
    return provideView(module);
  }

  public static DispatchListFragmentModule_ProvideViewFactory create(
      DispatchListFragmentModule module) {
    return new DispatchListFragmentModule_ProvideViewFactory(module);
  }

  /**
   * Needs only the module, so it can be called without creating a factory instance. The null check
   * is the only logic it adds.
   */
  public static DispatchListView provideView(DispatchListFragmentModule module) {
    return Preconditions.checkNotNull(
        module.provideView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
