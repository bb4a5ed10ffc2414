/*
 * Binds the views of the pending-driver OTP layout: a continue button, a mobile-number text field
 * and its wrapping text-input layout. inflate builds the layout and passes its root to bind, which
 * looks up the three children in a fixed order. bind returns an immutable holder when all are
 * present and otherwise throws NullPointerException naming the first missing id. Both the edit
 * text and its wrapper are held, so callers can read input from one and show errors on the other.
 */
package sd.dispatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import sd.dispatch.R;

public final class PendingDriverOtpLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final EditText mobileNumberEditText;

  @NonNull
  public final TextInputLayout mobileNumberWrapper;

  private PendingDriverOtpLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button continueButton, @NonNull EditText mobileNumberEditText,
      @NonNull TextInputLayout mobileNumberWrapper) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.mobileNumberEditText = mobileNumberEditText;
    this.mobileNumberWrapper = mobileNumberWrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PendingDriverOtpLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PendingDriverOtpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left to the code below so the inflater only uses parent for layout params;
    // attachToParent true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.pending_driver_otp_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PendingDriverOtpLayoutBinding bind(@NonNull View rootView) {
    // The last looked-up id is kept so a missing view can be reported by name.
    int id;
    // Lookups run in order button, edit text, wrapper, and the first one that comes back null
    // breaks out with id still pointing at it; for example, a layout lacking both the edit text
    // and the wrapper reports only the edit text.
    missingId: {
      id = R.id.continueButton;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      // The layout must use this exact id for the lookup to succeed.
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

      // The root is cast to LinearLayout only after every child was found, so a root of another
      // type throws ClassCastException instead of the missing-view error.
      return new PendingDriverOtpLayoutBinding((LinearLayout) rootView, continueButton,
          mobileNumberEditText, mobileNumberWrapper);
    }
    // id holds the failed lookup, and getResourceName gives its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
