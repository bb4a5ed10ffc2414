/*
 * Callbacks the presenter uses to drive the screen: progress dialog control, success navigation,
 * countdown restart and a message for each kind of failure.
 */
package sd.dispatch.login.smsverification;

public interface SmsVerificationFragmentView {

    void hideProgressDialog();

    void passcodeRequestSuccess();

    void verifySuccess();

    void handlePasscodeError(Throwable error);

    void showErrorMessage(String error);

    void showErrorMessage(Integer error);

    void showTimeoutMessage();

    void showExceedLimitErrorMessage();

    void showInvalidMobileNumber();

    void showLoadProgress();
}
