/*
 * Wraps the registration layout's views in typed final fields so callers do not repeat view
 * lookups. Either inflate overload creates the layout and passes the new root to bind. bind can
 * also be called on a view that was inflated elsewhere. It resolves six child views by ID and
 * builds the instance through the private constructor. The first lookup that fails stops binding
 * and throws NullPointerException naming the missing resource, so an instance never holds a null
 * field.
 */
package sd.dispatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import sd.dispatch.R;

public final class FragmentRegistrationBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnRegister;

  @NonNull
  public final TextView changeLanguageTextView;

  @NonNull
  public final EditText mobileNumberEditText;

  @NonNull
  public final TextInputLayout mobileNumberWrapper;

  @NonNull
  public final TextView txtByregistering;

  @NonNull
  public final TextView txtTermAndCondition;

  private FragmentRegistrationBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnRegister, @NonNull TextView changeLanguageTextView,
      @NonNull EditText mobileNumberEditText, @NonNull TextInputLayout mobileNumberWrapper,
      @NonNull TextView txtByregistering, @NonNull TextView txtTermAndCondition) {
    this.rootView = rootView;
    this.btnRegister = btnRegister;
    this.changeLanguageTextView = changeLanguageTextView;
    this.mobileNumberEditText = mobileNumberEditText;
    this.mobileNumberWrapper = mobileNumberWrapper;
    this.txtByregistering = txtByregistering;
    this.txtTermAndCondition = txtTermAndCondition;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root comes back unattached and gets no layout parameters from a
    // container; the caller must add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns the layout root itself. With true it would return
    // parent instead, and bind would search the wrong view; the parent argument still lets the
    // inflater build layout parameters for the root.
    View root = inflater.inflate(R.layout.fragment_registration, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegistrationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the absent view.
    // For example, a layout lacking mobileNumberWrapper passes the first three lookups and exits
    // on the fourth with id equal to R.id.mobileNumberWrapper.
    missingId: {
      id = R.id.btnRegister;
      MaterialButton btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.changeLanguageTextView;
      TextView changeLanguageTextView = ViewBindings.findChildViewById(rootView, id);
      if (changeLanguageTextView == null) {
        break missingId;
      }

      id = sd.dispatch.R.id.mobileNumberEditText;
      EditText mobileNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumberEditText == null) {
        break missingId;
      }

      id = R.id.mobileNumberWrapper;
      TextInputLayout mobileNumberWrapper = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumberWrapper == null) {
        break missingId;
      }

      id = R.id.txtByregistering;
      TextView txtByregistering = ViewBindings.findChildViewById(rootView, id);
      if (txtByregistering == null) {
        break missingId;
      }

      id = R.id.txtTermAndCondition;
      TextView txtTermAndCondition = ViewBindings.findChildViewById(rootView, id);
      if (txtTermAndCondition == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout; any other root type makes this cast throw
      // ClassCastException.
      return new FragmentRegistrationBinding((LinearLayout) rootView, btnRegister,
          changeLanguageTextView, mobileNumberEditText, mobileNumberWrapper, txtByregistering,
          txtTermAndCondition);
    }
    // getResourceName turns the numeric ID into its full package:type/name form for the exception
    // message. It throws Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
