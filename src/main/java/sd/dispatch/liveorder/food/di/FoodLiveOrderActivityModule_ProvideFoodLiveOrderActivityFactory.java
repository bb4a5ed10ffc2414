/*
 * Supplies the FoodLiveOrderActivity held by FoodLiveOrderActivityModule. get delegates to the
 * static provideFoodLiveOrderActivity, which asks the module for the activity and null-checks the
 * result, while create and the constructor only store the module.
 */
package sd.dispatch.liveorder.food.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import sd.dispatch.liveorder.food.FoodLiveOrderActivity;

/**
 * Factory for the activity binding. It does not cache, and it is not wired into the component's
 * initialize step.
 */
public final class FoodLiveOrderActivityModule_ProvideFoodLiveOrderActivityFactory implements Factory<FoodLiveOrderActivity> {
  private final FoodLiveOrderActivityModule module;

  public FoodLiveOrderActivityModule_ProvideFoodLiveOrderActivityFactory(FoodLiveOrderActivityModule module) {
    this.module = module;
  }

  @Override
  public FoodLiveOrderActivity get() {
    // Asks the module on every call; whether repeated calls yield the same activity is up to the
    // module.
    return provideFoodLiveOrderActivity(module);
  }

  public static FoodLiveOrderActivityModule_ProvideFoodLiveOrderActivityFactory create(FoodLiveOrderActivityModule module) {
    // Stores the module as given; a null module fails only when get calls through it.
    return new FoodLiveOrderActivityModule_ProvideFoodLiveOrderActivityFactory(module);
  }

  /**
   * A null from the module method fails right away with a message, instead of passing a null
   * activity onward.
   */
  public static FoodLiveOrderActivity provideFoodLiveOrderActivity(FoodLiveOrderActivityModule module) {
    return Preconditions.checkNotNull(module.provideFoodLiveOrderActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
