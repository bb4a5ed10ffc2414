/*
 * Binds the new food dispatch layout, exposing typed references to its twelve required children:
 * six texts, a restaurant logo image, two buttons and three containers. Both inflate overloads
 * inflate the layout and end in bind, or callers may bind a view they already hold. bind searches
 * the root's children for each ID in a fixed order. It returns a fully populated binding, or
 * throws a NullPointerException naming the first ID it could not find.
 */
package sd.dispatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sd.dispatch.R;

/**
 * Every field is final and set once by the private constructor, so a binding never changes which
 * views it refers to.
 */
public final class ActivityNewFoodDispatchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView counterTextView;

  @NonNull
  public final TextView fromAddressTextView;

  @NonNull
  public final TextView fromDistanceTextView;

  @NonNull
  public final Button ignoreButton;

  @NonNull
  public final LinearLayout orderActionViewGroup;

  /**
   * A FrameLayout, while the other two containers are LinearLayouts. Its type here and in bind
   * must match the view in the layout, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final FrameLayout orderIdViewGroup;

  @NonNull
  public final Button pickupButton;

  @NonNull
  public final ImageView restaurantLogoImageView;

  @NonNull
  public final TextView restaurantNameTextView;

  @NonNull
  public final TextView toAddressTextView;

  @NonNull
  public final LinearLayout toDestViewGroup;

  @NonNull
  public final TextView toDistanceTextView;

  /**
   * Reached only from bind, after all twelve lookups have returned non-null views.
   */
  private ActivityNewFoodDispatchBinding(@NonNull LinearLayout rootView,
      @NonNull TextView counterTextView, @NonNull TextView fromAddressTextView,
      @NonNull TextView fromDistanceTextView, @NonNull Button ignoreButton,
      @NonNull LinearLayout orderActionViewGroup, @NonNull FrameLayout orderIdViewGroup,
      @NonNull Button pickupButton, @NonNull ImageView restaurantLogoImageView,
      @NonNull TextView restaurantNameTextView, @NonNull TextView toAddressTextView,
      @NonNull LinearLayout toDestViewGroup, @NonNull TextView toDistanceTextView) {
    this.rootView = rootView;
    this.counterTextView = counterTextView;
    this.fromAddressTextView = fromAddressTextView;
    this.fromDistanceTextView = fromDistanceTextView;
    this.ignoreButton = ignoreButton;
    this.orderActionViewGroup = orderActionViewGroup;
    this.orderIdViewGroup = orderIdViewGroup;
    this.pickupButton = pickupButton;
    this.restaurantLogoImageView = restaurantLogoImageView;
    this.restaurantNameTextView = restaurantNameTextView;
    this.toAddressTextView = toAddressTextView;
    this.toDestViewGroup = toDestViewGroup;
    this.toDistanceTextView = toDistanceTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewFoodDispatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewFoodDispatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters, since attaching is left to addView below.
    // attachToParent set to true requires a non-null parent, otherwise addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_new_food_dispatch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ViewGroup. findChildViewById returns null for any other view, so such a
   * root already fails at the first lookup, counterTextView.
   */
  @NonNull
  public static ActivityNewFoodDispatchBinding bind(@NonNull View rootView) {
    // Keeps the ID of the current lookup, so that after a break it identifies the missing view.
    int id;
    // A break from any lookup leaves the block and goes to the error path below. Later lookups are
    // never attempted.
    missingId: {
      id = R.id.counterTextView;
      TextView counterTextView = ViewBindings.findChildViewById(rootView, id);
      if (counterTextView == null) {
        break missingId;
      }

      // sd.dispatch.R is the imported R class, so mixing the qualified and short forms has no
      // effect on which IDs are used.
      id = sd.dispatch.R.id.fromAddressTextView;
      TextView fromAddressTextView = ViewBindings.findChildViewById(rootView, id);
      if (fromAddressTextView == null) {
        break missingId;
      }

      id = R.id.fromDistanceTextView;
      TextView fromDistanceTextView = ViewBindings.findChildViewById(rootView, id);
      if (fromDistanceTextView == null) {
        break missingId;
      }

      id = R.id.ignoreButton;
      Button ignoreButton = ViewBindings.findChildViewById(rootView, id);
      if (ignoreButton == null) {
        break missingId;
      }

      id = R.id.orderActionViewGroup;
      LinearLayout orderActionViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (orderActionViewGroup == null) {
        break missingId;
      }

      id = R.id.orderIdViewGroup;
      FrameLayout orderIdViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (orderIdViewGroup == null) {
        break missingId;
      }

      id = R.id.pickupButton;
      Button pickupButton = ViewBindings.findChildViewById(rootView, id);
      if (pickupButton == null) {
        break missingId;
      }

      id = R.id.restaurantLogoImageView;
      ImageView restaurantLogoImageView = ViewBindings.findChildViewById(rootView, id);
      if (restaurantLogoImageView == null) {
        break missingId;
      }

      id = R.id.restaurantNameTextView;
      TextView restaurantNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (restaurantNameTextView == null) {
        break missingId;
      }

      id = sd.dispatch.R.id.toAddressTextView;
      TextView toAddressTextView = ViewBindings.findChildViewById(rootView, id);
      if (toAddressTextView == null) {
        break missingId;
      }

      id = R.id.toDestViewGroup;
      LinearLayout toDestViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (toDestViewGroup == null) {
        break missingId;
      }

      id = R.id.toDistanceTextView;
      TextView toDistanceTextView = ViewBindings.findChildViewById(rootView, id);
      if (toDistanceTextView == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeed. A root that is not a LinearLayout then fails
      // with ClassCastException rather than the missing-view message.
      return new ActivityNewFoodDispatchBinding((LinearLayout) rootView, counterTextView,
          fromAddressTextView, fromDistanceTextView, ignoreButton, orderActionViewGroup,
          orderIdViewGroup, pickupButton, restaurantLogoImageView, restaurantNameTextView,
          toAddressTextView, toDestViewGroup, toDistanceTextView);
    }
    // getResourceName yields a package:type/entry name. For example, if only toDistanceTextView
    // were absent, the message would end in id/toDistanceTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
