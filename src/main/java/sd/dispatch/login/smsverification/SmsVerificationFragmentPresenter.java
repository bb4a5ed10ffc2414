/*
 * Drives the login and code-request calls for the verification screen: it holds the mobile number
 * and device id given by init, runs the matching use case on an io thread and reports results to
 * the view on the main thread. Errors from both calls map to view messages by exception type and
 * HTTP status, checked in order with the first match winning. A successful login stores the access
 * token and driver in the session before it tells the view. unbindView cancels both pending calls.
 */
package sd.dispatch.login.smsverification;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import sd.dispatch.R;
import sd.dispatch.application.Session;
import sd.dispatch.data.commons.ClientConnectionException;
import sd.dispatch.data.commons.ConnectionException;
import sd.dispatch.data.commons.ExceedLimitException;
import sd.dispatch.domain.user.MobileLoginUseCase;
import sd.dispatch.domain.user.OTPUseCase;
import sd.dispatch.domain.user.model.LoginResponse;
import sd.dispatch.domain.user.model.OTPResponse;

public class SmsVerificationFragmentPresenter {

    private static final String TAG = "SmsVerifyPresenter";
    private final Session mSession;


    /**
     * Latest subscription for each call, kept so unbindView can cancel it; each new call replaces
     * the stored one.
     */
    private Subscription mLoginSubscription;
    private Subscription mRequestOTPSubscription;

    private final MobileLoginUseCase mobileLoginUseCase;
    private final OTPUseCase otpUseCase;
    private final SmsVerificationFragmentView mView;

    private String mobileNumber;
    private String deviceId;

    public SmsVerificationFragmentPresenter(SmsVerificationFragmentView view,
                                            OTPUseCase otpUseCase,
                                            MobileLoginUseCase mobileLoginUseCase,
                                            Session session) {
        this.mView = view;
        this.otpUseCase = otpUseCase;
        this.mobileLoginUseCase = mobileLoginUseCase;
        this.mSession = session;
    }

    /**
     * Must be called before either request, since both build their requests from these two fields.
     */
    public void init(String mobileNumber, String deviceId) {
        this.mobileNumber = mobileNumber;
        this.deviceId = deviceId;
    }


    public void unbindView() {
        cancelSubscriptions();
    }

    /**
     * Each subscription may be null when that call never started, or already finished; both cases
     * are skipped.
     */
    private void cancelSubscriptions() {
        if (mLoginSubscription != null && !mLoginSubscription.isUnsubscribed()) {
            mLoginSubscription.unsubscribe();
        }

        if (mRequestOTPSubscription != null && !mRequestOTPSubscription.isUnsubscribed()) {
            mRequestOTPSubscription.unsubscribe();
        }
    }

    public void onSMSVerify(String passCode) {

        // Rejects the code locally without a network call, and the view shows the not-valid
        // message through its resource-id overload.
        if (!isValidPasscode(passCode))
        {
            mView.showErrorMessage(R.string.not_valid_passcode);
            return;
        }
        mView.showLoadProgress();
        // The request carries the mobile number, code and device id; subscribeOn runs the use case
        // on an io thread and observeOn brings callbacks to the main thread, where views are
        // changed.
        mLoginSubscription = mobileLoginUseCase.execute(new MobileLoginUseCase.Request(mobileNumber, passCode,deviceId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<LoginResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        // The dialog is dismissed before any message, on every error branch.
                        mView.hideProgressDialog();

                        if (e instanceof ClientConnectionException) {
                            mView.showErrorMessage(R.string.error_no_internet);
                        } else if (e instanceof ConnectionException) {
                            mView.showTimeoutMessage();
                        } else if (e instanceof ExceedLimitException) {
                            mView.showExceedLimitErrorMessage();
                        } else if (e instanceof HttpException
                                && ((HttpException) e).code() == 429) {
                            mView.showExceedLimitErrorMessage();
                        } else {
                            // Any other failure, including a rejected code, is shown as an invalid
                            // passcode.
                            mView.handlePasscodeError(e);
                        }
                    }

                    @Override
                    public void onNext(LoginResponse response) {
                        mView.hideProgressDialog();
                        // Token and driver are stored before verifySuccess opens the next screen.
                        mSession.saveAccessToken(response.getAccessToken());
                        mSession.saveDriver(response.getDriver());
                        mView.verifySuccess();

                    }
                });
    }

    private Boolean isValidPasscode(String passCode)
    {
        // Only length is checked: "12a4" passes, "123" fails.
        if (passCode.length() != 4)
            return false;

        return true;

    }

    public void onRequestOTPClicked() {
        mView.showLoadProgress();
        mRequestOTPSubscription = otpUseCase.execute(new OTPUseCase.Request(mobileNumber,deviceId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<OTPResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideProgressDialog();

                        if (e instanceof ClientConnectionException) {
                            mView.showErrorMessage(R.string.error_no_internet);
                        } else if (e instanceof ConnectionException) {
                            mView.showTimeoutMessage();
                        } else if (e instanceof ExceedLimitException) {
                            mView.showExceedLimitErrorMessage();
                        } else if (e instanceof HttpException
                                && ((HttpException) e).code() == 429) {
                            mView.showExceedLimitErrorMessage();
                        } else if (e instanceof HttpException
                                && ((HttpException) e).code() == 400) {
                            mView.showInvalidMobileNumber();
                        } else  {
                            mView.showErrorMessage(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(OTPResponse response) {
                        mView.hideProgressDialog();

                        // A response that arrives but reports failure shows a literal "Failed";
                        // only a success restarts the view's countdown through
                        // passcodeRequestSuccess.
                        if (response.getSuccess())
                            mView.passcodeRequestSuccess();
                        else
                            mView.showErrorMessage("Failed");
                    }
                });
    }
}
