/*
 * Loads the points balance and pages of balance transactions through two use cases and reports the
 * results to an attached BalanceView. Each request runs on the IO scheduler, delivers on the
 * Android main thread and is held in one CompositeSubscription, so onDestroy can cancel them all.
 * view is null before attachView and after onDestroy, and every callback goes through view?., so
 * callbacks then do nothing. pageIndex is shared by refresh, retry and load-more: each request
 * captures it when sent and compares it on delivery, to drop overtaken pages and undo a failed
 * increment.
 */
package sd.dispatch.balance

import java.math.BigDecimal

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

import sd.dispatch.data.commons.ApiException
import sd.dispatch.data.commons.ConnectionException
import sd.dispatch.data.commons.UnauthorizeException
import sd.dispatch.domain.balance.GetBalanceTransactionsUseCase
import sd.dispatch.domain.balance.GetBalanceUseCase

class BalancePresenter(private val getBalanceUseCase: GetBalanceUseCase, private val getBalanceTransactionsUseCase: GetBalanceTransactionsUseCase) {

    private val compositeSubscription = CompositeSubscription()
    private var view: BalanceView? = null
    /**
     * Zero-based number of the most recently requested page. Refreshes reset it to 0, and loadMore
     * increments it.
     */
    private var pageIndex = 0

    fun refresh() {
        // The balance and the transactions load independently, so a failure in one does not stop
        // the other.
        onLoadBalance()
        onLoadTransactions()
    }

    private fun onLoadBalance() {
        view?.showLoadingBalanceProgress()
        val subscription = getBalanceUseCase
                .execute(GetBalanceUseCase.Request())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    response ->
                    view?.hideLoadingBalanceProgress()
                    // A null balance is shown as zero.
                    view?.displayBalance(response.balance ?: BigDecimal.ZERO)
                }, {
                    e ->
                    e.printStackTrace()
                    view?.hideLoadingBalanceProgress()
                    // Balance errors never redirect to login, because an UnauthorizeException
                    // falls to the else branch and shows its message.
                    when (e) {
                        is ConnectionException -> {
                            view?.showBalanceTimeOutMessage()
                        }
                        is ApiException -> {
                            val errorMessage = e.apiErrorResponse.message
                            view?.showBalanceErrorMessage(errorMessage)
                        }
                        else -> {
                            view?.showBalanceErrorMessage(e.message ?: "")
                        }
                    }
                }, {})

        compositeSubscription.add(subscription)
    }

    private fun onLoadTransactions() {
        // Only a full refresh shows the progress state. onRefreshTransaction, used by the retry
        // action, goes straight to the request.
        view?.showLoadingTransactionsProgress()
        onRefreshTransaction()
    }

    fun onRefreshTransaction() {
        pageIndex = 0
        loadTransactions()
    }

    /**
     * Incremented before the request. A failed page is rolled back, so the next loadMore retries
     * that index.
     */
    fun loadMore() {
        pageIndex++
        loadTransactions()
    }

    private fun loadTransactions() {
        // Captured so the callbacks judge the response by the page this request asked for, even if
        // pageIndex has moved since.
        val requestedPage = pageIndex
        // Five rows per page, with no reference type or date filter.
        val request = GetBalanceTransactionsUseCase.Request(pageSize = BalancePresenter.PAGE_SIZE, pageNumber = requestedPage, referenceType = null, fromDate = null, toDate = null)
        val subscription = getBalanceTransactionsUseCase
                .execute(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    response ->
                    // A load-more result that a refresh has overtaken is dropped.
                    if (requestedPage > 0 && requestedPage != pageIndex) {
                        // For example, loadMore asks for page 2, a pull-to-refresh then sets
                        // pageIndex to 0, and the late page 2 arrives: 2 != 0, so it is ignored.
                        return@subscribe
                    }
                    // A null response is treated as the end of the list.
                    if (response != null) {
                        // Routing depends on the page index captured at request time, not at
                        // delivery time.
                        if (requestedPage == 0) {
                            view?.displayTransactionList(response)
                        } else {
                            view?.addTransactions(response, true)
                        }
                    } else
                        view?.removeLoadMore()
                }, {
                    e ->
                    if (requestedPage > 0 && pageIndex == requestedPage) {
                        // Rolls back only if no later refresh or load-more has replaced the index,
                        // and page 0 is never decremented.
                        pageIndex--
                    }
                    // The error of an overtaken request is still passed to the view. Unlike
                    // balance errors, an unauthorised transaction request sends the user to login.
                    when (e) {
                        is ConnectionException -> view?.showTimeoutMessage()
                        is ApiException -> {
                            val errorMessage = e.apiErrorResponse.message
                            view?.showErrorMessage(errorMessage)
                        }
                        is UnauthorizeException -> view?.redirectToLoginPage()
                        else -> {
                            view?.showErrorMessage(e.message ?: "")
                        }
                    }
                }, {})

        compositeSubscription.add(subscription)
    }

    fun attachView(view: BalanceView) {
        this.view = view
    }

    fun onDestroy() {
        // Unsubscribes every pending request, and nulling view stops any callback from reaching
        // the activity.
        compositeSubscription.clear()
        view = null
    }

    companion object {
        private const val PAGE_SIZE = 5
    }
}
