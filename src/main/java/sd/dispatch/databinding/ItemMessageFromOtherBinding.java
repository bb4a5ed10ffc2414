/*
 * Holds typed references to the views of the item_message_from_other layout: a LinearLayout root
 * and two TextViews for a message's content and its creation time. Either inflate overload builds
 * the view tree and hands its root to bind. bind looks up both children by id and then either
 * builds the holder or throws an exception naming the first id it could not find. bind also works
 * on a root that was inflated elsewhere, as long as that root is a LinearLayout.
 */
package sd.dispatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sd.dispatch.R;

public final class ItemMessageFromOtherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView messageContent;

  @NonNull
  public final TextView messageCreatedAt;

  private ItemMessageFromOtherBinding(@NonNull LinearLayout rootView,
      @NonNull TextView messageContent, @NonNull TextView messageCreatedAt) {
    this.rootView = rootView;
    this.messageContent = messageContent;
    this.messageCreatedAt = messageCreatedAt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageFromOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageFromOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it. Attaching is
    // left to the explicit addView below, so the root is added at most once.
    View root = inflater.inflate(R.layout.item_message_from_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageFromOtherBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      id = sd.dispatch.R.id.message_content;
      TextView messageContent = ViewBindings.findChildViewById(rootView, id);
      if (messageContent == null) {
        break missingId;
      }

      id = sd.dispatch.R.id.message_created_at;
      TextView messageCreatedAt = ViewBindings.findChildViewById(rootView, id);
      if (messageCreatedAt == null) {
        break missingId;
      }

      return new ItemMessageFromOtherBinding((LinearLayout) rootView, messageContent,
          messageCreatedAt);
    }
    // This is reached only through a break. getResourceName gives a full name such as
    // sd.dispatch:id/message_created_at, which reads better than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
