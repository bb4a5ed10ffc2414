/*
 * Binds the item_ticket_message_from_client layout, exposing its message text, timestamp text and
 * image view as final fields over a LinearLayout root. inflate builds the tree from the layout
 * resource and delegates to bind. bind succeeds only when all three children exist; otherwise it
 * throws naming the first missing id.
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

public final class ItemTicketMessageFromClientBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView messageContent;

  @NonNull
  public final TextView messageCreatedAt;

  @NonNull
  public final ImageView messageImageView;

  private ItemTicketMessageFromClientBinding(@NonNull LinearLayout rootView,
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
  public static ItemTicketMessageFromClientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTicketMessageFromClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only for layout params, with attachment left to addView below,
    // so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_ticket_message_from_client, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTicketMessageFromClientBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block ends either at the return below or at a break. Only the break path reaches
    // the error code, with id holding the id that was looked up last.
    missingId: {
      // These ids must resolve to views inside this layout.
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

      // R and sd.dispatch.R name the same class because of the import, so mixing the two spellings
      // changes nothing.
      id = R.id.message_image_view;
      ImageView messageImageView = ViewBindings.findChildViewById(rootView, id);
      if (messageImageView == null) {
        break missingId;
      }

      return new ItemTicketMessageFromClientBinding((LinearLayout) rootView, messageContent,
          messageCreatedAt, messageImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
