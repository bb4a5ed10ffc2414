/*
 * Inflates the activity_dispatch layout, whose root is a DrawerLayout, and holds typed references
 * to its main views. These are a version TextView, a bottom sheet wrapped in
 * HomeBottomSheetBinding, a content FrameLayout, a floating menu button, a NavigationView and an
 * inner ConstraintLayout. bind looks up each child by id in a fixed order and throws, naming the
 * first id missing. The drawerLayout field takes no lookup of its own.
 */
package sd.dispatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;

import sd.dispatch.R;

public final class ActivityDispatchBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final TextView appVersionTextView;

  @NonNull
  public final HomeBottomSheetBinding bottomSheet;

  @NonNull
  public final FrameLayout contentView;

  /**
   * Refers to the same DrawerLayout object as rootView, not a separate child, so getRoot and
   * drawerLayout give the same view.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FloatingActionButton menuFab;

  /**
   * Bound from the layout id nav_view. The field name differs from that id.
   */
  @NonNull
  public final NavigationView navView;

  @NonNull
  public final ConstraintLayout parentView;

  private ActivityDispatchBinding(@NonNull DrawerLayout rootView,
      @NonNull TextView appVersionTextView, @NonNull HomeBottomSheetBinding bottomSheet,
      @NonNull FrameLayout contentView, @NonNull DrawerLayout drawerLayout,
      @NonNull FloatingActionButton menuFab, @NonNull NavigationView navView,
      @NonNull ConstraintLayout parentView) {
    this.rootView = rootView;
    this.appVersionTextView = appVersionTextView;
    this.bottomSheet = bottomSheet;
    this.contentView = contentView;
    this.drawerLayout = drawerLayout;
    this.menuFab = menuFab;
    this.navView = navView;
    this.parentView = parentView;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDispatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDispatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the DrawerLayout itself. That is what the casts in
    // bind require.
    View root = inflater.inflate(R.layout.activity_dispatch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDispatchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appVersionTextView;
      TextView appVersionTextView = ViewBindings.findChildViewById(rootView, id);
      if (appVersionTextView == null) {
        break missingId;
      }

      id = R.id.bottomSheet;
      View bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }
      // HomeBottomSheetBinding.bind runs at this point, before contentView, menuFab, navView and
      // parentView are checked.
      HomeBottomSheetBinding binding_bottomSheet = HomeBottomSheetBinding.bind(bottomSheet);

      id = R.id.contentView;
      FrameLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      // The root is reused here instead of being searched for by id. So no id is needed for the
      // drawer, and a non-DrawerLayout root throws ClassCastException at this cast.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.menuFab;
      FloatingActionButton menuFab = ViewBindings.findChildViewById(rootView, id);
      if (menuFab == null) {
        break missingId;
      }

      // The id moves to nav_view before the lookup, so a missing NavigationView is reported under
      // that name.
      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.parentView;
      ConstraintLayout parentView = ViewBindings.findChildViewById(rootView, id);
      if (parentView == null) {
        break missingId;
      }

      // rootView is cast twice, and both results go into the binding: once as the root and once as
      // drawerLayout.
      return new ActivityDispatchBinding((DrawerLayout) rootView, appVersionTextView,
          binding_bottomSheet, contentView, drawerLayout, menuFab, navView, parentView);
    }
    // This line is reached only after a break. Here id is the first of the six looked-up ids that
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
