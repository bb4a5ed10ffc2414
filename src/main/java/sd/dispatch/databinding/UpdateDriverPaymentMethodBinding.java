/*
 * Binds update_driver_payment_method, a LinearLayout root with two EditTexts, a Spinner and its
 * LinearLayout container, a CheckBox and a Button. inflate creates the tree and passes it to bind.
 * bind checks all six children in turn and builds the binding only when none is missing; the first
 * absent child is reported by resource name in a NullPointerException. The fields are final, so a
 * binding keeps pointing at the views of the tree it was bound to.
 */
package sd.dispatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sd.dispatch.R;

public final class UpdateDriverPaymentMethodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText accountNameEditText;

  @NonNull
  public final EditText accountNumberEditText;

  @NonNull
  public final Button deleteDriverPaymentMethodButton;

  @NonNull
  public final Spinner paymentMethodsSpinner;

  @NonNull
  public final LinearLayout paymentMethodsSpinnerContainer;

  @NonNull
  public final CheckBox primaryAccountCheckBox;

  /**
   * Private constructor: only bind calls it, after each argument has been checked for null.
   */
  private UpdateDriverPaymentMethodBinding(@NonNull LinearLayout rootView,
      @NonNull EditText accountNameEditText, @NonNull EditText accountNumberEditText,
      @NonNull Button deleteDriverPaymentMethodButton, @NonNull Spinner paymentMethodsSpinner,
      @NonNull LinearLayout paymentMethodsSpinnerContainer,
      @NonNull CheckBox primaryAccountCheckBox) {
    this.rootView = rootView;
    this.accountNameEditText = accountNameEditText;
    this.accountNumberEditText = accountNumberEditText;
    this.deleteDriverPaymentMethodButton = deleteDriverPaymentMethodButton;
    this.paymentMethodsSpinner = paymentMethodsSpinner;
    this.paymentMethodsSpinnerContainer = paymentMethodsSpinnerContainer;
    this.primaryAccountCheckBox = primaryAccountCheckBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateDriverPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateDriverPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view by hand gives the root the parent's layout params
    // whether or not it is attached. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.update_driver_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can be given any root already inflated from this layout; it performs the same lookups that
   * inflate relies on.
   */
  @NonNull
  public static UpdateDriverPaymentMethodBinding bind(@NonNull View rootView) {
    int id;
    // Each failed check breaks out of this block with id still set to the failed lookup, and only
    // a complete pass reaches the return.
    missingId: {
      id = R.id.accountNameEditText;
      EditText accountNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (accountNameEditText == null) {
        break missingId;
      }

      id = R.id.accountNumberEditText;
      EditText accountNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (accountNumberEditText == null) {
        break missingId;
      }

      id = R.id.deleteDriverPaymentMethodButton;
      Button deleteDriverPaymentMethodButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteDriverPaymentMethodButton == null) {
        break missingId;
      }

      id = R.id.paymentMethodsSpinner;
      Spinner paymentMethodsSpinner = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodsSpinner == null) {
        break missingId;
      }

      id = R.id.paymentMethodsSpinnerContainer;
      LinearLayout paymentMethodsSpinnerContainer = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodsSpinnerContainer == null) {
        break missingId;
      }

      id = R.id.primaryAccountCheckBox;
      CheckBox primaryAccountCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (primaryAccountCheckBox == null) {
        break missingId;
      }

      // The root must be a LinearLayout. Another root type throws ClassCastException here even
      // after all six lookups succeed.
      return new UpdateDriverPaymentMethodBinding((LinearLayout) rootView, accountNameEditText,
          accountNumberEditText, deleteDriverPaymentMethodButton, paymentMethodsSpinner,
          paymentMethodsSpinnerContainer, primaryAccountCheckBox);
    }
    // For example, with paymentMethodsSpinner missing, the three lookups before it succeed, the
    // break leaves id at that spinner's id, and the thrown message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
