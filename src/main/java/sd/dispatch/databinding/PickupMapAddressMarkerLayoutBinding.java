/*
 * Binds the pickup map address-marker layout, a FrameLayout root holding one address text view.
 * inflate builds the layout and hands its root to bind, which finds the text view by id. bind
 * returns an immutable holder when it is found and otherwise throws NullPointerException with the
 * missing id's resource name.
 */
package sd.dispatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sd.dispatch.R;

public final class PickupMapAddressMarkerLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView addressTextView;

  private PickupMapAddressMarkerLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView addressTextView) {
    this.rootView = rootView;
    this.addressTextView = addressTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickupMapAddressMarkerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickupMapAddressMarkerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pickup_map_address_marker_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickupMapAddressMarkerLayoutBinding bind(@NonNull View rootView) {
    // There is only one required child, so a direct check replaces the labelled-block pattern; the
    // thrown message has the same form as in the multi-view bindings.
    int id = R.id.addressTextView;
    TextView addressTextView = ViewBindings.findChildViewById(rootView, id);
    if (addressTextView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast only after the text view was found; a root that is not a FrameLayout throws
    // ClassCastException here.
    return new PickupMapAddressMarkerLayoutBinding((FrameLayout) rootView, addressTextView);
  }
}
