/*
 * Exposes the ticket messaging screen as typed fields over a CoordinatorLayout root. These include
 * the app bar, message list, message entry, attach and send icons, and a scroll-to-bottom card.
 * inflate creates the layout and passes its root to bind. bind looks up eight children in a fixed
 * order and calls the private constructor only after all are found. The first ID that cannot be
 * found ends bind with a NullPointerException carrying that ID's resource name.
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

import com.google.android.material.appbar.AppBarLayout;

import sd.dispatch.R;
import sd.dispatch.commons.widgets.StatefulRecyclerView;

public final class FragmentTicketMessagingBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView attachImageView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final EditText messageEditText;

  @NonNull
  public final CardView messagesScrollToBottom;

  @NonNull
  public final StatefulRecyclerView messagesStatefullRecyclerView;

  @NonNull
  public final ImageView messagingSendMessageView;

  @NonNull
  public final LinearLayout sendMessageBox;

  /**
   * Called only from bind with views already checked for null; the constructor itself performs no
   * validation.
   */
  private FragmentTicketMessagingBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView attachImageView,
      @NonNull LinearLayout linearLayout, @NonNull EditText messageEditText,
      @NonNull CardView messagesScrollToBottom,
      @NonNull StatefulRecyclerView messagesStatefullRecyclerView,
      @NonNull ImageView messagingSendMessageView, @NonNull LinearLayout sendMessageBox) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.attachImageView = attachImageView;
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
  public static FragmentTicketMessagingBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns the root unattached and without parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTicketMessagingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the inflated root instead of the container, so bind searches
    // and casts the right view.
    View root = inflater.inflate(R.layout.fragment_ticket_messaging, parent, false);
    // Attaching with a null parent throws NullPointerException here, so a container is required
    // whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTicketMessagingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order. If send_message_box is absent, all seven earlier lookups
    // succeed, and the eighth breaks with id still equal to R.id.send_message_box.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.attachImageView;
      ImageView attachImageView = ViewBindings.findChildViewById(rootView, id);
      if (attachImageView == null) {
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
      StatefulRecyclerView messagesStatefullRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (messagesStatefullRecyclerView == null) {
        break missingId;
      }

      // This resource ID and send_message_box below are snake_case, while their fields are
      // camelCase. Lookups go by the resource IDs, so renaming a field does not change what is
      // searched.
      id = sd.dispatch.R.id.messaging_send_message_view;
      ImageView messagingSendMessageView = ViewBindings.findChildViewById(rootView, id);
      if (messagingSendMessageView == null) {
        break missingId;
      }

      id = R.id.send_message_box;
      LinearLayout sendMessageBox = ViewBindings.findChildViewById(rootView, id);
      if (sendMessageBox == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout root is not a CoordinatorLayout.
      return new FragmentTicketMessagingBinding((CoordinatorLayout) rootView, appBarLayout,
          attachImageView, linearLayout, messageEditText, messagesScrollToBottom,
          messagesStatefullRecyclerView, messagingSendMessageView, sendMessageBox);
    }
    // getResourceName gives the full package:type/name string for the ID that broke out, making
    // the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
