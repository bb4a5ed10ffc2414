/*
 * Fills a MessageViewHolder's content text, time text and image view from its row layout. Because
 * that holder serves both the client and the support layouts, both must contain all three ids.
 */
package sd.dispatch.tickets.ticketchat;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import sd.dispatch.R;

public class TicketChatRecyclerAdapter$MessageViewHolder_ViewBinding implements Unbinder {
  private TicketChatRecyclerAdapter.MessageViewHolder target;

  public TicketChatRecyclerAdapter$MessageViewHolder_ViewBinding(
      TicketChatRecyclerAdapter.MessageViewHolder target, View source) {
    this.target = target;

    target.txtContent = Utils.findRequiredViewAsType(source, R.id.message_content, "field 'txtContent'", TextView.class);
    target.txtCreatedAt = Utils.findRequiredViewAsType(source, R.id.message_created_at, "field 'txtCreatedAt'", TextView.class);
    // Each lookup throws if its id is absent or of the wrong class, so a layout missing the image
    // view fails when the holder is created.
    target.messageImageView = Utils.findRequiredViewAsType(source, sd.dispatch.R.id.message_image_view, "field 'messageImageView'", ImageView.class);
  }

  /**
   * Clears the three fields; a second call throws.
   */
  @Override
  public void unbind() {
    TicketChatRecyclerAdapter.MessageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtContent = null;
    target.txtCreatedAt = null;
    target.messageImageView = null;
  }
}
