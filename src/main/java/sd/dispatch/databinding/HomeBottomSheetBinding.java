/*
 * Binds the views of the home_bottom_sheet layout to typed final fields, so callers reach them
 * without doing their own lookups. Either inflate overload inflates the layout and passes the root
 * to bind. bind finds twelve required children beneath a CoordinatorLayout root, then either
 * builds the binding or throws with the resource name of the first id it could not find. Every
 * field is set once in the private constructor and never reassigned, and bind is the only path to
 * that constructor.
 */
package sd.dispatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import sd.dispatch.R;

public final class HomeBottomSheetBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts the root to CoordinatorLayout
   * only after all twelve lookups have passed.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final View activeTimeShimmerView;

  /**
   * Held as ShimmerFrameLayout rather than View, so callers can use its shimmer methods without
   * casting.
   */
  @NonNull
  public final ShimmerFrameLayout activeTimeShimmerViewGroup;

  @NonNull
  public final TextView activeTimeTextView;

  /**
   * Looked up under the id bottom_sheet rather than a camel-case id, so an error for this field
   * names bottom_sheet.
   */
  @NonNull
  public final FrameLayout bottomSheet;

  @NonNull
  public final View earningShimmerView;

  @NonNull
  public final ShimmerFrameLayout earningShimmerViewGroup;

  @NonNull
  public final TextView earningTextView;

  @NonNull
  public final TextView onlineStatusTextView;

  @NonNull
  public final FrameLayout onlineSwitch;

  @NonNull
  public final View tripsShimmerView;

  @NonNull
  public final ShimmerFrameLayout tripsShimmerViewGroup;

  @NonNull
  public final TextView tripsTextView;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private HomeBottomSheetBinding(@NonNull CoordinatorLayout rootView,
      @NonNull View activeTimeShimmerView, @NonNull ShimmerFrameLayout activeTimeShimmerViewGroup,
      @NonNull TextView activeTimeTextView, @NonNull FrameLayout bottomSheet,
      @NonNull View earningShimmerView, @NonNull ShimmerFrameLayout earningShimmerViewGroup,
      @NonNull TextView earningTextView, @NonNull TextView onlineStatusTextView,
      @NonNull FrameLayout onlineSwitch, @NonNull View tripsShimmerView,
      @NonNull ShimmerFrameLayout tripsShimmerViewGroup, @NonNull TextView tripsTextView) {
    this.rootView = rootView;
    this.activeTimeShimmerView = activeTimeShimmerView;
    this.activeTimeShimmerViewGroup = activeTimeShimmerViewGroup;
    this.activeTimeTextView = activeTimeTextView;
    this.bottomSheet = bottomSheet;
    this.earningShimmerView = earningShimmerView;
    this.earningShimmerViewGroup = earningShimmerViewGroup;
    this.earningTextView = earningTextView;
    this.onlineStatusTextView = onlineStatusTextView;
    this.onlineSwitch = onlineSwitch;
    this.tripsShimmerView = tripsShimmerView;
    this.tripsShimmerViewGroup = tripsShimmerViewGroup;
    this.tripsTextView = tripsTextView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated without a container's layout parameters and stays
    // detached; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a given parent only supplies layout parameters and
    // attaching happens in the next step; attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.home_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a failed lookup throws while the root is already inside the
    // parent.
    return bind(root);
  }

  @NonNull
  public static HomeBottomSheetBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // A failed check breaks out of this labeled block with id still holding the id just tried,
    // which the code after the block reports; only the return inside the block skips the throw.
    missingId: {
      id = R.id.activeTimeShimmerView;
      // findChildViewById searches the root's descendants and does not match the root itself, so a
      // view carrying this id on the root would not be found.
      View activeTimeShimmerView = ViewBindings.findChildViewById(rootView, id);
      if (activeTimeShimmerView == null) {
        break missingId;
      }

      id = R.id.activeTimeShimmerViewGroup;
      // The result is cast to ShimmerFrameLayout on assignment, so a view of another class under
      // this id throws ClassCastException instead of reporting a missing view.
      ShimmerFrameLayout activeTimeShimmerViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (activeTimeShimmerViewGroup == null) {
        break missingId;
      }

      id = R.id.activeTimeTextView;
      TextView activeTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (activeTimeTextView == null) {
        break missingId;
      }

      id = R.id.bottom_sheet;
      FrameLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.earningShimmerView;
      View earningShimmerView = ViewBindings.findChildViewById(rootView, id);
      if (earningShimmerView == null) {
        break missingId;
      }

      id = R.id.earningShimmerViewGroup;
      ShimmerFrameLayout earningShimmerViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (earningShimmerViewGroup == null) {
        break missingId;
      }

      id = R.id.earningTextView;
      TextView earningTextView = ViewBindings.findChildViewById(rootView, id);
      if (earningTextView == null) {
        break missingId;
      }

      id = R.id.onlineStatusTextView;
      TextView onlineStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (onlineStatusTextView == null) {
        break missingId;
      }

      id = R.id.onlineSwitch;
      FrameLayout onlineSwitch = ViewBindings.findChildViewById(rootView, id);
      if (onlineSwitch == null) {
        break missingId;
      }

      id = R.id.tripsShimmerView;
      View tripsShimmerView = ViewBindings.findChildViewById(rootView, id);
      if (tripsShimmerView == null) {
        break missingId;
      }

      id = R.id.tripsShimmerViewGroup;
      ShimmerFrameLayout tripsShimmerViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (tripsShimmerViewGroup == null) {
        break missingId;
      }

      id = R.id.tripsTextView;
      TextView tripsTextView = ViewBindings.findChildViewById(rootView, id);
      if (tripsTextView == null) {
        break missingId;
      }

      // The root cast runs only after every lookup has succeeded; a root that is not a
      // CoordinatorLayout throws ClassCastException here.
      return new HomeBottomSheetBinding((CoordinatorLayout) rootView, activeTimeShimmerView,
          activeTimeShimmerViewGroup, activeTimeTextView, bottomSheet, earningShimmerView,
          earningShimmerViewGroup, earningTextView, onlineStatusTextView, onlineSwitch,
          tripsShimmerView, tripsShimmerViewGroup, tripsTextView);
    }
    // Example: if tripsTextView is absent but all earlier views exist, the block breaks with id
    // equal to R.id.tripsTextView, and getResourceName gives its full name, so the message ends in
    // id/tripsTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
