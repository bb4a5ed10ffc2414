/*
 * Binds the pickup-marker layout, whose root is itself the marker and which holds one pin text
 * view. inflate builds the layout and passes its root to bind, which casts the root, finds the pin
 * text by id, and returns an immutable holder. A missing pin text view makes bind throw
 * NullPointerException naming its id.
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

public final class PickUpMarkerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout as the private root and getRoot(), not to a separate child
   * view.
   */
  @NonNull
  public final LinearLayout pickupMarker;

  @NonNull
  public final TextView pinTextView;

  private PickUpMarkerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout pickupMarker,
      @NonNull TextView pinTextView) {
    this.rootView = rootView;
    this.pickupMarker = pickupMarker;
    this.pinTextView = pinTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickUpMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickUpMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pick_up_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickUpMarkerBinding bind(@NonNull View rootView) {
    // The root layout itself is the pickup marker view.
    LinearLayout rootView_ = (LinearLayout) rootView;

    // The root is cast before this lookup, so a root of the wrong type throws ClassCastException
    // even if the pin text view is present.
    int id = R.id.pinTextView;
    TextView pinTextView = ViewBindings.findChildViewById(rootView, id);
    if (pinTextView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast root is passed twice because the child lookup searches below the root, so the
    // marker cannot be found by id and must come from the root itself.
    return new PickUpMarkerBinding(rootView_, rootView_, pinTextView);
  }
}
