/*
 * Wraps the car type item layout and holds direct references to its eight named child views plus
 * its LinearLayout root. Callers get an instance either from inflate, which builds the view tree
 * from the layout resource and hands it to bind, or from bind on a tree they already have. bind
 * looks up every child by id in a fixed order and returns only when all are found; otherwise it
 * throws. All fields are final and set once in the private constructor, so the references never
 * change after binding.
 */
package sd.dispatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import sd.dispatch.R;

public final class FragmentCarTypeItemBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot with the narrower
   * LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView carTypeContainer;

  @NonNull
  public final TextView carTypeDescTextView;

  @NonNull
  public final ImageView carTypeImageView;

  @NonNull
  public final TextView carTypeNameTextView;

  @NonNull
  public final ProgressBar carTypeProgressBar;

  @NonNull
  public final FrameLayout carTypeViewGroup;

  @NonNull
  public final TextView enableTextView;

  @NonNull
  public final ImageView primaryCarTypeImageView;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null.
   */
  private FragmentCarTypeItemBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView carTypeContainer, @NonNull TextView carTypeDescTextView,
      @NonNull ImageView carTypeImageView, @NonNull TextView carTypeNameTextView,
      @NonNull ProgressBar carTypeProgressBar, @NonNull FrameLayout carTypeViewGroup,
      @NonNull TextView enableTextView, @NonNull ImageView primaryCarTypeImageView) {
    this.rootView = rootView;
    this.carTypeContainer = carTypeContainer;
    this.carTypeDescTextView = carTypeDescTextView;
    this.carTypeImageView = carTypeImageView;
    this.carTypeNameTextView = carTypeNameTextView;
    this.carTypeProgressBar = carTypeProgressBar;
    this.carTypeViewGroup = carTypeViewGroup;
    this.enableTextView = enableTextView;
    this.primaryCarTypeImageView = primaryCarTypeImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCarTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand that inflates with no parent and no attachment, so the root gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCarTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root itself and not the
    // parent; the parent, if given, still supplies layout params, and attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.fragment_car_type_item, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCarTypeItemBinding bind(@NonNull View rootView) {
    // Set just before each lookup so that, when a lookup fails and the block is left, it holds the
    // id of the first missing view.
    int id;
    // The labeled block is a single exit for any failed lookup; reaching its end without returning
    // means a required view was absent.
    missingId: {
      id = R.id.carTypeContainer;
      // ViewBindings.findChildViewById searches the views below rootView and returns null when no
      // view carries the id.
      MaterialCardView carTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (carTypeContainer == null) {
        break missingId;
      }

      id = R.id.carTypeDescTextView;
      TextView carTypeDescTextView = ViewBindings.findChildViewById(rootView, id);
      if (carTypeDescTextView == null) {
        break missingId;
      }

      id = R.id.carTypeImageView;
      ImageView carTypeImageView = ViewBindings.findChildViewById(rootView, id);
      if (carTypeImageView == null) {
        break missingId;
      }

      id = R.id.carTypeNameTextView;
      TextView carTypeNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (carTypeNameTextView == null) {
        break missingId;
      }

      id = R.id.carTypeProgressBar;
      ProgressBar carTypeProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (carTypeProgressBar == null) {
        break missingId;
      }

      id = R.id.carTypeViewGroup;
      FrameLayout carTypeViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (carTypeViewGroup == null) {
        break missingId;
      }

      id = R.id.enableTextView;
      TextView enableTextView = ViewBindings.findChildViewById(rootView, id);
      if (enableTextView == null) {
        break missingId;
      }

      id = R.id.primaryCarTypeImageView;
      ImageView primaryCarTypeImageView = ViewBindings.findChildViewById(rootView, id);
      if (primaryCarTypeImageView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type raises
      // ClassCastException here.
      return new FragmentCarTypeItemBinding((LinearLayout) rootView, carTypeContainer,
          carTypeDescTextView, carTypeImageView, carTypeNameTextView, carTypeProgressBar,
          carTypeViewGroup, enableTextView, primaryCarTypeImageView);
    }
    // Turns the numeric id into its full resource name, such as one ending in id/carTypeImageView,
    // so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
