/*
 * Binds the views of the home_fragment_layout layout to typed final fields. inflate inflates the
 * layout and passes its root to bind. bind looks up eleven children beneath a FrameLayout root,
 * takes one more field directly from the root, and either builds the binding or throws with the
 * name of the first id not found. All fields are assigned once in the private constructor and read
 * directly by callers; the class keeps no other state.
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

public final class HomeFragmentLayoutBinding implements ViewBinding {
  /**
   * Refers to the same object as contentContainer, so getRoot() and that field return one view.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView addTargetDestinationButton;

  @NonNull
  public final TextView cancelTargetDestinationButton;

  /**
   * Typed as the library's CircularProgressBar, so the lookup casts the found view to that class.
   */
  @NonNull
  public final CircularProgressBar circularProgressBar;

  /**
   * Not looked up: bind takes this field from the root view itself, so no missing-id error can
   * ever name it.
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
   * Private, so bind is the only source of instances, and every argument arrives already checked
   * non-null.
   */
  private HomeFragmentLayoutBinding(@NonNull FrameLayout rootView,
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
  public static HomeFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is built without a container's layout parameters and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so a given parent only shapes the root's layout parameters and the
    // next step does any attaching; attachToParent true needs a non-null parent or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.home_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any attach has already happened, so a lookup failure in bind leaves the root inside the
    // parent.
    return bind(root);
  }

  @NonNull
  public static HomeFragmentLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // Each failed check breaks here with id set to the id just tried; the return inside the block
    // is the only way to skip the throw below.
    missingId: {
      id = R.id.addTargetDestinationButton;
      // Assigning to a CardView casts the found view, so a view of a different class under this id
      // throws ClassCastException rather than a missing-view error.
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

      // This cast runs in the middle of the lookups, so a root that is not a FrameLayout throws
      // ClassCastException here, before any of the later children are checked.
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

      return new HomeFragmentLayoutBinding((FrameLayout) rootView, addTargetDestinationButton,
          cancelTargetDestinationButton, circularProgressBar, contentContainer, decreaseRangeButton,
          demandAreaViewGroup, increaseRangeButton, peakAreaViewGroup, rangeTextView,
          targetDestinationViewGroup, targetDestinationsButton,
          targetDestinationsRemainingDurationTextView);
    }
    // Example: if every view is present except rangeTextView, the checks pass through
    // peakAreaViewGroup and then break with id equal to R.id.rangeTextView, so the message ends in
    // id/rangeTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
