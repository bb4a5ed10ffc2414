/*
 * Binds layout_chat's CoordinatorLayout tree: a StatefulRecyclerView of messages, a
 * scroll-to-bottom card, and an input row with an edit text, an attachment button and a send
 * button. inflate builds the tree and hands it to bind. bind resolves seven children in
 * declaration order and returns a binding only when every one is present; otherwise it throws a
 * NullPointerException naming the first missing id. Callers reach the tree only through these
 * final fields and getRoot.
 */
package sd.dispatch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sd.dispatch.R;
import sd.dispatch.commons.widgets.StatefulRecyclerView;

public final class LayoutChatBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView attachmentButton;

  /**
   * Bound by the plain id linearLayout, and distinct from sendMessageBox, which is also a
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final EditText messageEditText;

  @NonNull
  public final CardView messagesScrollToBottom;

  /**
   * Typed as the app's own StatefulRecyclerView, so the layout must declare that class under this
   * id. A different view type would fail the generic assignment in bind with ClassCastException.
   */
  @NonNull
  public final StatefulRecyclerView messagesStatefullRecyclerView;

  @NonNull
  public final ImageView messagingSendMessageView;

  @NonNull
  public final LinearLayout sendMessageBox;

  private LayoutChatBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView attachmentButton, @NonNull LinearLayout linearLayout,
      @NonNull EditText messageEditText, @NonNull CardView messagesScrollToBottom,
      @NonNull StatefulRecyclerView messagesStatefullRecyclerView,
      @NonNull ImageView messagingSendMessageView, @NonNull LinearLayout sendMessageBox) {
    this.rootView = rootView;
    this.attachmentButton = attachmentButton;
    this.linearLayout = linearLayout;
    this.messageEditText = messageEditText;
    this.messagesScrollToBottom = messagesScrollToBottom;
    this.messagesStatefullRecyclerView = messagesStatefullRecyclerView;
    this.messagingSendMessageView = messagingSendMessageView;
    this.sendMessageBox = sendMessageBox;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params, and addView below attaches on request, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id must exist under this root.
      id = sd.dispatch.R.id.attachmentButton;
      ImageView attachmentButton = ViewBindings.findChildViewById(rootView, id);
      if (attachmentButton == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = sd.dispatch.R.id.messageEditText;
      EditText messageEditText = ViewBindings.findChildViewById(rootView, id);
      if (messageEditText == null) {
        break missingId;
      }

      id = sd.dispatch.R.id.messagesScrollToBottom;
      CardView messagesScrollToBottom = ViewBindings.findChildViewById(rootView, id);
      if (messagesScrollToBottom == null) {
        break missingId;
      }

      id = sd.dispatch.R.id.messagesStatefullRecyclerView;
      // Example: if the first four lookups succeed and this one returns null, id holds
      // messagesStatefullRecyclerView, and the send button and send box are never looked up.
      StatefulRecyclerView messagesStatefullRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (messagesStatefullRecyclerView == null) {
        break missingId;
      }

      id = sd.dispatch.R.id.messaging_send_message_view;
      ImageView messagingSendMessageView = ViewBindings.findChildViewById(rootView, id);
      if (messagingSendMessageView == null) {
        break missingId;
      }

      // send_message_box is looked up last, so its absence is reported only when all six earlier
      // views exist.
      id = R.id.send_message_box;
      LinearLayout sendMessageBox = ViewBindings.findChildViewById(rootView, id);
      if (sendMessageBox == null) {
        break missingId;
      }

      // The seven children and the root, cast to CoordinatorLayout, are passed in the
      // constructor's parameter order.
      return new LayoutChatBinding((CoordinatorLayout) rootView, attachmentButton, linearLayout,
          messageEditText, messagesScrollToBottom, messagesStatefullRecyclerView,
          messagingSendMessageView, sendMessageBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
