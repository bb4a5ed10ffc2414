package sd.dispatch.dispatches.presentation;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import sd.dispatch.R;

/**
 * Binds the pager and its tabs by id. findRequiredViewAsType throws if either id is absent from the
 * layout or has a different type.
 */
public class OrdersFragment_ViewBinding implements Unbinder {
  private OrdersFragment target;

  @UiThread
  public OrdersFragment_ViewBinding(OrdersFragment target, View source) {
    this.target = target;

    target.mPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
  }

  /**
   * Each call clears the fields and then refuses to run again, so a binding can be unbound only
   * once.
   */
  @Override
  @CallSuper
  public void unbind() {
    OrdersFragment target = this.target;
    // target is nulled on the first call, so a second unbind() on the same binding throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references stops the fragment from holding the old pager and tabs after its
    // view is gone.
    target.mPager = null;
    target.tabLayout = null;
  }
}
