/*
 * Binds the settings layout's nine child views, plus its LinearLayout root, to final fields.
 * inflate creates the tree from R.layout.activity_settings and delegates to bind. bind finds each
 * child by id, in field-name order, and builds the binding only when every lookup succeeds; the
 * first missing id is reported by name in a NullPointerException. Callers read the views directly
 * from the fields, and the class itself sets no values and attaches no listeners.
 */
package sd.dispatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sd.dispatch.R;

public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; it is the same object bind received, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView, so the layout may use a TextView or any subclass of it, such as a Button,
   * for this id.
   */
  @NonNull
  public final TextView batteryOptimizationButton;

  @NonNull
  public final Button changeLanguageButton;

  @NonNull
  public final EditText currentDeviceTokenEditText;

  @NonNull
  public final EditText dispatchActionsRadiusEditText;

  @NonNull
  public final TextView driverActiveTextView;

  @NonNull
  public final TextView driverAvailableTextView;

  @NonNull
  public final TextView driverOnlineTextView;

  /**
   * Typed as the platform android.widget.Switch. A switch widget from another library that does
   * not extend this class makes bind throw a ClassCastException.
   */
  @NonNull
  public final Switch gpsOnlySwitch;

  @NonNull
  public final Switch locationUpdateSoundSwitch;

  /**
   * Private, so every instance comes from bind with all ten references already checked for null.
   */
  private ActivitySettingsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView batteryOptimizationButton, @NonNull Button changeLanguageButton,
      @NonNull EditText currentDeviceTokenEditText,
      @NonNull EditText dispatchActionsRadiusEditText, @NonNull TextView driverActiveTextView,
      @NonNull TextView driverAvailableTextView, @NonNull TextView driverOnlineTextView,
      @NonNull Switch gpsOnlySwitch, @NonNull Switch locationUpdateSoundSwitch) {
    this.rootView = rootView;
    this.batteryOptimizationButton = batteryOptimizationButton;
    this.changeLanguageButton = changeLanguageButton;
    this.currentDeviceTokenEditText = currentDeviceTokenEditText;
    this.dispatchActionsRadiusEditText = dispatchActionsRadiusEditText;
    this.driverActiveTextView = driverActiveTextView;
    this.driverAvailableTextView = driverAvailableTextView;
    this.driverOnlineTextView = driverOnlineTextView;
    this.gpsOnlySwitch = gpsOnlySwitch;
    this.locationUpdateSoundSwitch = locationUpdateSoundSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent only shapes the layout params; the manual
    // addView below does any attaching.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent; passing null with true throws here
      // before bind is reached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id so the error can name it.
    int id;
    // The labelled block lets each failed lookup exit with its id kept; only a full pass reaches
    // the return inside it.
    missingId: {
      id = R.id.batteryOptimizationButton;
      // Lookups follow field-name order, so with several ids missing the error names the earliest,
      // for example batteryOptimizationButton before gpsOnlySwitch.
      TextView batteryOptimizationButton = ViewBindings.findChildViewById(rootView, id);
      if (batteryOptimizationButton == null) {
        break missingId;
      }

      id = R.id.changeLanguageButton;
      Button changeLanguageButton = ViewBindings.findChildViewById(rootView, id);
      if (changeLanguageButton == null) {
        break missingId;
      }

      id = R.id.currentDeviceTokenEditText;
      EditText currentDeviceTokenEditText = ViewBindings.findChildViewById(rootView, id);
      if (currentDeviceTokenEditText == null) {
        break missingId;
      }

      id = R.id.dispatchActionsRadiusEditText;
      EditText dispatchActionsRadiusEditText = ViewBindings.findChildViewById(rootView, id);
      if (dispatchActionsRadiusEditText == null) {
        break missingId;
      }

      id = R.id.driverActiveTextView;
      TextView driverActiveTextView = ViewBindings.findChildViewById(rootView, id);
      if (driverActiveTextView == null) {
        break missingId;
      }

      id = R.id.driverAvailableTextView;
      TextView driverAvailableTextView = ViewBindings.findChildViewById(rootView, id);
      if (driverAvailableTextView == null) {
        break missingId;
      }

      id = R.id.driverOnlineTextView;
      TextView driverOnlineTextView = ViewBindings.findChildViewById(rootView, id);
      if (driverOnlineTextView == null) {
        break missingId;
      }

      id = R.id.gpsOnlySwitch;
      Switch gpsOnlySwitch = ViewBindings.findChildViewById(rootView, id);
      if (gpsOnlySwitch == null) {
        break missingId;
      }

      id = R.id.locationUpdateSoundSwitch;
      Switch locationUpdateSoundSwitch = ViewBindings.findChildViewById(rootView, id);
      if (locationUpdateSoundSwitch == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root throws
      // ClassCastException here, even though every child was found.
      return new ActivitySettingsBinding((LinearLayout) rootView, batteryOptimizationButton,
          changeLanguageButton, currentDeviceTokenEditText, dispatchActionsRadiusEditText,
          driverActiveTextView, driverAvailableTextView, driverOnlineTextView, gpsOnlySwitch,
          locationUpdateSoundSwitch);
    }
    // Converts the failing id into its package:id/name resource name so the message shows a
    // readable id.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view as a NullPointerException, matching the other bindings, so a caller
    // sees the failure at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
