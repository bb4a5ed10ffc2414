/*
 * Activity-scoped Dagger graph for the live-order screens: it takes bindings from AppComponent and
 * LiveOrderActivityModule, hands out the presenter, and fills the injectable fields of three
 * activity types.
 */
package sd.dispatch.liveorder.di;

import dagger.Component;

import sd.dispatch.application.di.AppComponent;
import sd.dispatch.application.di.PerActivity;
import sd.dispatch.liveorder.LiveOrderActivity;
import sd.dispatch.liveorder.LiveOrderPresenter;
import sd.dispatch.liveorder.liveorder2.HuaweiLiveOrderActivity;
import sd.dispatch.liveorder.liveorder2.LiveOrder2Activity;

@PerActivity
@Component(dependencies = {AppComponent.class}, modules = {LiveOrderActivityModule.class})
public interface LiveOrderActivityComponent {

    LiveOrderPresenter presenter();

    LiveOrderActivity inject(LiveOrderActivity target);

    LiveOrder2Activity inject(LiveOrder2Activity target);
    HuaweiLiveOrderActivity inject(HuaweiLiveOrderActivity target);

}
