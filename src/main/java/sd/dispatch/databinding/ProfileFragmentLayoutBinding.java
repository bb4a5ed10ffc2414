/*
 * Binds the profile_fragment_layout tree, whose root is a CoordinatorLayout, to fourteen public
 * view fields. inflate builds the tree and hands it to bind. bind looks up each required child in
 * a fixed order and stops at the first one missing, turning that id into a resource name in a
 * NullPointerException. A binding object exists only when every lookup succeeds, so callers can
 * use all public fields without null checks.
 */
package sd.dispatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.hdodenhof.circleimageview.CircleImageView;

import sd.dispatch.R;

public final class ProfileFragmentLayoutBinding implements ViewBinding {
  /**
   * Private root of the inflated tree, exposed only through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout carInformationViewGroup;

  @NonNull
  public final TextView carPlateTextView;

  @NonNull
  public final ProgressBar carTypesProgressBar;

  @NonNull
  public final TextView driverPaymentMethodsTextView;

  @NonNull
  public final LinearLayout driverPaymentMethodsViewGroup;

  @NonNull
  public final LinearLayout driverProfileViewGroup;

  @NonNull
  public final TextView fullNameTextView;

  @NonNull
  public final TextView orderChannelsTextView;

  @NonNull
  public final LinearLayout orderChannelsViewGroup;

  @NonNull
  public final ProgressBar paymentMethodsProgressBar;

  @NonNull
  public final ProgressBar profileImageProgressBar;

  /**
   * This field is not found by id: bind casts the root itself into it, so it always holds the same
   * object that getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout profileParentView;

  @NonNull
  public final FloatingActionButton updateAvatarFab;

  @NonNull
  public final CircleImageView userAvatarCircleImageView;

  /**
   * The constructor is private, so instances come only from bind after every lookup has returned
   * non-null. It stores the references without further checks.
   */
  private ProfileFragmentLayoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout carInformationViewGroup, @NonNull TextView carPlateTextView,
      @NonNull ProgressBar carTypesProgressBar, @NonNull TextView driverPaymentMethodsTextView,
      @NonNull LinearLayout driverPaymentMethodsViewGroup,
      @NonNull LinearLayout driverProfileViewGroup, @NonNull TextView fullNameTextView,
      @NonNull TextView orderChannelsTextView, @NonNull LinearLayout orderChannelsViewGroup,
      @NonNull ProgressBar paymentMethodsProgressBar, @NonNull ProgressBar profileImageProgressBar,
      @NonNull CoordinatorLayout profileParentView, @NonNull FloatingActionButton updateAvatarFab,
      @NonNull CircleImageView userAvatarCircleImageView) {
    this.rootView = rootView;
    this.carInformationViewGroup = carInformationViewGroup;
    this.carPlateTextView = carPlateTextView;
    this.carTypesProgressBar = carTypesProgressBar;
    this.driverPaymentMethodsTextView = driverPaymentMethodsTextView;
    this.driverPaymentMethodsViewGroup = driverPaymentMethodsViewGroup;
    this.driverProfileViewGroup = driverProfileViewGroup;
    this.fullNameTextView = fullNameTextView;
    this.orderChannelsTextView = orderChannelsTextView;
    this.orderChannelsViewGroup = orderChannelsViewGroup;
    this.paymentMethodsProgressBar = paymentMethodsProgressBar;
    this.profileImageProgressBar = profileImageProgressBar;
    this.profileParentView = profileParentView;
    this.updateAvatarFab = updateAvatarFab;
    this.userAvatarCircleImageView = userAvatarCircleImageView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a parent and is not attached anywhere.
   */
  @NonNull
  public static ProfileFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive layout params for root without adding it.
    // The next lines add it by hand, so attachToParent true requires parent to be non-null.
    View root = inflater.inflate(R.layout.profile_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileFragmentLayoutBinding bind(@NonNull View rootView) {
    // id outlives the labeled block. Each step sets it before its lookup, so a break leaves it
    // holding the missing view's id for the message below.
    int id;
    missingId: {
      id = R.id.carInformationViewGroup;
      LinearLayout carInformationViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (carInformationViewGroup == null) {
        break missingId;
      }

      // This id must resolve to a view in this same inflated tree or the lookup returns null.
      id = sd.dispatch.R.id.carPlateTextView;
      TextView carPlateTextView = ViewBindings.findChildViewById(rootView, id);
      if (carPlateTextView == null) {
        break missingId;
      }

      // Lookups run in field order, so when several views are missing only the first is reported.
      // With carPlateTextView and fullNameTextView both absent, the message names
      // carPlateTextView.
      id = sd.dispatch.R.id.carTypesProgressBar;
      ProgressBar carTypesProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (carTypesProgressBar == null) {
        break missingId;
      }

      // R is imported from sd.dispatch, so sd.dispatch.R.id and R.id are the same class and the
      // two spellings give the same ids.
      id = sd.dispatch.R.id.driverPaymentMethodsTextView;
      TextView driverPaymentMethodsTextView = ViewBindings.findChildViewById(rootView, id);
      if (driverPaymentMethodsTextView == null) {
        break missingId;
      }

      id = R.id.driverPaymentMethodsViewGroup;
      LinearLayout driverPaymentMethodsViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (driverPaymentMethodsViewGroup == null) {
        break missingId;
      }

      id = R.id.driverProfileViewGroup;
      LinearLayout driverProfileViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (driverProfileViewGroup == null) {
        break missingId;
      }

      id = sd.dispatch.R.id.fullNameTextView;
      TextView fullNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (fullNameTextView == null) {
        break missingId;
      }

      id = sd.dispatch.R.id.orderChannelsTextView;
      TextView orderChannelsTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderChannelsTextView == null) {
        break missingId;
      }

      id = R.id.orderChannelsViewGroup;
      LinearLayout orderChannelsViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (orderChannelsViewGroup == null) {
        break missingId;
      }

      id = sd.dispatch.R.id.paymentMethodsProgressBar;
      ProgressBar paymentMethodsProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodsProgressBar == null) {
        break missingId;
      }

      id = sd.dispatch.R.id.profileImageProgressBar;
      ProgressBar profileImageProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (profileImageProgressBar == null) {
        break missingId;
      }

      // There is no lookup and no break for this field; the root itself is used. If the layout's
      // root is not a CoordinatorLayout, this cast throws ClassCastException rather than the
      // missing-view exception.
      CoordinatorLayout profileParentView = (CoordinatorLayout) rootView;

      id = R.id.updateAvatarFab;
      FloatingActionButton updateAvatarFab = ViewBindings.findChildViewById(rootView, id);
      if (updateAvatarFab == null) {
        break missingId;
      }

      id = sd.dispatch.R.id.userAvatarCircleImageView;
      CircleImageView userAvatarCircleImageView = ViewBindings.findChildViewById(rootView, id);
      if (userAvatarCircleImageView == null) {
        break missingId;
      }

      return new ProfileFragmentLayoutBinding((CoordinatorLayout) rootView,
          carInformationViewGroup, carPlateTextView, carTypesProgressBar,
          driverPaymentMethodsTextView, driverPaymentMethodsViewGroup, driverProfileViewGroup,
          fullNameTextView, orderChannelsTextView, orderChannelsViewGroup, paymentMethodsProgressBar,
          profileImageProgressBar, profileParentView, updateAvatarFab, userAvatarCircleImageView);
    }
    // getResourceName turns the failing id into its package:type/entry name, so the exception
    // shows which layout id was absent rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
