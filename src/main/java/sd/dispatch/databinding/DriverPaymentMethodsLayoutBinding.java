/*
 * Wraps the driver_payment_methods_layout tree: a LinearLayout root that holds a
 * StatefulRecyclerView and a SwipeRefreshLayout. inflate inflates the layout and passes the result
 * to bind. bind looks up both views under the root, in that order, and builds the binding only
 * when both exist.
 */
package sd.dispatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sd.dispatch.R;
import sd.dispatch.commons.widgets.StatefulRecyclerView;

public final class DriverPaymentMethodsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StatefulRecyclerView driverPaymentMethodsStatefullRecyclerView;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  /**
   * Only bind calls this, after both lookups have returned non-null views.
   */
  private DriverPaymentMethodsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull StatefulRecyclerView driverPaymentMethodsStatefullRecyclerView,
      @NonNull SwipeRefreshLayout swiperefresh) {
    this.rootView = rootView;
    this.driverPaymentMethodsStatefullRecyclerView = driverPaymentMethodsStatefullRecyclerView;
    this.swiperefresh = swiperefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DriverPaymentMethodsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is built without parent layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DriverPaymentMethodsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.driver_payment_methods_layout, parent, false);
    if (attachToParent) {
      // This is valid only with a non-null parent; attachToParent true with a null parent fails
      // here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DriverPaymentMethodsLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A missing recycler view is reported before the refresh layout is even searched, so a failed
    // bind names only one id.
    missingId: {
      id = R.id.driverPaymentMethodsStatefullRecyclerView;
      StatefulRecyclerView driverPaymentMethodsStatefullRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (driverPaymentMethodsStatefullRecyclerView == null) {
        break missingId;
      }

      id = sd.dispatch.R.id.swiperefresh;
      SwipeRefreshLayout swiperefresh = ViewBindings.findChildViewById(rootView, id);
      if (swiperefresh == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout throws a ClassCastException if the bound tree has a
      // different root type.
      return new DriverPaymentMethodsLayoutBinding((LinearLayout) rootView,
          driverPaymentMethodsStatefullRecyclerView, swiperefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
