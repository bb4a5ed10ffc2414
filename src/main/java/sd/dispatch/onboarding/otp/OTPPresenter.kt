/*
 * Handles the passcode step of phone sign-in. onOTPVerify sends the entered code, the stored
 * mobile number and the device id to the login use case, and resendOTP asks the OTP use case for a
 * new code. Both run on the io scheduler, report back on the main thread and turn errors into view
 * messages in the same way. initView must come before either call, and the setters before the
 * requests they feed. Every subscription is kept in one composite so unbindView can cancel it.
 */
package sd.dispatch.onboarding.otp

import android.util.Log

import retrofit2.adapter.rxjava.HttpException

import rx.android.schedulers.AndroidSchedulers.mainThread
import rx.schedulers.Schedulers.io
import rx.subscriptions.CompositeSubscription

import sd.dispatch.R
import sd.dispatch.application.Session
import sd.dispatch.data.commons.ClientConnectionException
import sd.dispatch.data.commons.ConnectionException
import sd.dispatch.data.commons.ExceedLimitException
import sd.dispatch.domain.user.MobileLoginUseCase
import sd.dispatch.domain.user.OTPUseCase

class OTPPresenter(private val session: Session,
                   private val mobileLoginUseCase: MobileLoginUseCase,
                   private val oTPUseCase: OTPUseCase) {

    /**
     * clear() cancels the subscriptions it holds but leaves the composite open, so requests made
     * after unbindView are still tracked.
     */
    private val mCompositeSubscription = CompositeSubscription()
    /**
     * Because this is lateinit, calling onOTPVerify or resendOTP before initView throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var view: OTPView

    /**
     * Both stay null until their setters run, and they are passed unchanged into both request
     * types.
     */
    private var mobileNumber: String? = null
    private var deviceId: String? = null

    fun initView(view: OTPView) {
        this.view = view
    }

    fun onOTPVerify(otp: String) {
        val validPasscode = isValidPasscode(otp)

        // A rejected code never reaches the network, and no progress indicator is shown for it.
        if (!validPasscode) {
            view.showErrorMessage(R.string.not_valid_passcode)
            return
        }

        view.showLoadProgress()

        val subscription = mobileLoginUseCase.execute(MobileLoginUseCase.Request(mobileNumber, otp, deviceId))
                .observeOn(mainThread())
                .subscribeOn(io())
                .subscribe({ response ->
                    view.hideProgressDialog()

                    // The token and driver are saved before verifySuccess, so the next screen can
                    // read them from the session.
                    session.saveAccessToken(response.accessToken)
                    session.saveDriver(response.driver)

                    view.verifySuccess()
                }) { e ->
                    Log.w("Here", e)
                    view.hideProgressDialog()

                    // Branches are tried from top to bottom and the first match wins. An HTTP 429
                    // response gets the same limit message as ExceedLimitException. Any other
                    // error goes to the view's passcode error handling.
                    when {
                        e is ClientConnectionException -> view.showErrorMessage(R.string.error_no_internet)
                        e is ConnectionException -> view.showTimeoutMessage()
                        e is ExceedLimitException -> view.showExceedLimitErrorMessage()
                        e is HttpException && e.code() == 429 -> view.showExceedLimitErrorMessage()
                        else -> view.handlePasscodeError(e)
                    }
                }
        mCompositeSubscription.add(subscription)
    }

    /**
     * Only the length is checked, so "12ab" passes while "123" and "12345" fail.
     */
    private fun isValidPasscode(passcode: String) = passcode.length == 4
    fun setMobileNumber(mobileNumber: String?) {
        this.mobileNumber = mobileNumber
    }

    fun setAndroidId(deviceId: String?) {
        this.deviceId = deviceId
    }

    /**
     * Reads the driver stored in the session, for example by a successful onOTPVerify. A companyId
     * that is empty or only whitespace counts as absent.
     */
    fun haveCompanyId(): Boolean {
        val companyId = session.driver.companyId

        return !companyId.isBlank()
    }

    fun getCompanyId(): String {
        return session.driver.companyId
    }

    /**
     * After this, callbacks of pending requests no longer reach the view.
     */
    fun unbindView() {
        mCompositeSubscription.clear()
    }

    fun resendOTP() {
        view.showLoadProgress()

        val subscription = oTPUseCase.execute(OTPUseCase.Request(mobileNumber, deviceId))
                .observeOn(mainThread())
                .subscribeOn(io())
                .subscribe({ response ->
                    view.hideProgressDialog()

                    // An unsuccessful response is not an error, so it uses the literal-text
                    // overload of showErrorMessage instead of a resource id.
                    if (response.success) {
                        view.passcodeRequestSuccess()
                    } else {
                        view.showErrorMessage("Failed")
                    }
                }) { e ->
                    Log.w("Here", e)
                    view.hideProgressDialog()

                    // Same mapping as in onOTPVerify, so rate limiting from either source shows
                    // the limit message.
                    when {
                        e is ClientConnectionException -> view.showErrorMessage(R.string.error_no_internet)
                        e is ConnectionException -> view.showTimeoutMessage()
                        e is ExceedLimitException -> view.showExceedLimitErrorMessage()
                        e is HttpException && e.code() == 429 -> view.showExceedLimitErrorMessage()
                        else -> view.handlePasscodeError(e)
                    }
                }
        mCompositeSubscription.add(subscription)
    }
}
