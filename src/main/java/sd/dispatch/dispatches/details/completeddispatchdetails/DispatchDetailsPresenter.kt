/*
 * Rates a dispatch's client through RateClientUseCase and reports the outcome to an attached
 * DispatchDetailsView. Every view call is null-safe, so without attachView the request still runs
 * but no UI feedback appears. onDestroy clears pending subscriptions and drops the view.
 */
package sd.dispatch.dispatches.details.completeddispatchdetails

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription
import sd.dispatch.data.commons.ApiException
import sd.dispatch.data.commons.ConnectionException
import sd.dispatch.data.commons.UnauthorizeException
import sd.dispatch.domain.dispatch.RateClientUseCase

class DispatchDetailsPresenter(private val rateClientUseCase: RateClientUseCase) {
    private var view: DispatchDetailsView? = null
    private val compositeSubscription = CompositeSubscription()

    fun rateClient(dispatchId: String, rating: Int) {
        view?.showLoadProgress()

        val request = RateClientUseCase.Request(dispatchId, rating)
        // The use case runs on the io scheduler, and results are observed on the Android main
        // thread, so view calls happen on the UI thread.
        val subscription = rateClientUseCase.execute(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    dispatch ->
                    view?.hideProgressBar()
                    view?.onRatingSuccess()
                }, {
                    error: Throwable ->
                    view?.hideProgressBar()

                    // Connection failures show a timeout message. API errors show the server's
                    // message, unauthorized errors redirect to login, and anything else shows the
                    // throwable message or empty text.
                    when (error) {
                        is ConnectionException -> view?.showTimeoutMessage()
                        is ApiException -> {
                            val apiErrorResponse = error.getApiErrorResponse()
                            view?.showErrorMessage(apiErrorResponse.message)
                        }
                        is UnauthorizeException -> {
                            view?.redirectToLoginPage()
                        }
                        else -> {
                            view?.showErrorMessage(error.message ?: "")
                        }
                    }
                }, {
                })

        // The subscription is kept so onDestroy can clear it and stop callbacks after the screen
        // is gone.
        compositeSubscription.add(subscription)

    }

    fun attachView(view: DispatchDetailsView) {
        this.view = view
    }

    fun onDestroy() {
        compositeSubscription.clear()
        view = null
    }
}
