/*
 * Connects TicketChatActivity to its layout: it looks up the message list, input box,
 * scroll-to-bottom card and toolbar, stores them in the activity's fields, and routes taps on
 * three views to the activity's scrollToBottomClicked, sendMessageClicked and
 * sendImageMessageClicked. It keeps the clickable views so that unbind can detach their listeners
 * and clear the activity's fields, after which the binding refers to neither.
 */
package sd.dispatch.tickets.ticketchat;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import sd.dispatch.R;

import sd.dispatch.commons.widgets.StatefulRecyclerView;

public class TicketChatActivity_ViewBinding implements Unbinder {
  private TicketChatActivity target;

  /**
   * Kept only so unbind can remove its click listener; the same is true for the two fields below.
   */
  private View scrollToBottomView;

  private View sendMessageView;

  private View attachImageView;

  /**
   * The window's decor view is the root of the whole activity layout, so every id below is
   * searched there.
   */
  public TicketChatActivity_ViewBinding(TicketChatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TicketChatActivity_ViewBinding(final TicketChatActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class, so
    // a layout change fails here and not later with a null field.
    target.messagesStatefullRecyclerView = Utils.findRequiredViewAsType(source, R.id.messagesStatefullRecyclerView, "field 'messagesStatefullRecyclerView'", StatefulRecyclerView.class);
    target.messageEditText = Utils.findRequiredViewAsType(source, R.id.messageEditText, "field 'messageEditText'", EditText.class);
    // One lookup serves both the field and the click handler, so the same view is cast and then
    // given the listener.
    view = Utils.findRequiredView(source, R.id.messagesScrollToBottom, "field 'scrollToBottomButton' and method 'scrollToBottomClicked'");
    target.scrollToBottomButton = Utils.castView(view, R.id.messagesScrollToBottom, "field 'scrollToBottomButton'", CardView.class);
    scrollToBottomView = view;
    // DebouncingOnClickListener folds rapid repeat taps into one call, so a double tap does not
    // scroll twice or send a message twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scrollToBottomClicked();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.messaging_send_message_view, "method 'sendMessageClicked'");
    sendMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendMessageClicked();
      }
    });
    view = Utils.findRequiredView(source, sd.dispatch.R.id.attachImageView, "method 'sendImageMessageClicked'");
    attachImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendImageMessageClicked();
      }
    });
  }

  /**
   * A second call throws, because target is cleared on the first.
   */
  @Override
  public void unbind() {
    TicketChatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messagesStatefullRecyclerView = null;
    target.messageEditText = null;
    target.scrollToBottomButton = null;
    target.toolbar = null;

    // Dropping the listeners keeps the views from holding the activity through the anonymous
    // listener classes once unbinding is done.
    scrollToBottomView.setOnClickListener(null);
    scrollToBottomView = null;
    sendMessageView.setOnClickListener(null);
    sendMessageView = null;
    attachImageView.setOnClickListener(null);
    attachImageView = null;
  }
}
