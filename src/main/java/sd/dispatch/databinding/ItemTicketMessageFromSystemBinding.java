/*
 * Binds the item_ticket_message_from_system layout, which has only a timestamp and a message text
 * view under a LinearLayout root. Unlike the client and support-user message bindings, it has no
 * image view. inflate builds the tree, and bind resolves both text views, throwing on the first
 * one missing.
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

public final class ItemTicketMessageFromSystemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView messageCreatedAt;

  @NonNull
  public final TextView messageFromSystemTextView;

  private ItemTicketMessageFromSystemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView messageCreatedAt, @NonNull TextView messageFromSystemTextView) {
    this.rootView = rootView;
    this.messageCreatedAt = messageCreatedAt;
    this.messageFromSystemTextView = messageFromSystemTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTicketMessageFromSystemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTicketMessageFromSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation leaves the view unattached and parent only shapes its layout params, so
    // attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_ticket_message_from_system, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTicketMessageFromSystemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The timestamp is resolved first, so if both views are absent the error names
      // message_created_at.
      id = sd.dispatch.R.id.message_created_at;
      TextView messageCreatedAt = ViewBindings.findChildViewById(rootView, id);
      if (messageCreatedAt == null) {
        break missingId;
      }

      id = R.id.message_from_system_text_view;
      TextView messageFromSystemTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageFromSystemTextView == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout top element. The views found above are passed in the
      // constructor's parameter order.
      return new ItemTicketMessageFromSystemBinding((LinearLayout) rootView, messageCreatedAt,
          messageFromSystemTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
