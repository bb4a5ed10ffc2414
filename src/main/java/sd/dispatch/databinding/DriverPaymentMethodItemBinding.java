/*
 * Wraps a driver_payment_method_item tree whose root is a CardView. It exposes the account name
 * and account number TextViews, a CircleImageView, a TextView named driverPaymentMethodTextView
 * and a TextView named primaryDriverPaymentMethodView. inflate builds the tree and passes it to
 * bind, which resolves the five children in a fixed order and then either constructs the binding
 * or throws. The public fields are final, so a binding always points at the tree it was bound to.
 */
package sd.dispatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import sd.dispatch.R;

public final class DriverPaymentMethodItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView accountNameTextView;

  @NonNull
  public final TextView accountNumberTextView;

  @NonNull
  public final CircleImageView driverPaymentMethodImageView;

  @NonNull
  public final TextView driverPaymentMethodTextView;

  @NonNull
  public final TextView primaryDriverPaymentMethodView;

  /**
   * Reached only from bind, so every argument has already been checked as non-null.
   */
  private DriverPaymentMethodItemBinding(@NonNull CardView rootView,
      @NonNull TextView accountNameTextView, @NonNull TextView accountNumberTextView,
      @NonNull CircleImageView driverPaymentMethodImageView,
      @NonNull TextView driverPaymentMethodTextView,
      @NonNull TextView primaryDriverPaymentMethodView) {
    this.rootView = rootView;
    this.accountNameTextView = accountNameTextView;
    this.accountNumberTextView = accountNumberTextView;
    this.driverPaymentMethodImageView = driverPaymentMethodImageView;
    this.driverPaymentMethodTextView = driverPaymentMethodTextView;
    this.primaryDriverPaymentMethodView = primaryDriverPaymentMethodView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DriverPaymentMethodItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DriverPaymentMethodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached; a non-null parent here only contributes layout params.
    View root = inflater.inflate(R.layout.driver_payment_method_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DriverPaymentMethodItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in declaration order and stop at the first miss. For example, if
    // accountNameTextView and accountNumberTextView are found but driverPaymentMethodImageView is
    // not, id stays at R.id.driverPaymentMethodImageView. Only that view is reported, even if
    // later views are also absent.
    missingId: {
      id = R.id.accountNameTextView;
      TextView accountNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (accountNameTextView == null) {
        break missingId;
      }

      id = R.id.accountNumberTextView;
      TextView accountNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (accountNumberTextView == null) {
        break missingId;
      }

      id = R.id.driverPaymentMethodImageView;
      CircleImageView driverPaymentMethodImageView = ViewBindings.findChildViewById(rootView, id);
      if (driverPaymentMethodImageView == null) {
        break missingId;
      }

      id = R.id.driverPaymentMethodTextView;
      TextView driverPaymentMethodTextView = ViewBindings.findChildViewById(rootView, id);
      if (driverPaymentMethodTextView == null) {
        break missingId;
      }

      id = R.id.primaryDriverPaymentMethodView;
      TextView primaryDriverPaymentMethodView = ViewBindings.findChildViewById(rootView, id);
      if (primaryDriverPaymentMethodView == null) {
        break missingId;
      }

      // The root is cast to CardView, so binding a tree whose root is another view type throws a
      // ClassCastException here.
      return new DriverPaymentMethodItemBinding((CardView) rootView, accountNameTextView,
          accountNumberTextView, driverPaymentMethodImageView, driverPaymentMethodTextView,
          primaryDriverPaymentMethodView);
    }
    // getResourceName turns the integer id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
