/*
 * Dagger factory that hands out the module's fragment through provideFragment without caching; the
 * caller decides whether to wrap it.
 */
package sd.dispatch.dispatches.list.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import sd.dispatch.dispatches.list.DispatchListFragment;

@SuppressWarnings("all")
public final class DispatchListFragmentModule_ProvideFragmentFactory implements Factory<DispatchListFragment> {
  private final DispatchListFragmentModule module;

  public DispatchListFragmentModule_ProvideFragmentFactory(DispatchListFragmentModule module) {
    this.module = module;
  }

  /**
   * Delegates to the static method so both paths share the null check.
   */
  @Override
  public DispatchListFragment get() {
    return provideFragment(module);
  }

  public static DispatchListFragmentModule_ProvideFragmentFactory create(DispatchListFragmentModule module) {
    return new DispatchListFragmentModule_ProvideFragmentFactory(module);
  }

  /**
   * Rejects a null return from the module with a NullPointerException carrying the message shown.
   */
  public static DispatchListFragment provideFragment(DispatchListFragmentModule instance) {
    return Preconditions.checkNotNull(instance.provideFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
