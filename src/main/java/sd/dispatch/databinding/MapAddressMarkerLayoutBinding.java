/*
 * Wraps an inflated map_address_marker_layout, whose root is a LinearLayout holding one TextView
 * found by id, so callers get a typed reference instead of repeated lookups; both inflate
 * overloads end in bind, which checks that the child exists before building the object.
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

public final class MapAddressMarkerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressTextView;

  private MapAddressMarkerLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addressTextView) {
    this.rootView = rootView;
    this.addressTextView = addressTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapAddressMarkerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapAddressMarkerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the root take layout parameters from parent
    // while still returning the inflated view itself, which bind needs; with attachToParent true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.map_address_marker_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapAddressMarkerLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      TextView addressTextView = ViewBindings.findChildViewById(rootView, R.id.addressTextView);
      if (addressTextView == null) {
        id = R.id.addressTextView;
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new MapAddressMarkerLayoutBinding((LinearLayout) rootView, addressTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
