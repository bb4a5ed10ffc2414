/*
 * Binds the map layout, which exposes only its root View and no child fields. inflate builds the
 * layout and passes it to bind, which wraps whatever view it receives without any child lookups.
 */
package sd.dispatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import sd.dispatch.R;

public final class GoogleMapFragmentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private GoogleMapFragmentBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GoogleMapFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoogleMapFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root rather than the container.
    View root = inflater.inflate(R.layout.google_map_fragment, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoogleMapFragmentBinding bind(@NonNull View rootView) {
    // @NonNull is not checked at run time, so a null argument is rejected here with the message
    // rootView. Without this check, the binding's getRoot would return null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new GoogleMapFragmentBinding(rootView);
  }
}
