package sd.dispatch.liveorder.food.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import sd.dispatch.liveorder.food.FoodLiveOrderActivity;

/**
 * Factory for the activity binding. It does not cache, and it is not wired into the component's
 * initialize step.
 */
public final class FoodLiveOrderActivityModule_ProvideFoodOrderDetailsActivityFactory implements Factory<FoodLiveOrderActivity> {
  private final FoodLiveOrderActivityModule module;

  public FoodLiveOrderActivityModule_ProvideFoodOrderDetailsActivityFactory(FoodLiveOrderActivityModule module) {
    this.module = module;
  }

  @Override
  public FoodLiveOrderActivity get() {
    return provideFoodOrderDetailsActivity(module);
  }

  public static FoodLiveOrderActivityModule_ProvideFoodOrderDetailsActivityFactory create(FoodLiveOrderActivityModule module) {
    return new FoodLiveOrderActivityModule_ProvideFoodOrderDetailsActivityFactory(module);
  }

  /**
   * A null from the module method fails right away with a message, instead of passing a null
   * activity onward.
   */
  public static FoodLiveOrderActivity provideFoodOrderDetailsActivity(FoodLiveOrderActivityModule module) {
    return Preconditions.checkNotNull(module.provideFoodOrderDetailsActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
