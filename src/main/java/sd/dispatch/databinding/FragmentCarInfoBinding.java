/*
 * Wraps the fragment_car_info tree: a LinearLayout root holding five EditText fields (carColor,
 * carDesc, carModelYear, carPlate and carStatus) plus a ScrollView. inflate builds the tree and
 * hands it to bind, which resolves all six children in a fixed order. It constructs the binding
 * only when every child is present. The fields are final and public, so code that reads or fills
 * the form goes straight through them; nothing here reads or validates text.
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

public final class FragmentCarInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText carColorEditText;

  @NonNull
  public final EditText carDescEditText;

  @NonNull
  public final EditText carModelYearEditText;

  @NonNull
  public final EditText carPlateEditText;

  @NonNull
  public final EditText carStatusEditText;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Only bind calls this, with all six views already checked.
   */
  private FragmentCarInfoBinding(@NonNull LinearLayout rootView,
      @NonNull EditText carColorEditText, @NonNull EditText carDescEditText,
      @NonNull EditText carModelYearEditText, @NonNull EditText carPlateEditText,
      @NonNull EditText carStatusEditText, @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.carColorEditText = carColorEditText;
    this.carDescEditText = carDescEditText;
    this.carModelYearEditText = carModelYearEditText;
    this.carPlateEditText = carPlateEditText;
    this.carStatusEditText = carStatusEditText;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCarInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCarInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_car_info, parent, false);
    // attachToParent true with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCarInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The six lookups run in order, from color through scrollView. If, say, carPlateEditText is
    // the first one missing, id holds R.id.carPlateEditText, and carStatusEditText and scrollView
    // are never searched.
    missingId: {
      id = R.id.carColorEditText;
      EditText carColorEditText = ViewBindings.findChildViewById(rootView, id);
      if (carColorEditText == null) {
        break missingId;
      }

      id = R.id.carDescEditText;
      EditText carDescEditText = ViewBindings.findChildViewById(rootView, id);
      if (carDescEditText == null) {
        break missingId;
      }

      id = R.id.carModelYearEditText;
      EditText carModelYearEditText = ViewBindings.findChildViewById(rootView, id);
      if (carModelYearEditText == null) {
        break missingId;
      }

      id = R.id.carPlateEditText;
      EditText carPlateEditText = ViewBindings.findChildViewById(rootView, id);
      if (carPlateEditText == null) {
        break missingId;
      }

      id = R.id.carStatusEditText;
      EditText carStatusEditText = ViewBindings.findChildViewById(rootView, id);
      if (carStatusEditText == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException when the root is not a LinearLayout.
      return new FragmentCarInfoBinding((LinearLayout) rootView, carColorEditText, carDescEditText,
          carModelYearEditText, carPlateEditText, carStatusEditText, scrollView);
    }
    // Turns the recorded id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
