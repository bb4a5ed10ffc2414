/*
 * Feeds tickets into a RecyclerView and uses a null entry in the backing list as a placeholder row
 * that shows a spinning progress indicator while the next page loads. getItemViewType picks the
 * row type from whether the entry is null, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills ticket rows through TicketViewHolderHelper and wires taps to the
 * listener. The fragment drives the list: update replaces everything, add(null) appends the
 * placeholder, and removeLastAndAppend swaps that placeholder for the next page.
 */
package sd.dispatch.tickets.ticketslist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.rahatarmanahmed.cpv.CircularProgressView;

import java.util.ArrayList;
import java.util.List;

import sd.dispatch.R;
import sd.dispatch.commons.TimeUtil;
import sd.dispatch.domain.tickets.model.Ticket;

public class TicketsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int VIEW_TYPE_PROGRESS = 1;
    private static final int VIEW_TYPE_ITEM = 2;

    interface TicketActionsListener {
        void onTicketDetailsClicked(Ticket ticket);
    }

    private Context context;
    private TicketActionsListener listener;
    /**
     * May hold null entries; each null is rendered as a progress row rather than a ticket.
     */
    private List<Ticket> mTickets = new ArrayList<>();

    public TicketsListAdapter(Context pContext, TicketActionsListener pListener) {
        context = pContext;
        listener = pListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder vh;
        View view;

        // Any view type other than the progress type gets a ticket row.
        if (viewType == VIEW_TYPE_PROGRESS) {
            view = LayoutInflater.from(context).inflate(R.layout.item_progress, parent, false);
            vh = new ProgressViewHolder(view);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.item_ticket, parent, false);
            vh = new TicketViewHolder(view);
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ProgressViewHolder) {
            ProgressViewHolder vh = (ProgressViewHolder) holder;
            vh.progressView.setIndeterminate(true);
        }

        if (holder instanceof TicketViewHolder) {
            TicketViewHolder vh = (TicketViewHolder) holder;

            Ticket ticket = mTickets.get(position);

            // Without a listener, no click handler is set on the card.
            if (listener != null) {
                vh.bind(ticket, listener);
            }

            // A null status leaves the status text untouched, which also keeps the helper's switch
            // from throwing.
            if (ticket.getStatus() != null) {
                TicketViewHolderHelper.setTicketStatus(vh.ticketStatus, ticket.getStatus());
            }

            vh.ticketId.setText(context.getString(R.string.ticket_no_x, ticket.getTicketId()));
            vh.ticketCreatedAt.setText(TimeUtil.getUpdatedAtPrettyTime(ticket.getCreatedAt()));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry is the loading row appended by the fragment's scroll listener.
        if (mTickets.get(position) == null) {
            return VIEW_TYPE_PROGRESS;
        }

        return VIEW_TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        return mTickets.size();
    }

    public void add(Ticket ticket) {
        mTickets.add(ticket);
        notifyItemInserted(mTickets.size() - 1);
    }

    public void update(List<Ticket> tickets) {
        int itemCount = mTickets.size();
        mTickets.clear();
        // Removal is reported with the old count before the new range is inserted. For example, 12
        // old and 10 new tickets report removal of positions 0–11, then insertion of 0–9.
        notifyItemRangeRemoved(0, itemCount);
        mTickets.addAll(tickets);
        notifyItemRangeInserted(0, tickets.size());
    }

    /**
     * Expects the last entry to be the null placeholder added when the next page was requested.
     * With 10 tickets plus the placeholder, index 10 is removed and the new page is inserted
     * starting at 10; an empty page only removes the placeholder.
     */
    public void removeLastAndAppend(List<Ticket> tickets) {
        int positionStart = mTickets.size() - 1;
        // remove null ticket and notify
        mTickets.remove(positionStart);
        notifyItemRemoved(positionStart);

        positionStart = mTickets.size();
        mTickets.addAll(positionStart, tickets);
        notifyItemRangeInserted(positionStart, tickets.size());
    }

    final class TicketViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ticketIdTextView) TextView ticketId;
        @BindView(R.id.ticketCreatedAtTextView) TextView ticketCreatedAt;
        @BindView(R.id.ticketStatusTextView) TextView ticketStatus;
        @BindView(R.id.ticketRootViewGroup) ViewGroup cardView;

        public TicketViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * The click handler captures this ticket and is replaced on each bind, so a recycled row
         * reports the ticket it currently shows.
         */
        public void bind(final Ticket ticket, final TicketActionsListener listener) {
            cardView.setOnClickListener(view -> listener.onTicketDetailsClicked(ticket));
        }
    }

    static class ProgressViewHolder extends RecyclerView.ViewHolder {
        @BindView(sd.dispatch.R.id.progressView) CircularProgressView progressView;

        public ProgressViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
