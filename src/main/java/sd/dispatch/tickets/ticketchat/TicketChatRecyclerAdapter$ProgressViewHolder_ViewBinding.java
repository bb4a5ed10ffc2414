/*
 * Looks up the circular progress view in a loading row and stores it in the holder, and unbind
 * clears it.
 */
package sd.dispatch.tickets.ticketchat;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.rahatarmanahmed.cpv.CircularProgressView;

import sd.dispatch.R;

public class TicketChatRecyclerAdapter$ProgressViewHolder_ViewBinding implements Unbinder {
  private TicketChatRecyclerAdapter.ProgressViewHolder target;

  public TicketChatRecyclerAdapter$ProgressViewHolder_ViewBinding(
      TicketChatRecyclerAdapter.ProgressViewHolder target, View source) {
    this.target = target;

    // Throws if the row has no progressView id or it is not a CircularProgressView.
    target.progressView = Utils.findRequiredViewAsType(source, R.id.progressView, "field 'progressView'", CircularProgressView.class);
  }

  /**
   * Works once only, because target is nulled before the field is cleared.
   */
  @Override
  public void unbind() {
    TicketChatRecyclerAdapter.ProgressViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressView = null;
  }
}
