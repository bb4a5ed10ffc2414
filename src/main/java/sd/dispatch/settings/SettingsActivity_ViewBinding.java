/*
 * Wires SettingsActivity's view fields to views in its layout and its change-language button to a
 * click handler, then undoes all of that in unbind. The one-argument constructor searches the
 * window's decor view. The two-argument one looks up each id under the given root and fails if a
 * view is missing or of the wrong type. It also keeps the button so unbind can detach its
 * listener. Only one unbind call is allowed, and a second call throws.
 */
package sd.dispatch.settings;

import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sd.dispatch.R;

public class SettingsActivity_ViewBinding implements Unbinder {
  private SettingsActivity target;

  private View view7f0a0098;

  @UiThread
  public SettingsActivity_ViewBinding(SettingsActivity target) {
    // Delegates with the decor view as root, so the activity's content view must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.driverOnlineTextView = Utils.findRequiredViewAsType(source, R.id.driverOnlineTextView, "field 'driverOnlineTextView'", TextView.class);
    target.driverActiveTextView = Utils.findRequiredViewAsType(source, R.id.driverActiveTextView, "field 'driverActiveTextView'", TextView.class);
    target.driverAvailableTextView = Utils.findRequiredViewAsType(source, R.id.driverAvailableTextView, "field 'driverAvailableTextView'", TextView.class);
    target.batteryOptimizationButton = Utils.findRequiredViewAsType(source, R.id.batteryOptimizationButton, "field 'batteryOptimizationButton'", TextView.class);
    target.currentDeviceTokenEditText = Utils.findRequiredViewAsType(source, R.id.currentDeviceTokenEditText, "field 'currentDeviceTokenEditText'", EditText.class);
    target.locationUpdateSoundSwitch = Utils.findRequiredViewAsType(source, R.id.locationUpdateSoundSwitch, "field 'locationUpdateSoundSwitch'", Switch.class);
    target.gpsOnlySwitch = Utils.findRequiredViewAsType(source, R.id.gpsOnlySwitch, "field 'gpsOnlySwitch'", Switch.class);
    target.dispatchActionsRadiusEditText = Utils.findRequiredViewAsType(source, R.id.dispatchActionsRadiusEditText, "field 'dispatchActionsRadiusEditText'", EditText.class);
    // The button is looked up only as a View and is not stored on the activity. The description
    // string names the handler in the error raised if the id is absent.
    view = Utils.findRequiredView(source, R.id.changeLanguageButton, "method 'onChangeLangButtonClicked'");
    view7f0a0098 = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous click has been
    // handled, so a rapid double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeLangButtonClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later unbind hits the check above instead of
    // clearing the fields twice.
    this.target = null;

    target.mToolbar = null;
    target.driverOnlineTextView = null;
    target.driverActiveTextView = null;
    target.driverAvailableTextView = null;
    target.batteryOptimizationButton = null;
    target.currentDeviceTokenEditText = null;
    target.locationUpdateSoundSwitch = null;
    target.gpsOnlySwitch = null;
    target.dispatchActionsRadiusEditText = null;

    view7f0a0098.setOnClickListener(null);
    view7f0a0098 = null;
  }
}
