/*
 * Binds the activity_login layout to typed fields. Both inflate overloads inflate the layout and
 * hand its root to bind. bind looks up nine required children in a fixed order and casts the root
 * itself to parentView partway through. It throws on the first missing id, or builds one binding
 * holding the root and all ten fields.
 */
package sd.dispatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import sd.dispatch.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView appVersionTextView;

  @NonNull
  public final ImageView deviceIdImageView;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final EditText mobileNumberEditText;

  @NonNull
  public final TextInputLayout mobileNumberWrapper;

  /**
   * The same object as rootView, obtained by casting the root, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout parentView;

  /**
   * Declared as a Button, so the layout's view with this id must be a Button for the assignment in
   * bind to succeed.
   */
  @NonNull
  public final Button registerTextView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView6;

  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView appVersionTextView, @NonNull ImageView deviceIdImageView,
      @NonNull Button loginButton, @NonNull EditText mobileNumberEditText,
      @NonNull TextInputLayout mobileNumberWrapper, @NonNull ConstraintLayout parentView,
      @NonNull Button registerTextView, @NonNull TextView textView, @NonNull TextView textView2,
      @NonNull TextView textView6) {
    this.rootView = rootView;
    this.appVersionTextView = appVersionTextView;
    this.deviceIdImageView = deviceIdImageView;
    this.loginButton = loginButton;
    this.mobileNumberEditText = mobileNumberEditText;
    this.mobileNumberWrapper = mobileNumberWrapper;
    this.parentView = parentView;
    this.registerTextView = registerTextView;
    this.textView = textView;
    this.textView2 = textView2;
    this.textView6 = textView6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached. If attachToParent is true, parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups go in this order and stop at the first null, so only the earliest missing id is
      // reported.
      id = R.id.appVersionTextView;
      TextView appVersionTextView = ViewBindings.findChildViewById(rootView, id);
      if (appVersionTextView == null) {
        break missingId;
      }

      id = R.id.deviceIdImageView;
      ImageView deviceIdImageView = ViewBindings.findChildViewById(rootView, id);
      if (deviceIdImageView == null) {
        break missingId;
      }

      id = R.id.loginButton;
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      // mobileNumberEditText takes its id from sd.dispatch.R and must be present, along with
      // every other field, or bind throws.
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

      // This cast sits between the lookups. A root that is not a ConstraintLayout is therefore
      // rejected with ClassCastException only after the first five lookups succeed.
      ConstraintLayout parentView = (ConstraintLayout) rootView;

      id = R.id.registerTextView;
      Button registerTextView = ViewBindings.findChildViewById(rootView, id);
      if (registerTextView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      // The root is cast again here. Because parentView was cast from the same root, both fields
      // end up pointing at the same ConstraintLayout.
      return new ActivityLoginBinding((ConstraintLayout) rootView, appVersionTextView,
          deviceIdImageView, loginButton, mobileNumberEditText, mobileNumberWrapper, parentView,
          registerTextView, textView, textView2, textView6);
    }
    // Turns the int id of the failed lookup into its full resource name, for example
    // package:id/textView6, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
