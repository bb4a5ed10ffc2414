/*
 * Defines the calls RegisterPresenter makes on its screen: filling the three spinners and
 * selecting them by index, showing progress and errors, showing a pending driver's fields,
 * documents and profile image, and finishing on success.
 */
package sd.dispatch.pendingdrivers.register;

import java.util.List;

import sd.dispatch.domain.pendingdriver.model.File;
import sd.dispatch.domain.pendingdriver.model.PendingDriver;

public interface RegisterView {

    void selectCarStatus(int index);

    void selectCarConditionStatus(int index);

    void selectCarYear(int index);

    void finishSuccess(PendingDriver pendingDriver);

    void initCarStatusesSpinner(String[] data);

    void initCarYearsSpinner(String[] carYears);

    void showLoadProgress();

    void hideLoadProgress();

    /**
     * Takes a string resource id; the String overload shows ready text such as a server message.
     */
    void showErrorMessage(int message);

    void showErrorMessage(String message);

    void showTimeoutMessage();

    void initCarConditioningSpinner(String[] data);



    void displayProfileImage(File file);

    void displayDocuments(List<File> files);

    void displayNeedChangesMessage(String message);

    void displayPendingDriverFields(PendingDriver pendingDriver);
}
