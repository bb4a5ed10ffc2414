/*
 * Looks up the system message view's text and time views by id and stores them in the holder;
 * unbind clears them again.
 */
package sd.dispatch.tickets.ticketchat;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import sd.dispatch.R;

public class TicketChatRecyclerAdapter$MessageFromSystemViewHolder_ViewBinding implements Unbinder {
  private TicketChatRecyclerAdapter.MessageFromSystemViewHolder target;

  public TicketChatRecyclerAdapter$MessageFromSystemViewHolder_ViewBinding(
      TicketChatRecyclerAdapter.MessageFromSystemViewHolder target, View source) {
    this.target = target;

    // Both lookups throw if the id is missing from the inflated row or is not a TextView.
    target.txtMessage = Utils.findRequiredViewAsType(source, R.id.message_from_system_text_view, "field 'txtMessage'", TextView.class);
    target.txtCreatedAt = Utils.findRequiredViewAsType(source, sd.dispatch.R.id.message_created_at, "field 'txtCreatedAt'", TextView.class);
  }

  /**
   * Can run only once; a second call throws because target is already null.
   */
  @Override
  public void unbind() {
    TicketChatRecyclerAdapter.MessageFromSystemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtMessage = null;
    target.txtCreatedAt = null;
  }
}
