/*
 * Supplies FoodLiveOrderView from FoodLiveOrderActivityModule. get delegates to the static
 * provideFoodLiveOrderView, which calls the module's method and null-checks the result, while
 * create only wraps the module in a new factory.
 */
package sd.dispatch.liveorder.food.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import sd.dispatch.liveorder.food.FoodLiveOrderView;

/**
 * Factory for the view binding, which is the activity held by the module.
 */
public final class FoodLiveOrderActivityModule_ProvideFoodLiveOrderViewFactory implements Factory<FoodLiveOrderView> {
  private final FoodLiveOrderActivityModule module;

  public FoodLiveOrderActivityModule_ProvideFoodLiveOrderViewFactory(FoodLiveOrderActivityModule module) {
    // Stored as given; a null module fails only when get calls through it.
    this.module = module;
  }

  @Override
  public FoodLiveOrderView get() {
    // Nothing is cached here, so each get asks the module again.
    return provideFoodLiveOrderView(module);
  }

  public static FoodLiveOrderActivityModule_ProvideFoodLiveOrderViewFactory create(FoodLiveOrderActivityModule module) {
    return new FoodLiveOrderActivityModule_ProvideFoodLiveOrderViewFactory(module);
  }

  /**
   * Throws if the module holds a null activity, so a module built with null fails here rather than
   * later inside the presenter.
   */
  public static FoodLiveOrderView provideFoodLiveOrderView(FoodLiveOrderActivityModule module) {
    return Preconditions.checkNotNull(module.provideFoodLiveOrderView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
