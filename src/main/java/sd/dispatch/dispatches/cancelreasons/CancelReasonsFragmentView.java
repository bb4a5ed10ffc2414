package sd.dispatch.dispatches.cancelreasons;

import java.util.List;

import sd.dispatch.domain.dispatch.model.CancelReason;

/**
 * The screen that CancelReasonsPresenter drives. The presenter calls its methods on the main
 * thread.
 */
public interface CancelReasonsFragmentView {

    void showLoadProgress();

    void hideProgressBar();

    void showTimeoutMessage();

    void showErrorMessage(String message);

    /**
     * Takes a string resource id, unlike the overload above, which takes the text.
     */
    void showErrorMessage(int resId);

    void showCancelReasons(List<CancelReason> cancelReasonList);

    /**
     * The dispatch has been canceled.
     */
    void finishSuccess();
}
