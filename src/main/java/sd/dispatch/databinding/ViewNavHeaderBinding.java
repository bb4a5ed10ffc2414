/*
 * Binds the navigation-header layout, a LinearLayout root, to a holder with ten typed child views:
 * image views, a progress bar, text views, two nested LinearLayouts and a CircleImageView from the
 * hdodenhof library. bind looks the children up one by one in a fixed order and stops at the first
 * that is absent. Only when all ten are found does it call the constructor. Otherwise it throws an
 * exception naming that one id, so adding a child to the layout means adding a lookup, a field and
 * a constructor argument together.
 */
package sd.dispatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import sd.dispatch.R;

public final class ViewNavHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView activeImageView;

  @NonNull
  public final ImageView availableImageView;

  @NonNull
  public final ProgressBar driverProfileLoadProgressBar;

  /**
   * Typed as ImageView, so the layout must declare this child as an ImageView or a subclass of it.
   */
  @NonNull
  public final ImageView driverRatingBar;

  @NonNull
  public final TextView driverRatingTextView;

  @NonNull
  public final LinearLayout driverStatusViewGroup;

  @NonNull
  public final ImageView onlineImageView;

  @NonNull
  public final LinearLayout paymentBlockedMessageViewGroup;

  @NonNull
  public final TextView userFullNameTextView;

  /**
   * Comes from the hdodenhof circleimageview library, so that dependency must be on the classpath
   * for this class to load.
   */
  @NonNull
  public final CircleImageView userProfileImageView;

  private ViewNavHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView activeImageView, @NonNull ImageView availableImageView,
      @NonNull ProgressBar driverProfileLoadProgressBar, @NonNull ImageView driverRatingBar,
      @NonNull TextView driverRatingTextView, @NonNull LinearLayout driverStatusViewGroup,
      @NonNull ImageView onlineImageView, @NonNull LinearLayout paymentBlockedMessageViewGroup,
      @NonNull TextView userFullNameTextView, @NonNull CircleImageView userProfileImageView) {
    this.rootView = rootView;
    this.activeImageView = activeImageView;
    this.availableImageView = availableImageView;
    this.driverProfileLoadProgressBar = driverProfileLoadProgressBar;
    this.driverRatingBar = driverRatingBar;
    this.driverRatingTextView = driverRatingTextView;
    this.driverStatusViewGroup = driverStatusViewGroup;
    this.onlineImageView = onlineImageView;
    this.paymentBlockedMessageViewGroup = paymentBlockedMessageViewGroup;
    this.userFullNameTextView = userFullNameTextView;
    this.userProfileImageView = userProfileImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNavHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNavHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets parent supply layout params. The addView below attaches the
    // root, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_nav_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNavHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup below writes id before searching, so a break leaves id on the failing child.
    // For example, if driverRatingBar is missing, the first three lookups succeed, id becomes
    // R.id.driverRatingBar, and the message names that id. Lookups after it never run.
    missingId: {
      id = R.id.activeImageView;
      ImageView activeImageView = ViewBindings.findChildViewById(rootView, id);
      if (activeImageView == null) {
        break missingId;
      }

      id = R.id.availableImageView;
      ImageView availableImageView = ViewBindings.findChildViewById(rootView, id);
      if (availableImageView == null) {
        break missingId;
      }

      id = R.id.driverProfileLoadProgressBar;
      ProgressBar driverProfileLoadProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (driverProfileLoadProgressBar == null) {
        break missingId;
      }

      id = R.id.driverRatingBar;
      // The returned view must be castable to ImageView; a child of another type fails with a
      // ClassCastException, not the missing-id error.
      ImageView driverRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (driverRatingBar == null) {
        break missingId;
      }

      id = R.id.driverRatingTextView;
      TextView driverRatingTextView = ViewBindings.findChildViewById(rootView, id);
      if (driverRatingTextView == null) {
        break missingId;
      }

      id = R.id.driverStatusViewGroup;
      LinearLayout driverStatusViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (driverStatusViewGroup == null) {
        break missingId;
      }

      id = R.id.onlineImageView;
      ImageView onlineImageView = ViewBindings.findChildViewById(rootView, id);
      if (onlineImageView == null) {
        break missingId;
      }

      id = R.id.paymentBlockedMessageViewGroup;
      LinearLayout paymentBlockedMessageViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (paymentBlockedMessageViewGroup == null) {
        break missingId;
      }

      id = R.id.userFullNameTextView;
      TextView userFullNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (userFullNameTextView == null) {
        break missingId;
      }

      id = R.id.userProfileImageView;
      // The type declared in the layout must be CircleImageView or a subclass for this assignment
      // to succeed.
      CircleImageView userProfileImageView = ViewBindings.findChildViewById(rootView, id);
      if (userProfileImageView == null) {
        break missingId;
      }

      // The constructor runs only after all ten lookups return non-null, so every field of the
      // holder refers to a view inside this root.
      return new ViewNavHeaderBinding((LinearLayout) rootView, activeImageView, availableImageView,
          driverProfileLoadProgressBar, driverRatingBar, driverRatingTextView, driverStatusViewGroup,
          onlineImageView, paymentBlockedMessageViewGroup, userFullNameTextView, userProfileImageView);
    }
    // The message shows only the first missing id, even when several children are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
