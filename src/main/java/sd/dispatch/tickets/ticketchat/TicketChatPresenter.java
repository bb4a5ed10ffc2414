/*
 * Drives a ticket chat screen: it loads messages in pages, polls for new ones every ten seconds,
 * sends text or image messages, and can reload the ticket, passing each result to a TicketChatView
 * on the main thread. attachView must come before init, because init reads the ticket and calls
 * the view straight away. Sent messages are shown at once under a random sendingId, and the
 * server's reply carries that id back so the view can match it to the shown copy. Every request is
 * held in one CompositeSubscription, which onDestroy clears.
 */
package sd.dispatch.tickets.ticketchat;

import android.text.TextUtils;

import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import sd.dispatch.application.Session;
import sd.dispatch.data.commons.ApiException;
import sd.dispatch.data.commons.ConnectionException;
import sd.dispatch.domain.tickets.GetMessagesUseCase;
import sd.dispatch.domain.tickets.ReadTicketUseCase;
import sd.dispatch.domain.tickets.SendMessageUseCase;
import sd.dispatch.domain.tickets.model.Ticket;
import sd.dispatch.domain.tickets.model.TicketMessage;

public class TicketChatPresenter {

  /**
   * Number of messages asked for in each page request and in each poll.
   */
  private final static int PAGE_SIZE = 15;
  /**
   * Seconds to wait between polls, and before resubscribing after a failed poll.
   */
  private static final long MESSAGES_PULL_RATE = 10;

  private GetMessagesUseCase getMessagesUseCase;
  private SendMessageUseCase sendMessageUseCase;
  private TicketChatView view;
  private Ticket ticket;
  /**
   * Paging cursor: 0 means no page has loaded yet, and otherwise it holds the id of the last
   * message of the newest page.
   */
  private int lastMessageId = 0;
  private Random random;
  /**
   * Holds every running request so that onDestroy can cancel all of them at once, the endless poll
   * included.
   */
  private CompositeSubscription compositeSubscription = new CompositeSubscription();
  private Session session;
  private ReadTicketUseCase readTicketUseCase;

  public TicketChatPresenter(GetMessagesUseCase getMessagesUseCase, SendMessageUseCase sendMessageUseCase, ReadTicketUseCase readTicketUseCase, Session session) {
    random = new Random();
    this.getMessagesUseCase = getMessagesUseCase;
    this.sendMessageUseCase = sendMessageUseCase;
    this.readTicketUseCase = readTicketUseCase;
    this.session = session;
  }

  public void attachView(TicketChatView ticketChatView) {
    this.view = ticketChatView;
  }

  public void detachView() {
    this.view = null;
  }

  /**
   * The ticket must be set first, since both requests below read its id.
   */
  public void init(Ticket ticket) {
    this.ticket = ticket;
    getMessages();
    startMessagesPulling();
  }

  /**
   * Each poll asks for the latest page (a null cursor, not lastMessageId), so it does not move the
   * paging cursor. repeatWhen resubscribes 10 seconds after each completion, and retryWhen
   * resubscribes 10 seconds after an error, so the poll runs until the subscription is cleared.
   */
  private void startMessagesPulling() {
    GetMessagesUseCase.Request request = new GetMessagesUseCase.Request(ticket.getTicketId(), null, PAGE_SIZE);
    Subscription messagesPullingSubscription = getMessagesUseCase.execute(request)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .repeatWhen(observable -> observable.delay(MESSAGES_PULL_RATE, TimeUnit.SECONDS))
        .retryWhen(observable -> observable.delay(MESSAGES_PULL_RATE, TimeUnit.SECONDS))
        .subscribe(new MessagesPullingSubscriber());

    compositeSubscription.add(messagesPullingSubscription);
  }


  /**
   * clear unsubscribes everything but leaves the composite usable, and the view is dropped
   * afterwards so no late callback sees a stale view.
   */
  public void onDestroy() {
    compositeSubscription.clear();
    detachView();
  }

  public void getMessages() {
    view.showProgress();
    loadMessages();
  }

  /**
   * The request uses the current cursor, so the first call (cursor 0) fetches the opening page and
   * later calls fetch the page after the last message already loaded.
   */
  private void loadMessages() {
    GetMessagesUseCase.Request request = new GetMessagesUseCase.Request(ticket.getTicketId(), lastMessageId, PAGE_SIZE);
    Subscription getMessagesSubscription = getMessagesUseCase.execute(request)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new GetMessagesSubscriber());

    compositeSubscription.add(getMessagesSubscription);
  }

  /**
   * Blank or null text, or no ticket yet, is ignored. The creator id is set to the driver's
   * identity id.
   */
  public void sendTextMessage(String message, int sendingId) {
    if (message == null || ticket == null || TextUtils.isEmpty(message.trim())) {
      return;
    }
    final TicketMessage ticketMessage = new TicketMessage();
    ticketMessage.setMessage(message);
    ticketMessage.setCreatedById(session.getDriver().getIdentityId());
    // A sendingId of 0 marks a new message, which gets an id and is shown at once. A nonzero id
    // reuses the id of a message already on screen, so nothing is added again.
    if (sendingId == 0) {
      sendingId = generateRandomNumber();
      ticketMessage.setSendingId(sendingId);
      view.addMessage(ticketMessage);
    }
    ticketMessage.setSendingId(sendingId);
    // Text messages go with a null image name.
    SendMessageUseCase.Request request = new SendMessageUseCase.Request(ticket.getTicketId(), message, null);
    Subscription messageSubscription = sendMessageUseCase.execute(request)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new SendMessageSubscriber(ticketMessage));

    compositeSubscription.add(messageSubscription);
  }

  /**
   * Works like sendTextMessage, but the local copy carries the image name as its imageUrl and an
   * empty text, and the request carries no text.
   */
  public void sendImageMessage(String s3ImageName, int sendingId) {
    if (s3ImageName == null || ticket == null || TextUtils.isEmpty(s3ImageName.trim())) {
      return;
    }

    final TicketMessage ticketMessage = new TicketMessage();
    ticketMessage.setCreatedById(session.getDriver().getIdentityId());
    ticketMessage.setMessage("");
    if(sendingId == 0) {
      sendingId = generateRandomNumber();
      ticketMessage.setSendingId(sendingId);
      view.addMessage(ticketMessage);
    }

    ticketMessage.setSendingId(sendingId);
    ticketMessage.setImageUrl(s3ImageName);

    SendMessageUseCase.Request request = new SendMessageUseCase.Request(ticket.getTicketId(), null, s3ImageName);
    Subscription messageSubscription = sendMessageUseCase.execute(request)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new SendMessageSubscriber(ticketMessage));

    compositeSubscription.add(messageSubscription);
  }

  /**
   * nextInt(900000) yields 0 to 899999, and adding 1 gives 1 to 900000, so the result is never 0,
   * which would mean "new message" on a resend.
   */
  private int generateRandomNumber() {
    return random.nextInt(900000)+1;
  }

  public void loadMore() {
    // Will update last message id
    loadMessages();

  }

  /**
   * On success the returned ticket replaces the presenter's ticket, so later sends and page loads
   * use its id. On failure the ticket id is passed back with the error.
   */
  private void readTicketInfo(final String ticketId) {
    this.view.showReadingTicketProgress();
    ReadTicketUseCase.Request request = new ReadTicketUseCase.Request(ticketId);

    Subscription readTicketSubscription = readTicketUseCase.execute(request)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<Ticket>() {
          @Override
          public void onCompleted() {
          }

          @Override
          public void onError(Throwable e) {
            view.hideReadingTicketProgress();
            view.errorReadingTicket(e, ticketId);
          }

          @Override
          public void onNext(Ticket ticket) {
            view.hideReadingTicketProgress();
            TicketChatPresenter.this.ticket = ticket;
            view.onTicketRead(ticket);
          }
        });

    compositeSubscription.add(readTicketSubscription);
  }

  public void readTicket(String ticketId) {
    readTicketInfo(ticketId);
  }

  /**
   * Handles one page request. An ApiException shows the server's message text, and a
   * ConnectionException shows the timeout notice.
   */
  private class GetMessagesSubscriber extends Subscriber<List<TicketMessage>> {

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
      view.hideProgress();
      if (e instanceof ConnectionException) {
        view.showTimeoutMessage();
      } else if (e instanceof ApiException) {
        ApiException apiException = (ApiException) e;
        view.showErrorMessage(apiException.getApiErrorResponse().getMessage());
      } else {
        view.showErrorMessage(e.getMessage());
      }
    }

    @Override
    public void onNext(List<TicketMessage> fetchedTicketMessages) {
      view.hideProgress();
      // While the cursor is still 0 the page replaces the list; after that it is appended.
      if (lastMessageId == 0) { // on init
        view.setMessages(fetchedTicketMessages);
      } else {
        view.appendMessages(fetchedTicketMessages);
      }
      // An empty page leaves the cursor unchanged. For example, a page whose last message has id
      // 120 makes the next loadMore ask for messages after 120.
      if (fetchedTicketMessages.size() > 0) { // set lastMessageId
        lastMessageId = fetchedTicketMessages.get(fetchedTicketMessages.size() - 1).getId();
      }
    }
  }

  /**
   * Each successful poll hands its whole page to newMessages; the view is left to merge it with
   * what is shown.
   */
  private class MessagesPullingSubscriber extends Subscriber<List<TicketMessage>> {

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
      if (e instanceof ConnectionException) {
        view.showTimeoutMessage();
      } else if (e instanceof ApiException) {
        ApiException apiException = (ApiException) e;
        view.showErrorMessage(apiException.getApiErrorResponse().getMessage());
      } else {
        view.showErrorMessage(e.getMessage());
      }
    }

    @Override
    public void onNext(List<TicketMessage> ticketMessages) {
      view.newMessages(ticketMessages);
    }
  }

  /**
   * Remembers the locally shown message so that a reply or a timeout can be tied back to it.
   */
  private class SendMessageSubscriber extends Subscriber<TicketMessage> {
    private TicketMessage message;

    public SendMessageSubscriber(TicketMessage message) {
      this.message = message;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
      // Only a connection failure returns the local message to the view, together with its
      // sendingId, for a resend; other errors show only their text.
      if(e instanceof ConnectionException) {
        view.showSendMessageTimeoutError(message);
      } else if (e instanceof ApiException) {
        ApiException apiException = (ApiException) e;
        view.showErrorMessage(apiException.getApiErrorResponse().getMessage());
      } else {
        view.showErrorMessage(e.getMessage());
      }
    }

    @Override
    public void onNext(TicketMessage sentTicketMessage) {
      // The server's copy has no sendingId of its own, so the local one is copied onto it for the
      // view to find the matching row.
      sentTicketMessage.setSendingId(this.message.getSendingId());
      view.messageSent(sentTicketMessage);
    }
  }
}
