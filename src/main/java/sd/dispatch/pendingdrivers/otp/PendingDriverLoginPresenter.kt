/*
 * Runs a two-step phone login for pending drivers. First it normalizes a phone number and asks the
 * OTP use case to send a code. Then it submits a four-digit code to the SMS verify use case. Each
 * request runs on the IO scheduler, reports on the UI scheduler, and talks only to whichever view
 * is attached when the result arrives. setMobileNumber must be called before onContinueClicked,
 * onVerifyClicked or resendCode, because each of them force-unwraps the stored number.
 */
package sd.dispatch.pendingdrivers.otp

import android.text.TextUtils
import rx.Scheduler
import rx.subscriptions.CompositeSubscription
import sd.dispatch.R
import sd.dispatch.data.commons.ApiException
import sd.dispatch.data.commons.ClientConnectionException
import sd.dispatch.data.commons.ConnectionException
import sd.dispatch.domain.pendingdriver.PendingDriverOTPUseCase
import sd.dispatch.domain.pendingdriver.PendingDriverSMSVerifyUseCase
import sd.dispatch.domain.user.model.OTPResponse
import sd.dispatch.domain.user.model.PendingDriverLoginResponse

class PendingDriverLoginPresenter(private val ioScheduler: Scheduler,
                                  private val uiScheduler: Scheduler,
                                  private val pendingDriverOTPUseCase: PendingDriverOTPUseCase,
                                  private val pendingDriverSMSVerifyUseCase: PendingDriverSMSVerifyUseCase) {
    /**
     * Null between detachView and attachView, so results arriving then are dropped by the safe
     * calls.
     */
    private var view: PendingDriverLoginView? = null
    /**
     * Each request starter clears this before adding, so at most one request is live. clear also
     * leaves it reusable after onDestroy.
     */
    private val compositeSubscription = CompositeSubscription()

    /**
     * Holds the normalized form that is sent to both use cases and passed to openVerifyPage.
     */
    private var phoneNumber: String? = null

    fun attachView(view: PendingDriverLoginView) {
        this.view = view
    }

    fun detachView() {
        this.view = null
    }

    fun onDestroy() {
        this.compositeSubscription.clear()
    }

    fun setMobileNumber(phoneNumber: String) {
        // Default result has every space removed, e.g. "+249 912 345 678" becomes "+249912345678"
        // because the second part starts with '9'.
        var phoneNumberP = phoneNumber.replace(" ", "")

        // Splits the unedited input. With a double space, "+249  0912" gives an empty second part,
        // so the zero rule is skipped and the result is "+2490912".
        val lstString = phoneNumber.split(" ")

        // A local number typed with a leading zero gets the zero replaced by the country code
        if (lstString.size > 1 && !TextUtils.isEmpty(lstString[1])) {
            // Example: "+249 0912345678" splits to ["+249", "0912345678"], and the result is
            // "+249912345678". Only the second space-separated part is checked for the zero; any
            // later parts are joined after it.
            if (lstString[1][0] == '0') {
                // The first part is discarded whatever it holds, so "00 0912" also becomes
                // "+249912".
                val temp = lstString.drop(1).joinToString("").substring(1)
                phoneNumberP = "+249$temp"
            }
        }

        this.phoneNumber = phoneNumberP
    }

    fun onContinueClicked() {
        // Cancels any earlier request so its late result cannot hide progress or navigate during
        // this one.
        this.compositeSubscription.clear()
        this.view?.showProgress()

        // Throws NullPointerException here if setMobileNumber was never called.
        val subscription = this.pendingDriverOTPUseCase.execute(PendingDriverOTPUseCase.Request(this.phoneNumber!!))
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe(this::onContinueClickedSuccess, this::onContinueClickedError)

        this.compositeSubscription.add(subscription)
    }

    /**
     * A null response or success == false hides progress and shows nothing, leaving the user on
     * this step.
     */
    private fun onContinueClickedSuccess(response: OTPResponse?) {
        this.view?.hideProgress()

        if (response != null) {
            if (response.success) {
                this.view?.openVerifyPage(this.phoneNumber!!)
            }
        }
    }

    /**
     * Maps failures to output: no connection gives a string resource, a timeout gives the timeout
     * message, an API error gives the server's message, and anything else gives the throwable's
     * own message.
     */
    private fun onContinueClickedError(e: Throwable?) {
        this.view?.hideProgress()

        if (e is ClientConnectionException) {
            this.view?.showErrorMessage(R.string.error_no_internet)
        } else if (e is ConnectionException) {
            this.view?.showTimeoutMessage()
        } else if (e is ApiException) {
            this.view?.showErrorMessage(e.apiErrorResponse.message)
        } else {
            // Without a message, the error's text form is shown instead.
            this.view?.showErrorMessage(e?.message ?: e.toString())
        }
    }

    /**
     * Validation runs before clear, so an invalid code leaves any running request untouched.
     */
    fun onVerifyClicked(code: String) {
        // Only a four-digit code reaches toInt below.
        if (!this.isValidCode(code)) {
            this.view?.showErrorMessage(R.string.not_valid_passcode)
            return
        }

        this.compositeSubscription.clear()
        this.view?.showProgress()

        // toInt drops leading zeros, so the code "0123" is sent as 123.
        val subscription = this.pendingDriverSMSVerifyUseCase
                .execute(PendingDriverSMSVerifyUseCase.Request(this.phoneNumber!!, code.toInt()))
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe(this::onVerifyClickedSuccess, this::onVerifyClickedError)

        this.compositeSubscription.add(subscription)
    }

    /**
     * Unlike the OTP callbacks, there is no success flag here. Any non-null response opens
     * registration.
     */
    private fun onVerifyClickedSuccess(response: PendingDriverLoginResponse?) {
        this.view?.hideProgress()

        if (response != null) {
            this.view?.openRegistrationPage(response.pendingDriver, response.accessToken)
        }
    }

    /**
     * Same error mapping as onContinueClickedError.
     */
    private fun onVerifyClickedError(e: Throwable?) {
        this.view?.hideProgress()

        when (e) {
            is ClientConnectionException -> this.view?.showErrorMessage(R.string.error_no_internet)
            is ConnectionException -> this.view?.showTimeoutMessage()
            is ApiException -> this.view?.showErrorMessage(e.apiErrorResponse.message)
            else -> this.view?.showErrorMessage(e?.message ?: e.toString())
        }
    }

    /**
     * Exactly four characters are accepted, all of them digits.
     */
    private fun isValidCode(code: String): Boolean {
        // isDigit accepts any Unicode decimal digit, not only ASCII '0' to '9'.
        return code.length == 4 && code.all { it.isDigit() }
    }

    /**
     * Calls the same OTP use case as onContinueClicked but reports codeSentSuccess instead of
     * opening the verify page.
     */
    fun resendCode() {
        this.compositeSubscription.clear()
        this.view?.showProgress()

        val subscription = this.pendingDriverOTPUseCase.execute(PendingDriverOTPUseCase.Request(this.phoneNumber!!))
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe(this::resendCodeSuccess, this::resendCodeError)

        this.compositeSubscription.add(subscription)
    }

    private fun resendCodeSuccess(response: OTPResponse?) {
        this.view?.hideProgress()

        if (response != null) {
            if (response.success) {
                this.view?.codeSentSuccess()
            }
        }
    }

    private fun resendCodeError(e: Throwable?) {
        this.view?.hideProgress()

        when (e) {
            is ClientConnectionException -> this.view?.showErrorMessage(R.string.error_no_internet)
            is ConnectionException -> this.view?.showTimeoutMessage()
            is ApiException -> this.view?.showErrorMessage(e.apiErrorResponse.message)
            else -> this.view?.showErrorMessage(e?.message ?: e.toString())
        }
    }
}
