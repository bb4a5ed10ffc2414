package sd.dispatch.liveorder.food.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import sd.dispatch.liveorder.food.FoodLiveOrderView;

/**
 * Factory for the view binding, which is the activity held by the module.
 */
public final class FoodLiveOrderActivityModule_ProvideNewOrderViewFactory implements Factory<FoodLiveOrderView> {
  private final FoodLiveOrderActivityModule module;

  public FoodLiveOrderActivityModule_ProvideNewOrderViewFactory(FoodLiveOrderActivityModule module) {
    this.module = module;
  }

  @Override
  public FoodLiveOrderView get() {
    return provideNewOrderView(module);
  }

  public static FoodLiveOrderActivityModule_ProvideNewOrderViewFactory create(FoodLiveOrderActivityModule module) {
    return new FoodLiveOrderActivityModule_ProvideNewOrderViewFactory(module);
  }

  /**
   * Throws if the module holds a null activity, so a module built with null fails here rather than
   * later inside the presenter.
   */
  public static FoodLiveOrderView provideNewOrderView(FoodLiveOrderActivityModule module) {
    return Preconditions.checkNotNull(module.provideNewOrderView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
