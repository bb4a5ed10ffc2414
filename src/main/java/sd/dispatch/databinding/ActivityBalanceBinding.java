/*
 * Binds the balance screen layout to typed fields using the same flow as the other bindings:
 * inflate produces the root and passes it to bind, and bind finds each required child by id in
 * order. If a child is missing it throws naming the first absent one; otherwise it builds the
 * binding, whose fields are fixed for its lifetime.
 */
package sd.dispatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import sd.dispatch.R;
import sd.dispatch.commons.widgets.StatefulRecyclerView;

public final class ActivityBalanceBinding implements ViewBinding {
  /**
   * Holds the layout root returned by getRoot; it is named rootLayout because the layout also has
   * a child whose id is rootView, and that child takes the public rootView field.
   */
  @NonNull
  private final CoordinatorLayout rootLayout;

  @NonNull
  public final TextView balanceTextView;

  @NonNull
  public final LinearLayout balanceViewGroup;

  @NonNull
  public final FloatingActionButton filterFab;

  @NonNull
  public final CircularProgressView progressView;

  /**
   * A LinearLayout child with id rootView, not the root of this binding; getRoot returns
   * rootLayout, a different view.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final StatefulRecyclerView statefulRecyclerView;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  private ActivityBalanceBinding(@NonNull CoordinatorLayout rootLayout,
      @NonNull TextView balanceTextView, @NonNull LinearLayout balanceViewGroup,
      @NonNull FloatingActionButton filterFab, @NonNull CircularProgressView progressView,
      @NonNull LinearLayout rootView, @NonNull StatefulRecyclerView statefulRecyclerView,
      @NonNull SwipeRefreshLayout swiperefresh) {
    this.rootLayout = rootLayout;
    this.balanceTextView = balanceTextView;
    this.balanceViewGroup = balanceViewGroup;
    this.filterFab = filterFab;
    this.progressView = progressView;
    this.rootView = rootView;
    this.statefulRecyclerView = statefulRecyclerView;
    this.swiperefresh = swiperefresh;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root get layout params from parent while
    // the call still returns the inflated view itself.
    View root = inflater.inflate(R.layout.activity_balance, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBalanceBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's resource id.
    int id;
    missingId: {
      id = sd.dispatch.R.id.balanceTextView;
      TextView balanceTextView = ViewBindings.findChildViewById(rootView, id);
      if (balanceTextView == null) {
        break missingId;
      }

      id = sd.dispatch.R.id.balanceViewGroup;
      LinearLayout balanceViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (balanceViewGroup == null) {
        break missingId;
      }

      id = sd.dispatch.R.id.filterFab;
      FloatingActionButton filterFab = ViewBindings.findChildViewById(rootView, id);
      if (filterFab == null) {
        break missingId;
      }

      id = sd.dispatch.R.id.progressView;
      CircularProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = sd.dispatch.R.id.rootView;
      // The local is named rootView_ because the method parameter already uses the name rootView;
      // it becomes the public rootView field.
      LinearLayout rootView_ = ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
        break missingId;
      }

      id = sd.dispatch.R.id.statefulRecyclerView;
      StatefulRecyclerView statefulRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (statefulRecyclerView == null) {
        break missingId;
      }

      id = sd.dispatch.R.id.swiperefresh;
      SwipeRefreshLayout swiperefresh = ViewBindings.findChildViewById(rootView, id);
      if (swiperefresh == null) {
        break missingId;
      }

      // Casts the bound root to CoordinatorLayout for rootLayout and passes the LinearLayout found
      // by id as rootView, so the two fields hold separate views.
      return new ActivityBalanceBinding((CoordinatorLayout) rootView, balanceTextView,
          balanceViewGroup, filterFab, progressView, rootView_, statefulRecyclerView, swiperefresh);
    }
    // Reached only after a break, so id holds the first missing child in lookup order, and
    // getResourceName turns it into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
