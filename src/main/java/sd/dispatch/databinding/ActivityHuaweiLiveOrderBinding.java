/*
 * Binds the activity_huawei_live_order layout to typed fields, inflating it with either inflate
 * overload and handing the root to bind. bind treats the root itself as the content container,
 * then requires an AppBarLayout and a DiscreteScrollView child. If either is missing, it throws
 * with the resource name of the id that failed.
 */
package sd.dispatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

import sd.dispatch.R;

public final class ActivityHuaweiLiveOrderBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The same object as rootView, since bind casts the root itself instead of looking up a child.
   */
  @NonNull
  public final CoordinatorLayout contentContainer;

  @NonNull
  public final AppBarLayout myAppBarLayout;

  @NonNull
  public final DiscreteScrollView recyclerView;

  private ActivityHuaweiLiveOrderBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout contentContainer, @NonNull AppBarLayout myAppBarLayout,
      @NonNull DiscreteScrollView recyclerView) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.myAppBarLayout = myAppBarLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHuaweiLiveOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHuaweiLiveOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. When attachToParent is true, parent must be non-null because
    // addView is then called on it.
    View root = inflater.inflate(R.layout.activity_huawei_live_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHuaweiLiveOrderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a CoordinatorLayout fails with
      // ClassCastException before any id is checked.
      CoordinatorLayout contentContainer = (CoordinatorLayout) rootView;

      id = R.id.myAppBarLayout;
      AppBarLayout myAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (myAppBarLayout == null) {
        break missingId;
      }

      // The recycler id comes from sd.dispatch.R and must resolve to a DiscreteScrollView in
      // this layout.
      id = sd.dispatch.R.id.recyclerView;
      DiscreteScrollView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ActivityHuaweiLiveOrderBinding((CoordinatorLayout) rootView, contentContainer,
          myAppBarLayout, recyclerView);
    }
    // Builds the message from the full resource name of whichever of the two ids was being looked
    // up when the search failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
