/*
 * Wraps the fragment_add_destination tree. Its LinearLayout root holds a MaterialButton, a nested
 * LinearLayout named destinationsContainerViewGroup and a TextView named remainingTextView.
 * inflate builds the tree and passes it to bind, which resolves the three children in order and
 * fails on the first one missing. destinationsContainerViewGroup is exposed as a LinearLayout, so
 * code holding the binding can add or remove child views in it directly.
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

import com.google.android.material.button.MaterialButton;

import sd.dispatch.R;

public final class FragmentAddDestinationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final LinearLayout destinationsContainerViewGroup;

  @NonNull
  public final TextView remainingTextView;

  /**
   * Private; only bind supplies these arguments, and each has already been confirmed present.
   */
  private FragmentAddDestinationBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton confirmButton,
      @NonNull LinearLayout destinationsContainerViewGroup,
      @NonNull TextView remainingTextView) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.destinationsContainerViewGroup = destinationsContainerViewGroup;
    this.remainingTextView = remainingTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddDestinationBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for an unattached inflate with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddDestinationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_add_destination, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddDestinationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The lookup order is confirmButton, destinationsContainerViewGroup, then remainingTextView.
    // If both the container and the text view are missing, only the container's id reaches the
    // exception.
    missingId: {
      id = R.id.confirmButton;
      MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.destinationsContainerViewGroup;
      LinearLayout destinationsContainerViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (destinationsContainerViewGroup == null) {
        break missingId;
      }

      id = R.id.remainingTextView;
      TextView remainingTextView = ViewBindings.findChildViewById(rootView, id);
      if (remainingTextView == null) {
        break missingId;
      }

      // A ClassCastException is thrown here if the tree's root is not a LinearLayout.
      return new FragmentAddDestinationBinding((LinearLayout) rootView, confirmButton,
          destinationsContainerViewGroup, remainingTextView);
    }
    // getResourceName converts the recorded id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
