/*
 * Binds the views of huawei_home_fragment_layout using the same field names, types and lookup
 * order as HomeFragmentLayoutBinding, so callers can drive either layout through matching fields.
 * inflate inflates the layout and hands its root to bind. bind checks eleven children under a
 * FrameLayout root, uses the root itself as contentContainer, and either builds the binding or
 * throws with the first id it could not find. Fields are final and are set only in the private
 * constructor.
 */
package sd.dispatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import sd.dispatch.R;

public final class HuaweiHomeFragmentLayoutBinding implements ViewBinding {
  /**
   * getRoot returns this value, and it is the same object as contentContainer.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView addTargetDestinationButton;

  @NonNull
  public final TextView cancelTargetDestinationButton;

  /**
   * Declared as the library's CircularProgressBar, so a differently typed view under this id fails
   * with a ClassCastException at the lookup.
   */
  @NonNull
  public final CircularProgressBar circularProgressBar;

  /**
   * Filled from the root by a cast rather than by lookup, so it can never be reported as missing.
   */
  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final ImageView decreaseRangeButton;

  @NonNull
  public final CardView demandAreaViewGroup;

  @NonNull
  public final ImageView increaseRangeButton;

  @NonNull
  public final CardView peakAreaViewGroup;

  @NonNull
  public final TextView rangeTextView;

  @NonNull
  public final CardView targetDestinationViewGroup;

  @NonNull
  public final LinearLayout targetDestinationsButton;

  @NonNull
  public final TextView targetDestinationsRemainingDurationTextView;

  /**
   * Private; bind calls it only after every lookup has returned a non-null view.
   */
  private HuaweiHomeFragmentLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull CardView addTargetDestinationButton,
      @NonNull TextView cancelTargetDestinationButton,
      @NonNull CircularProgressBar circularProgressBar, @NonNull FrameLayout contentContainer,
      @NonNull ImageView decreaseRangeButton, @NonNull CardView demandAreaViewGroup,
      @NonNull ImageView increaseRangeButton, @NonNull CardView peakAreaViewGroup,
      @NonNull TextView rangeTextView, @NonNull CardView targetDestinationViewGroup,
      @NonNull LinearLayout targetDestinationsButton,
      @NonNull TextView targetDestinationsRemainingDurationTextView) {
    this.rootView = rootView;
    this.addTargetDestinationButton = addTargetDestinationButton;
    this.cancelTargetDestinationButton = cancelTargetDestinationButton;
    this.circularProgressBar = circularProgressBar;
    this.contentContainer = contentContainer;
    this.decreaseRangeButton = decreaseRangeButton;
    this.demandAreaViewGroup = demandAreaViewGroup;
    this.increaseRangeButton = increaseRangeButton;
    this.peakAreaViewGroup = peakAreaViewGroup;
    this.rangeTextView = rangeTextView;
    this.targetDestinationViewGroup = targetDestinationViewGroup;
    this.targetDestinationsButton = targetDestinationsButton;
    this.targetDestinationsRemainingDurationTextView = targetDestinationsRemainingDurationTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HuaweiHomeFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout parameters and is left detached for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HuaweiHomeFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a given parent only supplies layout parameters; attaching is the
    // separate addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.huawei_home_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child throws with the root already attached to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static HuaweiHomeFragmentLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // A break leaves id holding the failed lookup's id for the throw after the block; a normal
    // exit happens only through the return.
    missingId: {
      id = R.id.addTargetDestinationButton;
      // findChildViewById looks only beneath the root, not at the root itself, and the CardView
      // assignment casts whatever view it finds.
      CardView addTargetDestinationButton = ViewBindings.findChildViewById(rootView, id);
      if (addTargetDestinationButton == null) {
        break missingId;
      }

      id = R.id.cancelTargetDestinationButton;
      TextView cancelTargetDestinationButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelTargetDestinationButton == null) {
        break missingId;
      }

      id = R.id.circularProgressBar;
      CircularProgressBar circularProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressBar == null) {
        break missingId;
      }

      // Cast before the remaining lookups, so a root that is not a FrameLayout throws
      // ClassCastException here instead of a missing-view error.
      FrameLayout contentContainer = (FrameLayout) rootView;

      id = R.id.decreaseRangeButton;
      ImageView decreaseRangeButton = ViewBindings.findChildViewById(rootView, id);
      if (decreaseRangeButton == null) {
        break missingId;
      }

      id = R.id.demandAreaViewGroup;
      CardView demandAreaViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (demandAreaViewGroup == null) {
        break missingId;
      }

      id = R.id.increaseRangeButton;
      ImageView increaseRangeButton = ViewBindings.findChildViewById(rootView, id);
      if (increaseRangeButton == null) {
        break missingId;
      }

      id = R.id.peakAreaViewGroup;
      CardView peakAreaViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (peakAreaViewGroup == null) {
        break missingId;
      }

      id = R.id.rangeTextView;
      TextView rangeTextView = ViewBindings.findChildViewById(rootView, id);
      if (rangeTextView == null) {
        break missingId;
      }

      id = R.id.targetDestinationViewGroup;
      CardView targetDestinationViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (targetDestinationViewGroup == null) {
        break missingId;
      }

      id = R.id.targetDestinationsButton;
      LinearLayout targetDestinationsButton = ViewBindings.findChildViewById(rootView, id);
      if (targetDestinationsButton == null) {
        break missingId;
      }

      id = R.id.targetDestinationsRemainingDurationTextView;
      TextView targetDestinationsRemainingDurationTextView = ViewBindings.findChildViewById(rootView, id);
      if (targetDestinationsRemainingDurationTextView == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded, so every constructor argument is non-null.
      return new HuaweiHomeFragmentLayoutBinding((FrameLayout) rootView, addTargetDestinationButton,
          cancelTargetDestinationButton, circularProgressBar, contentContainer, decreaseRangeButton,
          demandAreaViewGroup, increaseRangeButton, peakAreaViewGroup, rangeTextView,
          targetDestinationViewGroup, targetDestinationsButton,
          targetDestinationsRemainingDurationTextView);
    }
    // Example: if only targetDestinationsButton is missing, id is R.id.targetDestinationsButton
    // when the block breaks, and the message ends in id/targetDestinationsButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
