/*
 * Binds the item_ticket_message_from_support_user layout with the same three children and field
 * types as the client message binding, but from a separate layout resource. The two layouts can
 * therefore differ in arrangement while sharing field names. inflate delegates to bind, which
 * returns a complete binding or throws.
 */
package sd.dispatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sd.dispatch.R;

public final class ItemTicketMessageFromSupportUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView messageContent;

  @NonNull
  public final TextView messageCreatedAt;

  @NonNull
  public final ImageView messageImageView;

  private ItemTicketMessageFromSupportUserBinding(@NonNull LinearLayout rootView,
      @NonNull TextView messageContent, @NonNull TextView messageCreatedAt,
      @NonNull ImageView messageImageView) {
    this.rootView = rootView;
    this.messageContent = messageContent;
    this.messageCreatedAt = messageCreatedAt;
    this.messageImageView = messageImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTicketMessageFromSupportUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTicketMessageFromSupportUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; addView below does it only on request, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_ticket_message_from_support_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTicketMessageFromSupportUserBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A view missing under any of these ids ends binding.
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

      // Example: if message_content and message_created_at resolve but this lookup returns null,
      // the break leaves id at message_image_view, and the thrown message names that resource.
      id = R.id.message_image_view;
      ImageView messageImageView = ViewBindings.findChildViewById(rootView, id);
      if (messageImageView == null) {
        break missingId;
      }

      return new ItemTicketMessageFromSupportUserBinding((LinearLayout) rootView, messageContent,
          messageCreatedAt, messageImageView);
    }
    // getResourceName turns the numeric id back into its package-qualified resource name for the
    // error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
