/*
 * Holds typed references to the messaging screen's views: a LinearLayout root, a call button, a
 * content frame, a circular avatar image, a name text and a toolbar. Both inflate overloads end in
 * bind, which finds each child by ID. The binding is built only if all five children are present.
 * Otherwise bind throws, naming the first ID it could not find.
 */
package sd.dispatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import sd.dispatch.R;

public final class ActivityMessagingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView callUserButton;

  @NonNull
  public final FrameLayout contentView;

  @NonNull
  public final CircleImageView driverAvatarImageView;

  @NonNull
  public final TextView driverFullNameTextView;

  @NonNull
  public final Toolbar toolbar;

  private ActivityMessagingBinding(@NonNull LinearLayout rootView, @NonNull ImageView callUserButton,
      @NonNull FrameLayout contentView, @NonNull CircleImageView driverAvatarImageView,
      @NonNull TextView driverFullNameTextView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.callUserButton = callUserButton;
    this.contentView = contentView;
    this.driverAvatarImageView = driverAvatarImageView;
    this.driverFullNameTextView = driverFullNameTextView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessagingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessagingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach set to false lets the inflater build the root's
    // layout parameters from that parent. The addView below then attaches it. attachToParent set
    // to true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_messaging, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessagingBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so that after any break it names the view that was
    // missing.
    int id;
    // Any break jumps past the constructor call to the error path. Lookups run in the order below
    // and stop at the first absent view. A root that is not a ViewGroup finds no children, so it
    // already fails at callUserButton.
    missingId: {
      id = sd.dispatch.R.id.callUserButton;
      ImageView callUserButton = ViewBindings.findChildViewById(rootView, id);
      if (callUserButton == null) {
        break missingId;
      }

      id = R.id.contentView;
      FrameLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.driverAvatarImageView;
      CircleImageView driverAvatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (driverAvatarImageView == null) {
        break missingId;
      }

      id = sd.dispatch.R.id.driverFullNameTextView;
      TextView driverFullNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (driverFullNameTextView == null) {
        break missingId;
      }

      id = sd.dispatch.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityMessagingBinding((LinearLayout) rootView, callUserButton, contentView,
          driverAvatarImageView, driverFullNameTextView, toolbar);
    }
    // getResourceName turns the numeric ID into its package:type/entry name. For example, the name
    // ends in id/toolbar when only the toolbar lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
