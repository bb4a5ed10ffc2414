/*
 * Wraps the activity_target_destinations_picker layout: a LinearLayout root holding a button, a
 * map container, a progress bar, a result text view and a toolbar, each exposed as a final field.
 * inflate builds the view tree and passes it to bind. bind looks up the five children in a fixed
 * order and constructs the binding only when every one is present. A missing child stops binding
 * with a NullPointerException that names that view's resource.
 */
package sd.dispatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import sd.dispatch.R;

public final class ActivityTargetDestinationsPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton addDestinationButton;

  @NonNull
  public final FrameLayout mapFragment;

  @NonNull
  public final ProgressBar reverseGeocodeProgress;

  @NonNull
  public final TextView reverseGeocodeResultTextView;

  @NonNull
  public final Toolbar toolbar;

  private ActivityTargetDestinationsPickerBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton addDestinationButton, @NonNull FrameLayout mapFragment,
      @NonNull ProgressBar reverseGeocodeProgress, @NonNull TextView reverseGeocodeResultTextView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.addDestinationButton = addDestinationButton;
    this.mapFragment = mapFragment;
    this.reverseGeocodeProgress = reverseGeocodeProgress;
    this.reverseGeocodeResultTextView = reverseGeocodeResultTextView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTargetDestinationsPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTargetDestinationsPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always receives false here. If attachToParent is true, the root is added to
    // parent afterwards, so parent must be non-null in that case or addView throws.
    View root = inflater.inflate(R.layout.activity_target_destinations_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTargetDestinationsPickerBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    // Breaking out of this labeled block skips the constructor and falls through to the error
    // below, so lookups stop at the first null.
    missingId: {
      id = R.id.addDestinationButton;
      MaterialButton addDestinationButton = ViewBindings.findChildViewById(rootView, id);
      if (addDestinationButton == null) {
        break missingId;
      }

      id = R.id.mapFragment;
      FrameLayout mapFragment = ViewBindings.findChildViewById(rootView, id);
      if (mapFragment == null) {
        break missingId;
      }

      id = R.id.reverseGeocodeProgress;
      ProgressBar reverseGeocodeProgress = ViewBindings.findChildViewById(rootView, id);
      if (reverseGeocodeProgress == null) {
        break missingId;
      }

      id = R.id.reverseGeocodeResultTextView;
      TextView reverseGeocodeResultTextView = ViewBindings.findChildViewById(rootView, id);
      if (reverseGeocodeResultTextView == null) {
        break missingId;
      }

      // Written out in full, but this is the same R class as the import.
      id = sd.dispatch.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityTargetDestinationsPickerBinding((LinearLayout) rootView,
          addDestinationButton, mapFragment, reverseGeocodeProgress, reverseGeocodeResultTextView,
          toolbar);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message; for
    // example, a failed toolbar lookup reports the toolbar's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
