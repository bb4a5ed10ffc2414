/*
 * Binds registration_success_message_layout, a LinearLayout root with one required child,
 * supportMobileNumberTextView. inflate builds the tree and defers to bind, which returns a binding
 * only when that child is found.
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

public final class RegistrationSuccessMessageLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView supportMobileNumberTextView;

  private RegistrationSuccessMessageLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView supportMobileNumberTextView) {
    this.rootView = rootView;
    this.supportMobileNumberTextView = supportMobileNumberTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegistrationSuccessMessageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is neither attached nor given layout params derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegistrationSuccessMessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The root is added to it on the next lines when
    // attachToParent is true, which then needs parent to be non-null.
    View root = inflater.inflate(R.layout.registration_success_message_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegistrationSuccessMessageLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The view must exist under rootView with this id or bind throws with its resource name.
      id = sd.dispatch.R.id.supportMobileNumberTextView;
      TextView supportMobileNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (supportMobileNumberTextView == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout; otherwise ClassCastException is
      // thrown instead of the missing-view exception.
      return new RegistrationSuccessMessageLayoutBinding((LinearLayout) rootView,
          supportMobileNumberTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
