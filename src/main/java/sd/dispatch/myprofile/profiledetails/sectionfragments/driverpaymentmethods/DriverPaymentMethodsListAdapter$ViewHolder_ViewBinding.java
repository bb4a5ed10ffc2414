/*
 * Connects one payment-method row's ViewHolder to the five child views of its inflated layout,
 * looking each one up by resource id. The constructor fills every field once, when the holder
 * binds itself. unbind nulls those same fields again. Unbinding works once per instance; a second
 * call throws.
 */
package sd.dispatch.myprofile.profiledetails.sectionfragments.driverpaymentmethods;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import sd.dispatch.R;

public final class DriverPaymentMethodsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DriverPaymentMethodsListAdapter.ViewHolder target;

  public DriverPaymentMethodsListAdapter$ViewHolder_ViewBinding(DriverPaymentMethodsListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws an exception that names the field if source lacks the id or
    // holds a view of another type, so a layout missing any of these views fails here, before any
    // row is bound.
    target.driverPaymentMethodImageView = Utils.findRequiredViewAsType(source, R.id.driverPaymentMethodImageView, "field 'driverPaymentMethodImageView'", CircleImageView.class);
    target.driverPaymentMethodTextView = Utils.findRequiredViewAsType(source, R.id.driverPaymentMethodTextView, "field 'driverPaymentMethodTextView'", TextView.class);
    target.accountNameTextView = Utils.findRequiredViewAsType(source, R.id.accountNameTextView, "field 'accountNameTextView'", TextView.class);
    target.accountNumberTextView = Utils.findRequiredViewAsType(source, R.id.accountNumberTextView, "field 'accountNumberTextView'", TextView.class);
    target.primaryDriverPaymentMethodView = Utils.findRequiredView(source, R.id.primaryDriverPaymentMethodView, "field 'primaryDriverPaymentMethodView'");
  }

  @Override
  public void unbind() {
    DriverPaymentMethodsListAdapter.ViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The target reference is cleared before the fields, so a repeated unbind finds it null at the
    // check above and throws instead of clearing twice.
    this.target = null;

    target.driverPaymentMethodImageView = null;
    target.driverPaymentMethodTextView = null;
    target.accountNameTextView = null;
    target.accountNumberTextView = null;
    target.primaryDriverPaymentMethodView = null;
  }
}
