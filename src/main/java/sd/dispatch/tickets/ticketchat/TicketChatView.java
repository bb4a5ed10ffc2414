/*
 * Screen callbacks used by TicketChatPresenter: loading and error states, whole or appended
 * message pages, poll results, and the local copy, server copy or timed-out copy of a sent
 * message, each tied together by its sendingId.
 */
package sd.dispatch.tickets.ticketchat;

import java.util.List;

import sd.dispatch.domain.tickets.model.Ticket;
import sd.dispatch.domain.tickets.model.TicketMessage;

public interface TicketChatView {
  void showProgress();

  void hideProgress();

  void showTimeoutMessage();

  void setMessages(List<TicketMessage> messages);

  void appendMessages(List<TicketMessage> fetchedMessages);

  void showErrorMessage(String message);

  void newMessages(List<TicketMessage> messages);

  void addMessage(TicketMessage ticketMessage);

  void messageSent(TicketMessage ticketMessage);

  void showSendMessageTimeoutError(TicketMessage ticketMessage);

  void showReadingTicketProgress();
  void hideReadingTicketProgress();
  void onTicketRead(Ticket ticket);

  void errorReadingTicket(Throwable t, String ticketId);
}
