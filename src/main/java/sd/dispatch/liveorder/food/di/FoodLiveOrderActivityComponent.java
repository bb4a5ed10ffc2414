/*
 * Declares the per-activity component that can inject FoodLiveOrderActivity and return its
 * presenter, building from FoodLiveOrderActivityModule and objects exposed by AppComponent.
 */
package sd.dispatch.liveorder.food.di;

import dagger.Component;

import sd.dispatch.application.di.AppComponent;
import sd.dispatch.application.di.PerActivity;
import sd.dispatch.liveorder.food.FoodLiveOrderActivity;
import sd.dispatch.liveorder.food.FoodLiveOrderPresenter;

@Component(
    modules = FoodLiveOrderActivityModule.class,
    dependencies = AppComponent.class
)
@PerActivity
public interface FoodLiveOrderActivityComponent {

    FoodLiveOrderActivity inject(FoodLiveOrderActivity activity);

    FoodLiveOrderPresenter presenter();
}
