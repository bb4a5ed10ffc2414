/*
 * Wraps the dispatch_point_info_window_layout tree and gives typed access to its LinearLayout root
 * and to its two TextViews, pointAddressTextView and pointNameTextView. Callers get an instance
 * from inflate, which inflates the layout and passes the tree to bind. They can also call bind
 * directly on a tree inflated elsewhere. bind throws a NullPointerException naming the first
 * required view it cannot find.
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

public final class DispatchPointInfoWindowLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView pointAddressTextView;

  @NonNull
  public final TextView pointNameTextView;

  /**
   * Private, so bind is the only way to create an instance, and it does so only after every child
   * lookup has succeeded.
   */
  private DispatchPointInfoWindowLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView pointAddressTextView, @NonNull TextView pointNameTextView) {
    this.rootView = rootView;
    this.pointAddressTextView = pointAddressTextView;
    this.pointNameTextView = pointNameTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DispatchPointInfoWindowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DispatchPointInfoWindowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false, so a non-null parent only supplies layout
    // params. Attaching happens as a separate step below.
    View root = inflater.inflate(R.layout.dispatch_point_info_window_layout, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true; with a null parent, addView
      // throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DispatchPointInfoWindowLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = sd.dispatch.R.id.pointAddressTextView;
      TextView pointAddressTextView = ViewBindings.findChildViewById(rootView, id);
      if (pointAddressTextView == null) {
        break missingId;
      }

      id = sd.dispatch.R.id.pointNameTextView;
      TextView pointNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (pointNameTextView == null) {
        break missingId;
      }

      return new DispatchPointInfoWindowLayoutBinding((LinearLayout) rootView, pointAddressTextView,
          pointNameTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
