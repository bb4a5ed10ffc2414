/*
 * Binds and releases the five car fields of a CarInfoFragment. The constructor looks up each view
 * in the inflated layout and stores it in the fragment, and unbind clears those references. The
 * fragment is held only until unbind, which may run once.
 */
package sd.dispatch.myprofile.profiledetails.sectionfragments;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import sd.dispatch.R;

public class CarInfoFragment_ViewBinding implements Unbinder {
  private CarInfoFragment target;

  @UiThread
  public CarInfoFragment_ViewBinding(CarInfoFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not an EditText; the
    // quoted string names the field in that error.
    target.carDescEditText = Utils.findRequiredViewAsType(source, R.id.carDescEditText, "field 'carDescEditText'", EditText.class);
    target.carPlateEditText = Utils.findRequiredViewAsType(source, R.id.carPlateEditText, "field 'carPlateEditText'", EditText.class);
    target.carColorEditText = Utils.findRequiredViewAsType(source, R.id.carColorEditText, "field 'carColorEditText'", EditText.class);
    target.carStatusEditText = Utils.findRequiredViewAsType(source, R.id.carStatusEditText, "field 'carStatusEditText'", EditText.class);
    target.carModelYearEditText = Utils.findRequiredViewAsType(source, R.id.carModelYearEditText, "field 'carModelYearEditText'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarInfoFragment target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.carDescEditText = null;
    target.carPlateEditText = null;
    target.carColorEditText = null;
    target.carStatusEditText = null;
    target.carModelYearEditText = null;
  }
}
