/*
 * Binds the driver info form layout: a LinearLayout root with a ScrollView and three EditText
 * fields for licence, full name and mobile number. inflate creates the tree and forwards it to
 * bind, which resolves the four children by id in a fixed order; a missing one stops the search
 * and raises NullPointerException naming it. The resulting fields are final, so one binding keeps
 * pointing at the same views for its lifetime.
 */
package sd.dispatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sd.dispatch.R;

public final class FragmentDriverInfoBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText driverLicenceEditText;

  @NonNull
  public final EditText fullNameEditText;

  @NonNull
  public final EditText mobileNumberEditText;

  @NonNull
  public final ScrollView scrollView;

  private FragmentDriverInfoBinding(@NonNull LinearLayout rootView,
      @NonNull EditText driverLicenceEditText, @NonNull EditText fullNameEditText,
      @NonNull EditText mobileNumberEditText, @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.driverLicenceEditText = driverLicenceEditText;
    this.fullNameEditText = fullNameEditText;
    this.mobileNumberEditText = mobileNumberEditText;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDriverInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false: no container and no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDriverInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_driver_info, parent, false);
    // Adding the root only after inflation lets the parent supply layout params first; a null
    // parent with attachToParent true fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDriverInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before searching, so a break leaves id naming the view that could
    // not be found.
    missingId: {
      id = R.id.driverLicenceEditText;
      EditText driverLicenceEditText = ViewBindings.findChildViewById(rootView, id);
      if (driverLicenceEditText == null) {
        break missingId;
      }

      id = R.id.fullNameEditText;
      EditText fullNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (fullNameEditText == null) {
        break missingId;
      }

      // The layout must carry this id.
      id = sd.dispatch.R.id.mobileNumberEditText;
      EditText mobileNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumberEditText == null) {
        break missingId;
      }

      // ScrollView is looked up last; it can only be the reported view when all three EditText ids
      // were already found.
      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout root is not a LinearLayout.
      return new FragmentDriverInfoBinding((LinearLayout) rootView, driverLicenceEditText,
          fullNameEditText, mobileNumberEditText, scrollView);
    }
    // The resource name of the id builds the message text, for example one ending in
    // id/scrollView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
