/*
 * Wires the four views of a ticket row into the holder's fields by id, checking each lookup
 * against the expected type. unbind clears them again so the holder stops referencing the row's
 * views.
 */
package sd.dispatch.tickets.ticketslist;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import sd.dispatch.R;

public final class TicketsListAdapter$TicketViewHolder_ViewBinding implements Unbinder {
  private TicketsListAdapter.TicketViewHolder target;

  public TicketsListAdapter$TicketViewHolder_ViewBinding(TicketsListAdapter.TicketViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is absent from the row layout
    // or the view has another type.
    target.ticketId = Utils.findRequiredViewAsType(source, R.id.ticketIdTextView, "field 'ticketId'", TextView.class);
    target.ticketCreatedAt = Utils.findRequiredViewAsType(source, R.id.ticketCreatedAtTextView, "field 'ticketCreatedAt'", TextView.class);
    target.ticketStatus = Utils.findRequiredViewAsType(source, R.id.ticketStatusTextView, "field 'ticketStatus'", TextView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.ticketRootViewGroup, "field 'cardView'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    TicketsListAdapter.TicketViewHolder target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ticketId = null;
    target.ticketCreatedAt = null;
    target.ticketStatus = null;
    target.cardView = null;
  }
}
