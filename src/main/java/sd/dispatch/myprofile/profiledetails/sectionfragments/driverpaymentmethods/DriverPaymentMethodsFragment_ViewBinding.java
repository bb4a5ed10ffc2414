/*
 * Finds the payment methods list and its swipe-to-refresh layout in the inflated view and stores
 * them on the fragment. unbind clears both fields and can run only once for each binding.
 */
package sd.dispatch.myprofile.profiledetails.sectionfragments.driverpaymentmethods;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import sd.dispatch.R;
import sd.dispatch.commons.widgets.StatefulRecyclerView;

/**
 * Binds the payment methods list and its swipe-to-refresh layout to the given view.
 */
public final class DriverPaymentMethodsFragment_ViewBinding implements Unbinder {
  private DriverPaymentMethodsFragment target;

  @UiThread
  public DriverPaymentMethodsFragment_ViewBinding(
      DriverPaymentMethodsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // type, so a layout that drops or changes either view fails at bind time instead of leaving a
    // null field to fail later.
    target.statefulRecyclerView = Utils.findRequiredViewAsType(source, R.id.driverPaymentMethodsStatefullRecyclerView, "field 'statefulRecyclerView'", StatefulRecyclerView.class);
    target.swiperefresh = Utils.findRequiredViewAsType(source, sd.dispatch.R.id.swiperefresh, "field 'swiperefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DriverPaymentMethodsFragment target = this.target;
    // The target is nulled before the fields, so any later unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statefulRecyclerView = null;
    target.swiperefresh = null;
  }
}
