/*
 * Binds the registration-instructions layout to three typed views. inflate builds the tree from
 * R.layout.activity_registration_instructions and passes the root to bind, which finds each child
 * by id and returns a binding only when all three exist. A missing id ends in a
 * NullPointerException that names it, and a root that is not a LinearLayout fails at the final
 * cast.
 */
package sd.dispatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sd.dispatch.R;

public final class ActivityRegistrationInstructionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button startRegistrationButton;

  @NonNull
  public final CheckBox termsCheckBox;

  @NonNull
  public final TextView termsTextView;

  private ActivityRegistrationInstructionsBinding(@NonNull LinearLayout rootView,
      @NonNull Button startRegistrationButton, @NonNull CheckBox termsCheckBox,
      @NonNull TextView termsTextView) {
    this.rootView = rootView;
    this.startRegistrationButton = startRegistrationButton;
    this.termsCheckBox = termsCheckBox;
    this.termsTextView = termsTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegistrationInstructionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegistrationInstructionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is left to the check below, and a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_registration_instructions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegistrationInstructionsBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id so the error can name it.
    int id;
    // Each break jumps past the return with id set to the view that failed, so the message below
    // names exactly that view.
    missingId: {
      id = sd.dispatch.R.id.startRegistrationButton;
      Button startRegistrationButton = ViewBindings.findChildViewById(rootView, id);
      if (startRegistrationButton == null) {
        break missingId;
      }

      id = sd.dispatch.R.id.termsCheckBox;
      CheckBox termsCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (termsCheckBox == null) {
        break missingId;
      }

      id = sd.dispatch.R.id.termsTextView;
      TextView termsTextView = ViewBindings.findChildViewById(rootView, id);
      if (termsTextView == null) {
        break missingId;
      }

      // The root is cast last, so a wrong root type shows up only after all three lookups have
      // succeeded.
      return new ActivityRegistrationInstructionsBinding((LinearLayout) rootView,
          startRegistrationButton, termsCheckBox, termsTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
