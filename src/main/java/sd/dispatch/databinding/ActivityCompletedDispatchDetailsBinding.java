/*
 * Inflates the activity_completed_dispatch_details layout and holds its ConstraintLayout root
 * together with a back button, a map FrameLayout, an app bar LinearLayout and a bottom sheet. The
 * bottom sheet is wrapped in an OrderDetailsBottomSheetBinding. bind checks each id in turn and
 * builds the binding only after all of them are found. The exception it throws names the first id
 * that could not be found.
 */
package sd.dispatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sd.dispatch.R;

public final class ActivityCompletedDispatchDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  /**
   * A nested binding for the included bottom sheet, built from the view with id bottomSheet.
   */
  @NonNull
  public final OrderDetailsBottomSheetBinding bottomSheet;

  @NonNull
  public final FrameLayout mapLayout;

  @NonNull
  public final LinearLayout myAppBarLayout;

  private ActivityCompletedDispatchDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backButton, @NonNull OrderDetailsBottomSheetBinding bottomSheet,
      @NonNull FrameLayout mapLayout, @NonNull LinearLayout myAppBarLayout) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.bottomSheet = bottomSheet;
    this.mapLayout = mapLayout;
    this.myAppBarLayout = myAppBarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompletedDispatchDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompletedDispatchDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done after inflating, not by the inflater, so that root stays the
    // ConstraintLayout that bind casts.
    View root = inflater.inflate(R.layout.activity_completed_dispatch_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompletedDispatchDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = sd.dispatch.R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bottomSheet;
      // The bottom sheet is looked up as a plain View and handed to
      // OrderDetailsBottomSheetBinding.bind. That call runs before mapLayout and myAppBarLayout
      // are checked.
      View bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }
      OrderDetailsBottomSheetBinding binding_bottomSheet = OrderDetailsBottomSheetBinding.bind(bottomSheet);

      id = R.id.mapLayout;
      FrameLayout mapLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapLayout == null) {
        break missingId;
      }

      id = R.id.myAppBarLayout;
      LinearLayout myAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (myAppBarLayout == null) {
        break missingId;
      }

      // Casting to ConstraintLayout throws ClassCastException when bind is called on a view of a
      // different type.
      return new ActivityCompletedDispatchDetailsBinding((ConstraintLayout) rootView, backButton,
          binding_bottomSheet, mapLayout, myAppBarLayout);
    }
    // Turns the numeric id left over from the failed lookup into a resource name, such as
    // package:id/mapLayout, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
