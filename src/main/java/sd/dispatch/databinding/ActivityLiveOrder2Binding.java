/*
 * Binds the activity_live_order2 layout to typed fields. The inflate overloads pass the root to
 * bind, which treats the root as the content container. bind then requires an AppBarLayout child
 * and a DiscreteScrollView child, and throws with the resource name of the first id it cannot
 * find.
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

public final class ActivityLiveOrder2Binding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Refers to the same object as rootView, because bind casts the root rather than searching for a
   * child.
   */
  @NonNull
  public final CoordinatorLayout contentContainer;

  @NonNull
  public final AppBarLayout myAppBarLayout;

  @NonNull
  public final DiscreteScrollView recyclerView;

  private ActivityLiveOrder2Binding(@NonNull CoordinatorLayout rootView,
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
  public static ActivityLiveOrder2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveOrder2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached. When attachToParent is true, parent must not be null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.activity_live_order2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveOrder2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before either lookup, so a root of another type fails with
      // ClassCastException before any id is checked.
      CoordinatorLayout contentContainer = (CoordinatorLayout) rootView;

      id = R.id.myAppBarLayout;
      AppBarLayout myAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (myAppBarLayout == null) {
        break missingId;
      }

      id = sd.dispatch.R.id.recyclerView;
      DiscreteScrollView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ActivityLiveOrder2Binding((CoordinatorLayout) rootView, contentContainer,
          myAppBarLayout, recyclerView);
    }
    // Builds the exception text from the full resource name of the id that failed, myAppBarLayout
    // or recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
