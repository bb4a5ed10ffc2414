/*
 * Binds the registration form layout to typed view fields, so callers need no repeated id lookups.
 * inflate creates the tree from R.layout.activity_register, optionally attaches it to a parent,
 * then calls bind. bind resolves each of the twenty-five child views by id, in the order of their
 * names, and hands them to the private constructor together with the LinearLayout root. It either
 * returns a binding with every field set or throws an error naming the first id it could not find.
 * The instance holds only references to views in the inflated tree.
 */
package sd.dispatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import sd.dispatch.R;
import sd.dispatch.commons.widgets.ExpandableHeightGridView;

public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExpandableHeightGridView IdImagesGridView;

  @NonNull
  public final EditText carColorEditText;

  @NonNull
  public final Spinner carConditioningStatusSpinner;

  @NonNull
  public final EditText carDescEditText;

  /**
   * One of six fields typed as the custom ExpandableHeightGridView. bind throws a
   * ClassCastException if the view under any of these ids is a plain GridView or some other class.
   */
  @NonNull
  public final ExpandableHeightGridView carInsideImagesGridView;

  @NonNull
  public final ExpandableHeightGridView carOutsideImagesGridView;

  @NonNull
  public final EditText carPlateEditText;

  @NonNull
  public final ExpandableHeightGridView carSearchCertificateImagesGridView;

  @NonNull
  public final Spinner carStatusSpinner;

  @NonNull
  public final Spinner carYearModelSpinner;

  @NonNull
  public final TextView changesRequiredMessageTextView;

  /**
   * Typed as CardView, so the layout must declare this id on a CardView or a subclass of it.
   */
  @NonNull
  public final CardView changesRequiredViewGroup;

  /**
   * Spelled Licence, while the grid field uses License; each matches its own layout id as written,
   * so renaming either one means renaming the id as well.
   */
  @NonNull
  public final EditText driverLicenceEditText;

  @NonNull
  public final ExpandableHeightGridView driverLicenseImagesGridView;

  @NonNull
  public final ExpandableHeightGridView emergencyTransportationLicenseImagesGridView;

  @NonNull
  public final EditText fullNameEditText;

  @NonNull
  public final EditText nationalIdEditText;

  /**
   * The two radio buttons are bound as independent fields; any grouping between them comes from
   * the layout, not from this class.
   */
  @NonNull
  public final RadioButton noRadioButton;

  /**
   * CircleImageView comes from the imported circleimageview library; the layout view under this id
   * must be that class for the cast in bind to pass.
   */
  @NonNull
  public final CircleImageView personalImageImageView;

  @NonNull
  public final EditText referralMobileNumberEditText;

  /**
   * Bound separately from referralMobileNumberEditText. bind only checks that each id exists below
   * the root, not how the two views are nested.
   */
  @NonNull
  public final TextInputLayout referralMobileNumberWrapper;

  @NonNull
  public final LinearLayout referralViewGroup;

  @NonNull
  public final Button registerButton;

  /**
   * This is a descendant found by id, not the binding root, which stays a LinearLayout.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final RadioButton yesRadioButton;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityRegisterBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandableHeightGridView IdImagesGridView, @NonNull EditText carColorEditText,
      @NonNull Spinner carConditioningStatusSpinner, @NonNull EditText carDescEditText,
      @NonNull ExpandableHeightGridView carInsideImagesGridView,
      @NonNull ExpandableHeightGridView carOutsideImagesGridView, @NonNull EditText carPlateEditText,
      @NonNull ExpandableHeightGridView carSearchCertificateImagesGridView,
      @NonNull Spinner carStatusSpinner, @NonNull Spinner carYearModelSpinner,
      @NonNull TextView changesRequiredMessageTextView,
      @NonNull CardView changesRequiredViewGroup, @NonNull EditText driverLicenceEditText,
      @NonNull ExpandableHeightGridView driverLicenseImagesGridView,
      @NonNull ExpandableHeightGridView emergencyTransportationLicenseImagesGridView,
      @NonNull EditText fullNameEditText, @NonNull EditText nationalIdEditText,
      @NonNull RadioButton noRadioButton, @NonNull CircleImageView personalImageImageView,
      @NonNull EditText referralMobileNumberEditText,
      @NonNull TextInputLayout referralMobileNumberWrapper,
      @NonNull LinearLayout referralViewGroup, @NonNull Button registerButton,
      @NonNull ScrollView scrollView, @NonNull RadioButton yesRadioButton) {
    this.rootView = rootView;
    this.IdImagesGridView = IdImagesGridView;
    this.carColorEditText = carColorEditText;
    this.carConditioningStatusSpinner = carConditioningStatusSpinner;
    this.carDescEditText = carDescEditText;
    this.carInsideImagesGridView = carInsideImagesGridView;
    this.carOutsideImagesGridView = carOutsideImagesGridView;
    this.carPlateEditText = carPlateEditText;
    this.carSearchCertificateImagesGridView = carSearchCertificateImagesGridView;
    this.carStatusSpinner = carStatusSpinner;
    this.carYearModelSpinner = carYearModelSpinner;
    this.changesRequiredMessageTextView = changesRequiredMessageTextView;
    this.changesRequiredViewGroup = changesRequiredViewGroup;
    this.driverLicenceEditText = driverLicenceEditText;
    this.driverLicenseImagesGridView = driverLicenseImagesGridView;
    this.emergencyTransportationLicenseImagesGridView = emergencyTransportationLicenseImagesGridView;
    this.fullNameEditText = fullNameEditText;
    this.nationalIdEditText = nationalIdEditText;
    this.noRadioButton = noRadioButton;
    this.personalImageImageView = personalImageImageView;
    this.referralMobileNumberEditText = referralMobileNumberEditText;
    this.referralMobileNumberWrapper = referralMobileNumberWrapper;
    this.referralViewGroup = referralViewGroup;
    this.registerButton = registerButton;
    this.scrollView = scrollView;
    this.yesRadioButton = yesRadioButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root is neither given layout params
    // from a container nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is deferred to the check below so bind
    // always receives the bare root.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; with null this line throws before any
      // binding is made.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id so the error can name it.
    int id;
    // Every null check breaks out of this block with id still set to the failing id. Only the
    // final return skips the throw below.
    missingId: {
      // sd.dispatch.R and the imported R are the same class, so the fully qualified and short
      // forms give identical ids.
      id = sd.dispatch.R.id.IdImagesGridView;
      // When several ids are missing, only the first in this order is reported. For example, if
      // both IdImagesGridView and carColorEditText are absent, the error names IdImagesGridView.
      ExpandableHeightGridView IdImagesGridView = ViewBindings.findChildViewById(rootView, id);
      if (IdImagesGridView == null) {
        break missingId;
      }

      id = R.id.carColorEditText;
      EditText carColorEditText = ViewBindings.findChildViewById(rootView, id);
      if (carColorEditText == null) {
        break missingId;
      }

      id = R.id.carConditioningStatusSpinner;
      Spinner carConditioningStatusSpinner = ViewBindings.findChildViewById(rootView, id);
      if (carConditioningStatusSpinner == null) {
        break missingId;
      }

      id = R.id.carDescEditText;
      EditText carDescEditText = ViewBindings.findChildViewById(rootView, id);
      if (carDescEditText == null) {
        break missingId;
      }

      id = sd.dispatch.R.id.carInsideImagesGridView;
      ExpandableHeightGridView carInsideImagesGridView = ViewBindings.findChildViewById(rootView, id);
      if (carInsideImagesGridView == null) {
        break missingId;
      }

      id = sd.dispatch.R.id.carOutsideImagesGridView;
      ExpandableHeightGridView carOutsideImagesGridView = ViewBindings.findChildViewById(rootView, id);
      if (carOutsideImagesGridView == null) {
        break missingId;
      }

      id = R.id.carPlateEditText;
      EditText carPlateEditText = ViewBindings.findChildViewById(rootView, id);
      if (carPlateEditText == null) {
        break missingId;
      }

      id = sd.dispatch.R.id.carSearchCertificateImagesGridView;
      ExpandableHeightGridView carSearchCertificateImagesGridView = ViewBindings.findChildViewById(rootView, id);
      if (carSearchCertificateImagesGridView == null) {
        break missingId;
      }

      id = R.id.carStatusSpinner;
      Spinner carStatusSpinner = ViewBindings.findChildViewById(rootView, id);
      if (carStatusSpinner == null) {
        break missingId;
      }

      id = R.id.carYearModelSpinner;
      Spinner carYearModelSpinner = ViewBindings.findChildViewById(rootView, id);
      if (carYearModelSpinner == null) {
        break missingId;
      }

      id = sd.dispatch.R.id.changesRequiredMessageTextView;
      TextView changesRequiredMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (changesRequiredMessageTextView == null) {
        break missingId;
      }

      id = sd.dispatch.R.id.changesRequiredViewGroup;
      CardView changesRequiredViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (changesRequiredViewGroup == null) {
        break missingId;
      }

      id = R.id.driverLicenceEditText;
      EditText driverLicenceEditText = ViewBindings.findChildViewById(rootView, id);
      if (driverLicenceEditText == null) {
        break missingId;
      }

      id = sd.dispatch.R.id.driverLicenseImagesGridView;
      ExpandableHeightGridView driverLicenseImagesGridView = ViewBindings.findChildViewById(rootView, id);
      if (driverLicenseImagesGridView == null) {
        break missingId;
      }

      id = sd.dispatch.R.id.emergencyTransportationLicenseImagesGridView;
      ExpandableHeightGridView emergencyTransportationLicenseImagesGridView = ViewBindings.findChildViewById(rootView, id);
      if (emergencyTransportationLicenseImagesGridView == null) {
        break missingId;
      }

      id = R.id.fullNameEditText;
      EditText fullNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (fullNameEditText == null) {
        break missingId;
      }

      id = R.id.nationalIdEditText;
      EditText nationalIdEditText = ViewBindings.findChildViewById(rootView, id);
      if (nationalIdEditText == null) {
        break missingId;
      }

      id = R.id.noRadioButton;
      RadioButton noRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (noRadioButton == null) {
        break missingId;
      }

      id = sd.dispatch.R.id.personalImageImageView;
      CircleImageView personalImageImageView = ViewBindings.findChildViewById(rootView, id);
      if (personalImageImageView == null) {
        break missingId;
      }

      id = R.id.referralMobileNumberEditText;
      EditText referralMobileNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (referralMobileNumberEditText == null) {
        break missingId;
      }

      id = R.id.referralMobileNumberWrapper;
      TextInputLayout referralMobileNumberWrapper = ViewBindings.findChildViewById(rootView, id);
      if (referralMobileNumberWrapper == null) {
        break missingId;
      }

      id = R.id.referralViewGroup;
      LinearLayout referralViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (referralViewGroup == null) {
        break missingId;
      }

      id = R.id.registerButton;
      Button registerButton = ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.yesRadioButton;
      RadioButton yesRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (yesRadioButton == null) {
        break missingId;
      }

      // The root cast comes after all lookups, so a root that is not a LinearLayout throws
      // ClassCastException only once every child has been found.
      return new ActivityRegisterBinding((LinearLayout) rootView, IdImagesGridView, carColorEditText,
          carConditioningStatusSpinner, carDescEditText, carInsideImagesGridView,
          carOutsideImagesGridView, carPlateEditText, carSearchCertificateImagesGridView,
          carStatusSpinner, carYearModelSpinner, changesRequiredMessageTextView,
          changesRequiredViewGroup, driverLicenceEditText, driverLicenseImagesGridView,
          emergencyTransportationLicenseImagesGridView, fullNameEditText, nationalIdEditText,
          noRadioButton, personalImageImageView, referralMobileNumberEditText,
          referralMobileNumberWrapper, referralViewGroup, registerButton, scrollView,
          yesRadioButton);
    }
    // Resolves the failing numeric id to its resource name, of the form package:id/name, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers see a missing view the same way as in the other
    // bindings.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
