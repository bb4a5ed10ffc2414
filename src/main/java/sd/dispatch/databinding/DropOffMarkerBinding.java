/*
 * Wraps the drop_off_marker tree, a LinearLayout root with one TextView, pinTextView. inflate
 * builds the tree and passes it to bind, which checks that the text view is present before
 * returning the binding.
 */
package sd.dispatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sd.dispatch.R;

public final class DropOffMarkerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView pinTextView;

  /**
   * Private, so instances come only from bind.
   */
  private DropOffMarkerBinding(@NonNull LinearLayout rootView, @NonNull TextView pinTextView) {
    this.rootView = rootView;
    this.pinTextView = pinTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DropOffMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DropOffMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached; a non-null parent only supplies layout params, and attaching
    // happens in the next step.
    View root = inflater.inflate(R.layout.drop_off_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DropOffMarkerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // With a single lookup, a failure always reports pinTextView, for example "Missing required
    // view with ID: " followed by its name in package:type/entry form.
    missingId: {
      id = R.id.pinTextView;
      TextView pinTextView = ViewBindings.findChildViewById(rootView, id);
      if (pinTextView == null) {
        break missingId;
      }

      return new DropOffMarkerBinding((LinearLayout) rootView, pinTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
