/*
 * Loads tickets page by page for the list screen, using the active or the closed use case
 * depending on the flag set by init. refresh resets to page 0 and loadMore advances one page; both
 * go through loadTickets, which runs the request on the io scheduler and delivers results on the
 * Android main thread. Each request gets a TicketsListSubscriber that remembers its page and
 * routes page 0 to displayTickets, later pages to appendTickets, and failures to the view's
 * timeout or error methods. All pending requests live in one composite subscription, which refresh
 * and onDestroy clear.
 */
package sd.dispatch.tickets.ticketslist;

import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import sd.dispatch.data.commons.ApiException;
import sd.dispatch.data.commons.ConnectionException;
import sd.dispatch.domain.tickets.GetActiveTicketsUseCase;
import sd.dispatch.domain.tickets.GetClosedTicketsUseCase;
import sd.dispatch.domain.tickets.model.Ticket;

public class TicketsListPresenter {
    private CompositeSubscription compositeSubscription = new CompositeSubscription();

    private TicketsListView view;
    private GetActiveTicketsUseCase getActiveTicketsUseCase;
    private GetClosedTicketsUseCase getClosedTicketsUseCase;

    private boolean isActiveTickets = true;
    private static final int PAGE_SIZE = 10;
    /**
     * Zero-based index of the page last requested; each request sends it with PAGE_SIZE, and an
     * error on a later page steps it back.
     */
    private int pageIndex;

    public TicketsListPresenter(GetActiveTicketsUseCase pGetActiveTicketsUseCase, GetClosedTicketsUseCase pGetClosedTicketsUseCase) {
        getActiveTicketsUseCase = pGetActiveTicketsUseCase;
        getClosedTicketsUseCase = pGetClosedTicketsUseCase;
    }

    public void attachView(TicketsListView pView) {
        view = pView;
    }

    public void detachView() {
        view = null;
    }

    public void onDestroy() {
        // clear, rather than unsubscribe, cancels every pending request while keeping the
        // composite usable.
        compositeSubscription.clear();
        detachView();
    }

    public void init(boolean pIsActiveTickets) {
        isActiveTickets = pIsActiveTickets;
    }

    private void loadTickets() {
        if (isActiveTickets) {
            loadActiveTickets();
        } else {
            loadClosedTicket();
        }
    }

    private void loadClosedTicket() {
        GetClosedTicketsUseCase.Request request = new GetClosedTicketsUseCase.Request(PAGE_SIZE, pageIndex);

        Subscription subscription = getClosedTicketsUseCase
                .execute(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TicketsListSubscriber(pageIndex));

        compositeSubscription.add(subscription);
    }

    private void loadActiveTickets() {
        GetActiveTicketsUseCase.Request request = new GetActiveTicketsUseCase.Request(PAGE_SIZE, pageIndex);

        Subscription subscription = getActiveTicketsUseCase
                .execute(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TicketsListSubscriber(pageIndex));

        compositeSubscription.add(subscription);
    }

    public void onLoadTickets() {
        view.showProgress();
        refresh();
    }

    public void refresh() {
        // Cancelling pending requests first keeps a late response for an older page from being
        // appended to the freshly reset list.
        compositeSubscription.clear();
        pageIndex = 0;
        loadTickets();
    }

    public void loadMore() {
        // Incremented before loading, so the first loadMore after a refresh asks for page 1.
        pageIndex++;
        loadTickets();
    }

    /**
     * A new subscriber is created per request. Its result routing depends on the page that request
     * asked for.
     */
    private class TicketsListSubscriber extends Subscriber<List<Ticket>> {
        private final int requestedPage;

        TicketsListSubscriber(int requestedPage) {
            this.requestedPage = requestedPage;
        }

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            // Steps back only if no other page was requested since, so the next loadMore retries
            // the failed page. For example, page 2 failing with pageIndex 2 sets it to 1, and the
            // following loadMore asks for page 2 again.
            if (requestedPage > 0 && pageIndex == requestedPage) {
                pageIndex--;
            }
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
        public void onNext(List<Ticket> tickets) {
            // Page 0 replaces the whole list; any later page is appended after it.
            if (requestedPage == 0) {
                view.displayTickets(tickets);
            } else {
                view.appendTickets(tickets);
            }
        }
    }
}
