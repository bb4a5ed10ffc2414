/*
 * Connects a DispatchActivity to its layout. The constructor looks up each view by id under a root
 * view and stores it in the matching activity field. It also attaches a debounced click listener
 * that calls onAppVersionClicked. unbind() reverses this: it nulls every bound field, removes that
 * listener and clears the target, so a second unbind() fails.
 */
package sd.dispatch.dispatches.presentation;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;

import sd.dispatch.R;

public final class DispatchActivity_ViewBinding implements Unbinder {
  /**
   * unbind() sets this to null, and that null is how a repeat call is detected.
   */
  private DispatchActivity target;

  /**
   * Keeps the app-version view so unbind() can still reach it after the activity field is cleared.
   */
  private View view7f0a006c;

  public DispatchActivity_ViewBinding(DispatchActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public DispatchActivity_ViewBinding(final DispatchActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if no view with the id exists under source or if the view has
    // another type. The field name is given for the error message.
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navigationView'", NavigationView.class);
    target.parentView = Utils.findRequiredViewAsType(source, R.id.parentView, "field 'parentView'", ViewGroup.class);
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);
    // Looked up once as a plain View because the same view serves both as a field and as the click
    // target.
    view = Utils.findRequiredView(source, R.id.appVersionTextView, "field 'appVersionTextView' and method 'onAppVersionClicked'");
    target.appVersionTextView = Utils.castView(view, R.id.appVersionTextView, "field 'appVersionTextView'", TextView.class);
    view7f0a006c = view;
    // The debouncing listener drops taps that come right after one it has just handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAppVersionClicked();
      }
    });
    target.homeBottomSheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'homeBottomSheet'", FrameLayout.class);
    target.menuFab = Utils.findRequiredViewAsType(source, R.id.menuFab, "field 'menuFab'", FloatingActionButton.class);
    target.onlineStatusTextView = Utils.findRequiredViewAsType(source, R.id.onlineStatusTextView, "field 'onlineStatusTextView'", TextView.class);
    target.onlineSwitch = Utils.findRequiredViewAsType(source, R.id.onlineSwitch, "field 'onlineSwitch'", FrameLayout.class);
    target.tripsShimmerViewGroup = Utils.findRequiredViewAsType(source, R.id.tripsShimmerViewGroup, "field 'tripsShimmerViewGroup'", ShimmerFrameLayout.class);
    // Bound as a plain View without a cast, so a view of any type with this id is accepted.
    target.tripsShimmerView = Utils.findRequiredView(source, R.id.tripsShimmerView, "field 'tripsShimmerView'");
    target.tripsTextView = Utils.findRequiredViewAsType(source, R.id.tripsTextView, "field 'tripsTextView'", TextView.class);
    target.activeTimeShimmerViewGroup = Utils.findRequiredViewAsType(source, R.id.activeTimeShimmerViewGroup, "field 'activeTimeShimmerViewGroup'", ShimmerFrameLayout.class);
    target.activeTimeShimmerView = Utils.findRequiredView(source, R.id.activeTimeShimmerView, "field 'activeTimeShimmerView'");
    target.activeTimeTextView = Utils.findRequiredViewAsType(source, R.id.activeTimeTextView, "field 'activeTimeTextView'", TextView.class);
    target.earningShimmerViewGroup = Utils.findRequiredViewAsType(source, R.id.earningShimmerViewGroup, "field 'earningShimmerViewGroup'", ShimmerFrameLayout.class);
    target.earningShimmerView = Utils.findRequiredView(source, R.id.earningShimmerView, "field 'earningShimmerView'");
    target.earningTextView = Utils.findRequiredViewAsType(source, R.id.earningTextView, "field 'earningTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    DispatchActivity target = this.target;
    // A second call throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigationView = null;
    target.parentView = null;
    target.drawer = null;
    target.appVersionTextView = null;
    target.homeBottomSheet = null;
    target.menuFab = null;
    target.onlineStatusTextView = null;
    target.onlineSwitch = null;
    target.tripsShimmerViewGroup = null;
    target.tripsShimmerView = null;
    target.tripsTextView = null;
    target.activeTimeShimmerViewGroup = null;
    target.activeTimeShimmerView = null;
    target.activeTimeTextView = null;
    target.earningShimmerViewGroup = null;
    target.earningShimmerView = null;
    target.earningTextView = null;

    // Uses the kept view because appVersionTextView was nulled above. Without this step, the
    // listener would still hold the activity through target.
    view7f0a006c.setOnClickListener(null);
    view7f0a006c = null;
  }
}
