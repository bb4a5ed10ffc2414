/*
 * Callbacks LoginPresenter uses to show progress and errors and to move on to SMS verification or
 * finish.
 */
package sd.dispatch.login;

public interface LoginView {

    void showLoadProgress();

    void showErrorMessage(int id);

    void showErrorMessage(String errorMessage);

    void hideLoadProgress();

    void showTimeoutMessage();

    void showExceedLimitErrorMessage();

    void openSMSVerificationPage(String mobileNumber);

    void finishSuccess();

}
