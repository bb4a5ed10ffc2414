/*
 * Screen contract the presenter calls to show progress, messages and lists, to add a page or end
 * paging, and to open detail screens or the login page.
 */
package sd.dispatch.dispatches.list;

import java.util.List;

import sd.dispatch.dispatches.presentation.TabMode;
import sd.dispatch.domain.dispatch.model.Dispatch;
import sd.dispatch.domain.dispatch.model.FoodOrder;

public interface DispatchListView {

    void openLoginPage();

    void redirectToLoginPage();

    void showLoadProgress();

    void showMessage(int resId);

    void showErrorMessage(String message);

    void showErrorMessage(int resId);

    void showTimeoutMessage();

    void displayOrderList(List<Dispatch> dispatchList);

    /**
     * hasMore is true when the added page was full.
     */
    void addDispatches(List<Dispatch> dispatchList, boolean hasMore);

    void removeLoadMore();

    void startDispatchDetailsActivity(Dispatch dispatch, TabMode mode);

    void startFoodOrderDetailsActivity(FoodOrder foodOrder);

    void startMultiPointDispatchDetailsActivity(Dispatch dispatch);
}
