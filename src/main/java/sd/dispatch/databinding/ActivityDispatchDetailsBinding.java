/*
 * Inflates the activity_dispatch_details layout and holds its LinearLayout root together with a
 * bottom sheet, a map FrameLayout, navigation controls, a trip fare group, an inner
 * ConstraintLayout, three trip tracking TextViews and an image button. The bottom sheet is wrapped
 * in ActiveDispatchDetailsBottomSheetBinding. bind checks each id in field order and throws for
 * the first one missing. The root is exposed twice, as the private root field and as the public
 * rootView field, which hold the same object.
 */
package sd.dispatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sd.dispatch.R;

public final class ActivityDispatchDetailsBinding implements ViewBinding {
  /**
   * The view returned by getRoot. It is named root so that the public field below can be called
   * rootView.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ActiveDispatchDetailsBottomSheetBinding bottomSheet;

  @NonNull
  public final FrameLayout mapFragment;

  @NonNull
  public final LinearLayout navigateButton;

  @NonNull
  public final TextView navigationTextView;

  @NonNull
  public final LinearLayout openTripFareViewGroup;

  @NonNull
  public final ConstraintLayout parentView;

  /**
   * The same LinearLayout object as root, not a child view. It is filled from the cast in bind
   * instead of from an id lookup.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tripTrackingDistanceTextView;

  @NonNull
  public final TextView tripTrackingDurationTextView;

  @NonNull
  public final TextView tripTrackingSpeedTextView;

  @NonNull
  public final AppCompatImageView wazeButton;

  /**
   * The first and eighth arguments receive the same view from bind, so root and rootView always
   * refer to one object.
   */
  private ActivityDispatchDetailsBinding(@NonNull LinearLayout root,
      @NonNull ActiveDispatchDetailsBottomSheetBinding bottomSheet,
      @NonNull FrameLayout mapFragment, @NonNull LinearLayout navigateButton,
      @NonNull TextView navigationTextView, @NonNull LinearLayout openTripFareViewGroup,
      @NonNull ConstraintLayout parentView, @NonNull LinearLayout rootView,
      @NonNull TextView tripTrackingDistanceTextView,
      @NonNull TextView tripTrackingDurationTextView,
      @NonNull TextView tripTrackingSpeedTextView, @NonNull AppCompatImageView wazeButton) {
    this.root = root;
    this.bottomSheet = bottomSheet;
    this.mapFragment = mapFragment;
    this.navigateButton = navigateButton;
    this.navigationTextView = navigationTextView;
    this.openTripFareViewGroup = openTripFareViewGroup;
    this.parentView = parentView;
    this.rootView = rootView;
    this.tripTrackingDistanceTextView = tripTrackingDistanceTextView;
    this.tripTrackingDurationTextView = tripTrackingDurationTextView;
    this.tripTrackingSpeedTextView = tripTrackingSpeedTextView;
    this.wazeButton = wazeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityDispatchDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDispatchDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens by hand after inflating, so root stays the LinearLayout itself and both
    // casts in bind succeed.
    View root = inflater.inflate(R.layout.activity_dispatch_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Within this method, rootView is the parameter, not the public field of the same name.
   */
  @NonNull
  public static ActivityDispatchDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottomSheet;
      View bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }
      // ActiveDispatchDetailsBottomSheetBinding.bind runs first among the nested work, before any
      // of the remaining ten lookups.
      ActiveDispatchDetailsBottomSheetBinding binding_bottomSheet = ActiveDispatchDetailsBottomSheetBinding.bind(bottomSheet);

      id = R.id.mapFragment;
      FrameLayout mapFragment = ViewBindings.findChildViewById(rootView, id);
      if (mapFragment == null) {
        break missingId;
      }

      id = R.id.navigateButton;
      LinearLayout navigateButton = ViewBindings.findChildViewById(rootView, id);
      if (navigateButton == null) {
        break missingId;
      }

      id = R.id.navigationTextView;
      TextView navigationTextView = ViewBindings.findChildViewById(rootView, id);
      if (navigationTextView == null) {
        break missingId;
      }

      id = R.id.openTripFareViewGroup;
      LinearLayout openTripFareViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (openTripFareViewGroup == null) {
        break missingId;
      }

      id = R.id.parentView;
      ConstraintLayout parentView = ViewBindings.findChildViewById(rootView, id);
      if (parentView == null) {
        break missingId;
      }

      // The root is cast to be stored in the public rootView field, so no id lookup is needed for
      // it. The trailing underscore keeps this variable from clashing with the rootView parameter.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.tripTrackingDistanceTextView;
      TextView tripTrackingDistanceTextView = ViewBindings.findChildViewById(rootView, id);
      if (tripTrackingDistanceTextView == null) {
        break missingId;
      }

      id = R.id.tripTrackingDurationTextView;
      TextView tripTrackingDurationTextView = ViewBindings.findChildViewById(rootView, id);
      if (tripTrackingDurationTextView == null) {
        break missingId;
      }

      id = R.id.tripTrackingSpeedTextView;
      TextView tripTrackingSpeedTextView = ViewBindings.findChildViewById(rootView, id);
      if (tripTrackingSpeedTextView == null) {
        break missingId;
      }

      id = sd.dispatch.R.id.wazeButton;
      AppCompatImageView wazeButton = ViewBindings.findChildViewById(rootView, id);
      if (wazeButton == null) {
        break missingId;
      }

      // The same root is passed twice: once cast again here for root, and once as rootView_ for
      // the public field.
      return new ActivityDispatchDetailsBinding((LinearLayout) rootView, binding_bottomSheet,
          mapFragment, navigateButton, navigationTextView, openTripFareViewGroup, parentView,
          rootView_, tripTrackingDistanceTextView, tripTrackingDurationTextView,
          tripTrackingSpeedTextView, wazeButton);
    }
    // If, say, only the speed TextView is missing, every earlier check passes, id is
    // tripTrackingSpeedTextView, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
