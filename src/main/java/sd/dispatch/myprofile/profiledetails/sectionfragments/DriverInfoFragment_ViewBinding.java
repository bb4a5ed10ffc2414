/*
 * Binds the full name, mobile number and licence fields of a DriverInfoFragment from its inflated
 * view and clears them again on unbind. The fragment is held only between those two calls.
 */
package sd.dispatch.myprofile.profiledetails.sectionfragments;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import sd.dispatch.R;

public class DriverInfoFragment_ViewBinding implements Unbinder {
  private DriverInfoFragment target;

  @UiThread
  public DriverInfoFragment_ViewBinding(DriverInfoFragment target, View source) {
    this.target = target;

    // Each lookup throws if the view is missing or not an EditText, so the layout must hold all
    // three ids.
    target.fullNameEditText = Utils.findRequiredViewAsType(source, R.id.fullNameEditText, "field 'fullNameEditText'", EditText.class);
    target.mobileNumberEditText = Utils.findRequiredViewAsType(source, sd.dispatch.R.id.mobileNumberEditText, "field 'mobileNumberEditText'", EditText.class);
    target.driverLicenceEditText = Utils.findRequiredViewAsType(source, R.id.driverLicenceEditText, "field 'driverLicenceEditText'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DriverInfoFragment target = this.target;
    // Guards against a second unbind, after which target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fullNameEditText = null;
    target.mobileNumberEditText = null;
    target.driverLicenceEditText = null;
  }
}
