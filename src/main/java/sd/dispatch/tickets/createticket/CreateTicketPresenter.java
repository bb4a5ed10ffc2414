/*
 * Drives the ticket flow as the presenter behind CreateTicketView. It loads categories, groups
 * them into parents with their children, collects the user's parent, child and description one
 * step at a time, then validates the input and sends the create request. State lives in orderId,
 * parentCategory, childCategory and description, which the activity's callbacks set in that order.
 * Both network calls run on the io scheduler and deliver on the main thread, and each error path
 * maps the exception type to a view message. A view must be attached before any call.
 */
package sd.dispatch.tickets.createticket;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import sd.dispatch.R;
import sd.dispatch.data.commons.ApiException;
import sd.dispatch.data.commons.ClientConnectionException;
import sd.dispatch.data.commons.ConnectionException;
import sd.dispatch.domain.tickets.CreateTicketUseCase;
import sd.dispatch.domain.tickets.GetTicketsCategoriesUseCase;
import sd.dispatch.domain.tickets.model.Ticket;
import sd.dispatch.domain.tickets.model.TicketCategory;

public class CreateTicketPresenter {

    /**
     * Fixed service id sent with every create request.
     */
    private static final String SERVICE_ID = "dispatch";

    private final GetTicketsCategoriesUseCase getTicketsCategoriesUseCase;
    private final CreateTicketUseCase createTicketUseCase;
    /**
     * Holds the create request's subscription so that onDestroy can cancel it.
     */
    private final CompositeSubscription compositeSubscription = new CompositeSubscription();

    /**
     * Null after detachView; the async callbacks check it before touching the UI.
     */
    private CreateTicketView view;
    private String orderId;
    private TicketCategory parentCategory;
    private TicketCategory childCategory;
    private String description;

    public CreateTicketPresenter(GetTicketsCategoriesUseCase getTicketsCategoriesUseCase, CreateTicketUseCase createTicketUseCase) {

        this.getTicketsCategoriesUseCase = getTicketsCategoriesUseCase;
        this.createTicketUseCase = createTicketUseCase;
    }

    public void attachView(CreateTicketView view) {
        this.view = view;
    }

    public void detachView() {
        this.view = null;
    }

    public void onDestroy() {
        compositeSubscription.clear();
        detachView();
    }

    /**
     * Precondition: a view is attached, because the spinner is shown synchronously before the load
     * starts.
     */
    public void getTicketCategories() {
        view.showGettingCategoriesProgress();
        getTicketsCategoriesUseCase.execute(new GetTicketsCategoriesUseCase.Request())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(ticketCategories -> {
                    // Because map comes after observeOn, this grouping runs on the main thread.
                    // Example: A(id 1, no parent), B(id 2, parent 1) and C(id 3, no parent) give
                    // [A with children [B], C with no children]. A category whose parent id
                    // matches no top-level category is left out of the result.
                    List<TicketCategory> parentCategoriesList = new ArrayList<>();
                    for (TicketCategory category : ticketCategories) {
                        // A null parent id marks a top-level category, and only these reach the
                        // first page.
                        if (category.getParentCategoryId() == null) {
                            //get its child categories
                            for (TicketCategory childCategory : ticketCategories) {
                                // The null check comes first so that equals is never called on a
                                // null id; each parent rescans the whole list, so cost grows as
                                // parents times categories.
                                if (childCategory.getParentCategoryId() != null && childCategory.getParentCategoryId().equals(category.getCategoryId())){
                                    category.getChildCategories().add(childCategory);
                                }
                            }
                            parentCategoriesList.add(category);
                        }
                    }
                    return parentCategoriesList;
                })
                .subscribe(new Subscriber<List<TicketCategory>>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error types are checked in this order and the first match wins; only
                        // the catch-all branch shows the inline retry view.
                        if(view == null) return;
                        view.hideGettingCategoriesProgress();
                        if (e instanceof ClientConnectionException) {
                            view.showErrorMessage(R.string.error_no_internet);
                        } else if (e instanceof ConnectionException) {
                            view.showTimeoutMessage();
                        } else if (e instanceof ApiException) {
                            view.showErrorMessage(((ApiException) e).getApiErrorResponse().getMessage());
                        } else {
                            view.errorGettingCategories(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(List<TicketCategory> categories) {
                        // Skipped when the activity was destroyed during the load.
                        if(view == null) return;
                        view.hideGettingCategoriesProgress();
                        view.openParentCategoriesPage(categories);
                    }
                });

    }

    /**
     * Precondition: a non-null category, whose children become the second page's list.
     */
    public void setParentCategory(TicketCategory parentCategory) {
        this.parentCategory = parentCategory;
        view.openChildCategoriesPage(parentCategory.getChildCategories());
    }

    /**
     * The description page needs the stored parent, so setParentCategory must have run first.
     */
    public void setChildCategory(TicketCategory childCategory) {
        this.childCategory = childCategory;
        view.openDescriptionPage(this.parentCategory, this.childCategory);
    }

    /**
     * A null id leaves any earlier id in place.
     */
    public void setOrderId(String orderId) {
        if (orderId != null) {
            this.orderId = orderId;
        }
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Validation follows field order and stops at the first gap. For example, with parent and
     * child set but description null or "", only showDescriptionRequired is called and no request
     * is sent.
     */
    public void createTicket() {
        if (parentCategory == null) {
            view.showParentCategoryRequired();
            return;
        } else if (childCategory == null) {
            view.showChildCategoryRequired();
            return;
        } else if (TextUtils.isEmpty(description)) {
            view.showDescriptionRequired();
            return;
        }
        // orderId is null when the flow was opened without an order.
        CreateTicketUseCase.Request request = new CreateTicketUseCase.Request(parentCategory.getCategoryId(),childCategory.getCategoryId(), orderId, description, SERVICE_ID);
        view.showCreatingTicketProgress();
        Subscription subscription = createTicketUseCase.execute(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Ticket>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // This uses the same mapping as the category load, but unknown errors
                        // become a toast instead of the retry view; the timeout dialog's retry
                        // calls createTicket again.
                        if(view == null) return;
                        view.hideCreatingTicketProgress();
                        if (e instanceof ClientConnectionException) {
                            view.showErrorMessage(R.string.error_no_internet);
                        } else if (e instanceof ConnectionException) {
                            view.showTimeoutMessage();
                        } else if (e instanceof ApiException) {
                            view.showErrorMessage(((ApiException) e).getApiErrorResponse().getMessage());
                        } else {
                            view.showErrorMessage(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(Ticket ticket) {
                        view.hideCreatingTicketProgress();
                        view.ticketCreated(ticket);
                    }
                });
        // Adding it lets onDestroy's clear unsubscribe it, so no result reaches a destroyed
        // activity.
        compositeSubscription.add(subscription);
    }
}
