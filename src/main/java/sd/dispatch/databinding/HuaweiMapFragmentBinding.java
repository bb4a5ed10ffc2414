/*
 * Wraps the root of the huawei_map_fragment layout and exposes no child fields: inflate inflates
 * the layout, and bind only checks the root and stores it.
 */
package sd.dispatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import sd.dispatch.R;

public final class HuaweiMapFragmentBinding implements ViewBinding {
  /**
   * Typed as plain View because bind makes no cast and looks up no children.
   */
  @NonNull
  private final View rootView;

  private HuaweiMapFragmentBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HuaweiMapFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HuaweiMapFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.huawei_map_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HuaweiMapFragmentBinding bind(@NonNull View rootView) {
    // Checked explicitly despite the annotation; a null root throws NullPointerException with the
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new HuaweiMapFragmentBinding(rootView);
  }
}
