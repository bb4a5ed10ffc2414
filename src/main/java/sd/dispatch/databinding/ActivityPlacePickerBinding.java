/*
 * Binds the place-picker layout to typed view fields. inflate builds the tree from
 * R.layout.activity_place_picker and passes its root to bind. bind looks up each required child by
 * id and hands them all, with the root, to the private constructor. Callers then read views
 * straight from the final fields and reach the tree through getRoot. A root that is not a
 * FrameLayout, or a layout that lacks any looked-up id, makes bind throw, so no field is left
 * null.
 */
package sd.dispatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import sd.dispatch.R;

public final class ActivityPlacePickerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout bottomSheet;

  /**
   * Not looked up by id: bind fills it with the root view itself, so this field and getRoot return
   * the same object.
   */
  @NonNull
  public final FrameLayout contentContainer;

  /**
   * Declared as FrameLayout, so the view under this id must be a FrameLayout or a subclass; any
   * other type fails with a ClassCastException inside bind.
   */
  @NonNull
  public final FrameLayout mapFragment;

  @NonNull
  public final Button okButton;

  @NonNull
  public final LinearLayout pickupSheetViewGroup;

  @NonNull
  public final ImageView pinImageView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView selectedPlaceTextView;

  private ActivityPlacePickerBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FrameLayout bottomSheet,
      @NonNull FrameLayout contentContainer, @NonNull FrameLayout mapFragment,
      @NonNull Button okButton, @NonNull LinearLayout pickupSheetViewGroup,
      @NonNull ImageView pinImageView, @NonNull ProgressBar progressBar,
      @NonNull TextView selectedPlaceTextView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bottomSheet = bottomSheet;
    this.contentContainer = contentContainer;
    this.mapFragment = mapFragment;
    this.okButton = okButton;
    this.pickupSheetViewGroup = pickupSheetViewGroup;
    this.pinImageView = pinImageView;
    this.progressBar = progressBar;
    this.selectedPlaceTextView = selectedPlaceTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlacePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlacePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attaching stays
    // false here and is done by hand below, so the same root object reaches bind either way.
    View root = inflater.inflate(R.layout.activity_place_picker, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; with null this call throws before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlacePickerBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id so the error can name it.
    int id;
    // The labelled block runs the lookups in order. return leaves with a finished binding, while
    // any break skips to the throw with id still holding the last id tried, which is the first one
    // missing.
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById searches the views below rootView and returns null when none carries
      // this id.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bottom_sheet;
      FrameLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      // The root doubles as the content container; this cast throws ClassCastException if the
      // layout's root is not a FrameLayout.
      FrameLayout contentContainer = (FrameLayout) rootView;

      id = R.id.mapFragment;
      FrameLayout mapFragment = ViewBindings.findChildViewById(rootView, id);
      if (mapFragment == null) {
        break missingId;
      }

      id = sd.dispatch.R.id.okButton;
      Button okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.pickupSheetViewGroup;
      LinearLayout pickupSheetViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (pickupSheetViewGroup == null) {
        break missingId;
      }

      id = R.id.pinImageView;
      ImageView pinImageView = ViewBindings.findChildViewById(rootView, id);
      if (pinImageView == null) {
        break missingId;
      }

      id = sd.dispatch.R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = sd.dispatch.R.id.selectedPlaceTextView;
      TextView selectedPlaceTextView = ViewBindings.findChildViewById(rootView, id);
      if (selectedPlaceTextView == null) {
        break missingId;
      }

      return new ActivityPlacePickerBinding((FrameLayout) rootView, appBarLayout, bottomSheet,
          contentContainer, mapFragment, okButton, pickupSheetViewGroup, pinImageView, progressBar,
          selectedPlaceTextView);
    }
    // Turns the numeric id into its full resource name, of the form package:id/name, so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException at bind time, not as a resource
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
