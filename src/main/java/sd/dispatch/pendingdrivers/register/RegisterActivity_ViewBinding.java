/*
 * Connects RegisterActivity's fields to views in its layout and routes two clicks to its methods.
 * The constructor finds each required view by id, casts it, assigns it to the activity, and
 * attaches debouncing click listeners to the register button and the personal image view. unbind
 * reverses this: it nulls the activity's fields and detaches both listeners, and may run only once
 * per binding.
 */
package sd.dispatch.pendingdrivers.register;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sd.dispatch.R;

public final class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also makes it the guard against a second unbind.
   */
  private RegisterActivity target;

  /**
   * Held so unbind can detach the register button's click listener.
   */
  private View view7f0a0275;

  /**
   * The personal image view has no activity field; it is kept here only so unbind can detach its
   * listener.
   */
  private View view7f0a0241;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Searches under the window's decor view, so the activity's layout must already be set or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type, naming the field in the message.
    target.fullNameEditText = Utils.findRequiredViewAsType(source, R.id.fullNameEditText, "field 'fullNameEditText'", EditText.class);
    target.driverLicenceEditText = Utils.findRequiredViewAsType(source, R.id.driverLicenceEditText, "field 'driverLicenceEditText'", EditText.class);
    target.carPlateEditText = Utils.findRequiredViewAsType(source, R.id.carPlateEditText, "field 'carPlateEditText'", EditText.class);
    target.carColorEditText = Utils.findRequiredViewAsType(source, R.id.carColorEditText, "field 'carColorEditText'", EditText.class);
    target.carDescEditText = Utils.findRequiredViewAsType(source, R.id.carDescEditText, "field 'carDescEditText'", EditText.class);
    // The register button is both a field and a click target, so it is found once, then cast for
    // the field and given the listener.
    view = Utils.findRequiredView(source, R.id.registerButton, "field 'registerButton' and method 'onRegisterClicked'");
    target.registerButton = Utils.castView(view, R.id.registerButton, "field 'registerButton'", Button.class);
    view7f0a0275 = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a fast double
    // tap calls onRegisterClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegisterClicked();
      }
    });
    target.mToolbar = Utils.findRequiredViewAsType(source, sd.dispatch.R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.carStatusSpinner = Utils.findRequiredViewAsType(source, R.id.carStatusSpinner, "field 'carStatusSpinner'", Spinner.class);
    target.carYearModelSpinner = Utils.findRequiredViewAsType(source, R.id.carYearModelSpinner, "field 'carYearModelSpinner'", Spinner.class);
    target.carConditioningStatusSpinner = Utils.findRequiredViewAsType(source, R.id.carConditioningStatusSpinner, "field 'carConditioningStatusSpinner'", Spinner.class);
    target.yesRadioButton = Utils.findRequiredViewAsType(source, R.id.yesRadioButton, "field 'yesRadioButton'", RadioButton.class);
    target.noRadioButton = Utils.findRequiredViewAsType(source, R.id.noRadioButton, "field 'noRadioButton'", RadioButton.class);
    target.referralViewGroup = Utils.findRequiredViewAsType(source, R.id.referralViewGroup, "field 'referralViewGroup'", ViewGroup.class);
    target.referralMobileNumberEditText = Utils.findRequiredViewAsType(source, R.id.referralMobileNumberEditText, "field 'referralMobileNumberEditText'", EditText.class);
    target.nationalIdEditText = Utils.findRequiredViewAsType(source, R.id.nationalIdEditText, "field 'nationalIdEditText'", EditText.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    view = Utils.findRequiredView(source, sd.dispatch.R.id.personalImageImageView, "method 'onPersonalImageClicked'");
    view7f0a0241 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPersonalImageClicked();
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind throws instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fullNameEditText = null;
    target.driverLicenceEditText = null;
    target.carPlateEditText = null;
    target.carColorEditText = null;
    target.carDescEditText = null;
    target.registerButton = null;
    target.mToolbar = null;
    target.carStatusSpinner = null;
    target.carYearModelSpinner = null;
    target.carConditioningStatusSpinner = null;
    target.yesRadioButton = null;
    target.noRadioButton = null;
    target.referralViewGroup = null;
    target.referralMobileNumberEditText = null;
    target.nationalIdEditText = null;
    target.scrollView = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listener classes.
    view7f0a0275.setOnClickListener(null);
    view7f0a0275 = null;
    view7f0a0241.setOnClickListener(null);
    view7f0a0241 = null;
  }
}
