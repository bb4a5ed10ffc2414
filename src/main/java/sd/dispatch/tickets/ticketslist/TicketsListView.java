/*
 * The presenter reports to this contract: progress and error states, plus replacing the list with
 * a first page or appending a later one.
 */
package sd.dispatch.tickets.ticketslist;

import java.util.List;

import sd.dispatch.domain.tickets.model.Ticket;

public interface TicketsListView {
    void showProgress();
    void hideProgress();

    void showTimeoutMessage();
    void showErrorMessage(String message);

    void displayTickets(List<Ticket> tickets);
    void appendTickets(List<Ticket> tickets);
}
