/*
 * Drives the login screen: it checks the typed mobile number, requests a one-time password, and
 * sends the view to SMS verification or shows an error. init must run first to record the device
 * id and to skip login when the session already has a driver. onLogin normalises and validates the
 * number, then runs the OTP use case on an I/O thread and reports back on the main thread. Its
 * subscriptions are tracked so unbindView can cancel them. The inner LoginSubscriber handles a
 * login response by storing driver, token and online status in the session.
 */
package sd.dispatch.login;

import android.text.TextUtils;
import android.util.Log;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import sd.dispatch.R;
import sd.dispatch.application.Session;
import sd.dispatch.data.commons.ApiException;
import sd.dispatch.data.commons.ClientConnectionException;
import sd.dispatch.data.commons.ConnectionException;
import sd.dispatch.data.commons.ExceedLimitException;
import sd.dispatch.data.commons.TimeoutConnectionException;
import sd.dispatch.data.commons.UnauthorizeException;
import sd.dispatch.domain.commons.exceptions.InvalidRequestException;
import sd.dispatch.domain.user.OTPUseCase;
import sd.dispatch.domain.user.model.LoginResponse;
import sd.dispatch.domain.user.model.OTPResponse;

public class LoginPresenter {
    private static final String TAG = "LoginPresenter";

    private final LoginView mView;
    private final OTPUseCase mUseCase;

    /**
     * Holds in-flight requests so unbindView can cancel them together.
     */
    private CompositeSubscription mCompositeSubscription;
    private Session mSession;
    /**
     * Last number that passed validation; also the number shown on the SMS page.
     */
    private String mobileNumber;
    private String accessToken;
    /**
     * Set by init and sent with every OTP request, so init must precede onLogin or the request
     * carries a null device id.
     */
    private String deviceId;

    public LoginPresenter(LoginView mView, OTPUseCase useCase, Session session) {
        this.mView = mView;
        this.mUseCase = useCase;
        this.mSession = session;
        mCompositeSubscription = new CompositeSubscription();
    }

    public void init(String deviceId) {
        this.deviceId = deviceId;
        // A driver already in the session means the user is logged in, so the screen finishes
        // without asking for a number.
        if (mSession.getDriver() != null) {
            mView.finishSuccess();
        }
    }

    public void unbindView() {
        // clear() unsubscribes and empties the set but leaves it usable, so a later onLogin can
        // still add to it.
        mCompositeSubscription.clear();
    }

    public void onLogin(String rawMobileNumber) {
        // Spaces are stripped first, e.g. "+966 50 000 0000" becomes "+966500000000"; the branch
        // below only replaces this when the second token starts with 0.
        String mobileNumber = rawMobileNumber.replace(" ", "");

        // A local number typed after the country prefix ("... 05...") is turned into the +966 form
        if (rawMobileNumber.split(" ").length > 1) {
            // Only the second space-separated token is used, e.g. "+966 0500000000" gives "+966" +
            // "500000000" = "+966500000000"; any later tokens are dropped in this case.
            if (!TextUtils.isEmpty(rawMobileNumber.split(" ")[1]) && rawMobileNumber.split(" ")[1].startsWith("0"))
                mobileNumber = "+966" + rawMobileNumber.split(" ")[1].substring(1);
        }

        Log.v(TAG, "mobile = " + mobileNumber);

        // The full form is 13 characters: "+966" plus nine digits, as in "+966500000000".
        if (mobileNumber.length() != 13) {
            mView.showErrorMessage(R.string.not_valid_mobile);
        } else {
            this.mobileNumber = mobileNumber;

            mView.showLoadProgress();
            OTPUseCase.Request request = new OTPUseCase.Request(this.mobileNumber, deviceId);
            // The use case runs on an I/O thread while callbacks arrive on the main thread, so the
            // view can be updated directly.
            Subscription subscription = mUseCase.execute(request)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Subscriber<OTPResponse>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            mView.hideLoadProgress();

                            // String.valueOf turns a null message into the text "null", so logging
                            // always has a string.
                            Log.v(TAG, String.valueOf(e.getMessage()));

                            // The chain is tested from top to bottom, so an exception matching
                            // more than one type gets the first message.
                            if (e instanceof InvalidRequestException) {
                                mView.showErrorMessage(R.string.all_fields_required);
                            } else if (e instanceof ClientConnectionException) {
                                mView.showErrorMessage(R.string.error_no_internet);
                            } else if (e instanceof TimeoutConnectionException) {
                                mView.showTimeoutMessage();
                            } else if (e instanceof ApiException) {
                                int httpCode = ((ApiException) e).getApiErrorResponse().getHttpCode();
                                // Falls back to the HTTP code as text when the server sent no
                                // message, e.g. an empty message with code 500 shows "500".
                                mView.showErrorMessage(TextUtils.isEmpty(((ApiException) e).getApiErrorResponse().getMessage()) ? String.valueOf(httpCode) : ((ApiException) e).getApiErrorResponse().getMessage());
                            } else if (e instanceof UnauthorizeException) {
                                mView.showErrorMessage(R.string.account_not_exist);
                            } else {
                                mView.showErrorMessage(e.getMessage());
                            }
                        }

                        @Override
                        public void onNext(OTPResponse otpResponse) {
                            mView.hideLoadProgress();
                            // Qualified because the local mobileNumber shadows the field; both
                            // hold the same value once validation passes.
                            mView.openSMSVerificationPage(LoginPresenter.this.mobileNumber);
                        }
                    });

            // Tracking the subscription lets unbindView cancel it if the screen goes away
            // mid-request.
            mCompositeSubscription.add(subscription);
        }
    }

    /**
     * Subscriber for a login call: it maps failures to view messages and stores the logged-in
     * driver's data on success.
     */
    private class LoginSubscriber extends Subscriber<LoginResponse> {

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            mView.hideLoadProgress();

            Log.v(TAG, e.getMessage());

            if (e instanceof InvalidRequestException) {
                mView.showErrorMessage(R.string.all_fields_required);
            } else if (e instanceof ClientConnectionException) {
                mView.showErrorMessage(R.string.error_no_internet);
            } else if (e instanceof ConnectionException) {
                mView.showTimeoutMessage();
            } else if (e instanceof ExceedLimitException) {
                mView.showExceedLimitErrorMessage();
            } else if (e instanceof ApiException) {
                ((ApiException) e).getApiErrorResponse().getHttpCode();
                String message = ((ApiException) e).getApiErrorResponse().getMessage();
                mView.showErrorMessage(message);
            } else if (e instanceof UnauthorizeException) {
                mView.showErrorMessage(R.string.account_not_exist);
            } else {
                mView.showErrorMessage(e.getMessage());
            }
        }

        @Override
        public void onNext(LoginResponse loginResponse) {
            // The token is kept on the presenter as well as being saved to the session below.
            accessToken = loginResponse.getAccessToken();

            mView.hideLoadProgress();
            mSession.saveDriver(loginResponse.getDriver());
            mSession.saveAccessToken(accessToken);
            // Reads the online flag from the returned driver, so the response must carry a driver.
            mSession.updateOnlineStatus(loginResponse.getDriver().getOnline());

            mView.openSMSVerificationPage(mobileNumber);
        }
    }
}
