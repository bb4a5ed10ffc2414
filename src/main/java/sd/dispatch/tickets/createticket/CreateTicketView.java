/*
 * Lists the UI callbacks CreateTicketPresenter makes on its screen: show and hide progress for the
 * category load and for creation, the three page steps in the order parent, child, description,
 * the success result, and the error and validation messages. CreateTicketActivity implements it.
 */
package sd.dispatch.tickets.createticket;

import java.util.List;

import sd.dispatch.domain.tickets.model.Ticket;
import sd.dispatch.domain.tickets.model.TicketCategory;

public interface CreateTicketView {

    void showGettingCategoriesProgress();

    void hideGettingCategoriesProgress();

    void errorGettingCategories(String errorMessage);

    void openParentCategoriesPage(List<TicketCategory> categories);

    void openChildCategoriesPage(List<TicketCategory> categories);

    void openDescriptionPage(TicketCategory parentCategory, TicketCategory childCategory);

    void ticketCreated(Ticket ticket);

    void showErrorMessage(String errorMessage);

    void showErrorMessage(Integer errorMessageId);

    void showTimeoutMessage();

    void showParentCategoryRequired();

    void showChildCategoryRequired();

    void showDescriptionRequired();

    void showCreatingTicketProgress();

    void hideCreatingTicketProgress();
}
