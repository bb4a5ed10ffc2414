/*
 * Checks and normalizes a typed mobile number, then asks OTPUseCase for a one-time code on an IO
 * thread and reports the result to RegistrationView on the main thread. The view is lateinit, so
 * bindView must run before init or onLogin. init stores the device id sent with each request, and
 * finishes at once if the session already holds a driver. Each request subscription goes into a
 * CompositeSubscription, and unbindView clears it so pending callbacks no longer reach the view.
 */
package sd.dispatch.onboarding.registration

import android.text.TextUtils
import android.util.Log
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription
import sd.dispatch.R
import sd.dispatch.application.Session
import sd.dispatch.data.commons.ApiException
import sd.dispatch.data.commons.ClientConnectionException
import sd.dispatch.data.commons.TimeoutConnectionException
import sd.dispatch.data.commons.UnauthorizeException
import sd.dispatch.domain.commons.exceptions.InvalidRequestException
import sd.dispatch.domain.user.OTPUseCase

class RegistrationPresenter(
        private val otpUseCase: OTPUseCase,
        private val session: Session
) {
    companion object {
        const val TAG = "LoginPresenter"
    }

    private val mCompositeSubscription = CompositeSubscription()
    /**
     * Set only after the number passes validation; the success callback passes this field to
     * openOTPPage.
     */
    private var mobileNumber: String? = null
    /**
     * May stay null; it is sent as-is in every OTP request.
     */
    private var deviceId: String? = null
    lateinit var view: RegistrationView

    fun bindView(view: RegistrationView) {
        this.view = view
    }

    fun init(deviceId: String?) {
        this.deviceId = deviceId
        // A driver already in the session skips registration entirely.
        if (session.getDriver() != null) {
            view.finishSuccess()
        }
    }

    fun onLogin(mobile: String) {
        // With no local zero, spaces are simply removed, so "+966 512345678" becomes
        // "+966512345678".
        var normalizedMobile = mobile.replace(" ", "")
        // A local number after the prefix ("... 05...") is rewritten to the +966 form
        if (mobile.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray().size > 1
                && !TextUtils.isEmpty(mobile.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1])
                && mobile.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1].startsWith("0")) {
            normalizedMobile = "+966" + mobile.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1].substring(1)
        }
        // Exactly 13 characters are required. "+966 0512345678" becomes "+966512345678" (13) and
        // passes, while "+966 05 1234 5678" keeps only the second token "05" and fails.
        if (normalizedMobile.length != 13) {
            view.showErrorMessage(R.string.not_valid_mobile)
            return
        }
        mobileNumber = normalizedMobile
        view.showLoadProgress()
        val request = OTPUseCase.Request(
                mobileNumber,
                deviceId
        )
        // The work runs on Schedulers.io(), and both callbacks are delivered on the main thread so
        // they can touch the view.
        val postMobileSubscription = otpUseCase.execute(request).observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                { response ->
                    view.hideLoadProgress()
                    view.openOTPPage(mobileNumber)
                },
                { ex ->
                    view.hideLoadProgress()
                    // The message is logged only when it is non-null.
                    ex.message?.let { Log.v(TAG, it) }
                    when (ex) {
                        is InvalidRequestException -> view.showErrorMessage(R.string.all_fields_required)
                        is ClientConnectionException -> view.showErrorMessage(R.string.error_no_internet)
                        is TimeoutConnectionException -> view.showTimeoutMessage()
                        is ApiException -> {
                            // If the server message is empty, the HTTP code is shown instead, e.g.
                            // "500".
                            val code = (ex as ApiException).apiErrorResponse.httpCode
                            view.showErrorMessage(
                                if (TextUtils.isEmpty((ex as ApiException).apiErrorResponse.message)) code.toString() else (ex as ApiException).apiErrorResponse.message
                            )
                        }
                        is UnauthorizeException -> view.showErrorMessage(R.string.account_not_exist)
                        else -> view.showErrorMessage(ex.message)
                    }
                }
            )
        // Keeping the subscription lets unbindView cancel an in-flight request.
        mCompositeSubscription.add(postMobileSubscription)
    }

    fun unbindView() {
        // clear() unsubscribes every request but leaves the composite usable for later onLogin
        // calls.
        mCompositeSubscription.clear()
    }
}
