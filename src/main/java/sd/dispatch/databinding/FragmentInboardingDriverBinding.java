/*
 * Binds the driver onboarding layout: a ConstraintLayout root with a description TextView, an
 * ImageView, a LinearLayout group and a start button. inflate builds the tree and hands it to
 * bind, which finds the four children by id in order and either returns a binding holding all of
 * them or throws NullPointerException naming the first missing id. References are final and fixed
 * once the binding exists.
 */
package sd.dispatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sd.dispatch.R;

public final class FragmentInboardingDriverBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView descTextView;

  @NonNull
  public final ImageView imageGroup;

  @NonNull
  public final LinearLayout linearColumngroup;

  @NonNull
  public final AppCompatButton startButton;

  private FragmentInboardingDriverBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView descTextView, @NonNull ImageView imageGroup,
      @NonNull LinearLayout linearColumngroup, @NonNull AppCompatButton startButton) {
    this.rootView = rootView;
    this.descTextView = descTextView;
    this.imageGroup = imageGroup;
    this.linearColumngroup = linearColumngroup;
    this.startButton = startButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInboardingDriverBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no container layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInboardingDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_inboarding_driver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInboardingDriverBinding bind(@NonNull View rootView) {
    int id;
    // The first null result leaves the block with id naming that view.
    missingId: {
      id = R.id.descTextView;
      TextView descTextView = ViewBindings.findChildViewById(rootView, id);
      if (descTextView == null) {
        break missingId;
      }

      id = R.id.imageGroup;
      ImageView imageGroup = ViewBindings.findChildViewById(rootView, id);
      if (imageGroup == null) {
        break missingId;
      }

      id = R.id.linearColumngroup;
      LinearLayout linearColumngroup = ViewBindings.findChildViewById(rootView, id);
      if (linearColumngroup == null) {
        break missingId;
      }

      id = R.id.startButton;
      // The generic lookup result is cast to AppCompatButton on assignment, so a view of another
      // type under this id throws ClassCastException instead of giving null.
      AppCompatButton startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new FragmentInboardingDriverBinding((ConstraintLayout) rootView, descTextView,
          imageGroup, linearColumngroup, startButton);
    }
    // Builds the message from the resource name of whichever id failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
