/*
 * Shows a ticket's status and priority on a TextView in a list row. Each method switches on the
 * enum value and sets the matching string resource and a colour: text colour for status,
 * background colour for priority. Both methods keep no state and only touch the view they are
 * given.
 */
package sd.dispatch.tickets.ticketslist;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import sd.dispatch.R;
import sd.dispatch.domain.tickets.model.Ticket;

public class TicketViewHolderHelper {
    /**
     * Status must not be null, because switching on a null enum throws NullPointerException; the
     * adapter checks for null before calling. The colour is resolved through the view's own
     * context, and a value with no case here leaves the view's text and colour unchanged.
     */
    public static void setTicketStatus(TextView ticketStatusTextView, Ticket.Status status) {
        switch (status) {
            case NEW:
                ticketStatusTextView.setTextColor(
                        ContextCompat.getColor(ticketStatusTextView.getContext(), R.color.green));
                ticketStatusTextView.setText(R.string.status_new);
                break;

            case UNDER_PROCESS:
                ticketStatusTextView.setTextColor(
                        ContextCompat.getColor(ticketStatusTextView.getContext(), R.color.orange2));
                ticketStatusTextView.setText(R.string.status_under_process);
                break;

            case CLOSED:
                ticketStatusTextView.setTextColor(
                        ContextCompat.getColor(ticketStatusTextView.getContext(), R.color.red_700));
                ticketStatusTextView.setText(R.string.status_closed);
                break;
        }
    }

    /**
     * Same pattern as setTicketStatus, but it colours the background, resolving the colour through
     * the context's Resources. A null priority throws NullPointerException from the switch, and a
     * value with no case leaves the view untouched.
     */
    public static void setTicketPriority(TextView ticketCategoryTextView, Ticket.Priority priority) {
        switch (priority) {
            case LOW:
                ticketCategoryTextView.setText(R.string.priority_low);
                ticketCategoryTextView.setBackgroundColor(
                        ticketCategoryTextView.getContext().getResources().getColor(R.color.light_blue));
                break;

            case MEDIUM:
                ticketCategoryTextView.setText(R.string.priority_medium);
                ticketCategoryTextView.setBackgroundColor(
                        ticketCategoryTextView.getContext().getResources().getColor(R.color.priority_medium));
                break;

            case HIGH:
                ticketCategoryTextView.setText(R.string.priority_high);
                ticketCategoryTextView.setBackgroundColor(
                        ticketCategoryTextView.getContext().getResources().getColor(R.color.orange2));
                break;

            case CRITICAL:
                ticketCategoryTextView.setText(R.string.priority_critical);
                ticketCategoryTextView.setBackgroundColor(
                        ticketCategoryTextView.getContext().getResources().getColor(R.color.priority_critical));
                break;
        }
    }
}
