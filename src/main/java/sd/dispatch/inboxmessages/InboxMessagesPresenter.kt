/*
 * Loads inbox messages page by page through GetInboxMessagesUseCase and forwards results or errors
 * to the attached InboxMessagesView. onRefresh resets pageIndex to 0 and loadMore increments it;
 * each request runs on an IO thread and is delivered on the main thread. Every subscription goes
 * into one CompositeSubscription, which onDestroy clears after detaching the view.
 */
package sd.dispatch.inboxmessages

import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

import sd.dispatch.R
import sd.dispatch.data.commons.ApiException
import sd.dispatch.data.commons.ClientConnectionException
import sd.dispatch.data.commons.TimeoutConnectionException
import sd.dispatch.domain.inboxmessages.GetInboxMessagesUseCase

class InboxMessagesPresenter(private val getInboxMessagesUseCase: GetInboxMessagesUseCase) {

    private var view: InboxMessagesView? = null
    private val compositeSubscription = CompositeSubscription()

    /**
     * Zero-based page of the latest request; a page-0 result replaces the list and later pages are
     * appended.
     */
    private var pageIndex = 0

    fun getInboxMessages() {
        view?.showProgress()

        onRefresh()
    }

    fun attachView(view: InboxMessagesView) {
        this.view = view
    }

    private fun detachView() {
        this.view = null

    }

    fun onDestroy() {
        detachView()
        compositeSubscription.clear()
    }

    fun onRefresh() {
        pageIndex = 0
        loadInboxMessages()
    }

    fun loadMore() {
        pageIndex++
        loadInboxMessages()
    }

    private fun loadInboxMessages() {
        // Captured so the callbacks compare against the page this request was for.
        val page = pageIndex
        val request = GetInboxMessagesUseCase.Request(page, PAGE_SIZE)
        val subscription = getInboxMessagesUseCase.execute(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                view?.hideProgress()

                // A null result only hides the progress.
                it?.let {
                    // Uses the page the request was made for; a load-more result that a refresh
                    // has overtaken is dropped.
                    if (page == 0) {
                        view?.displayInboxMessages(it)
                    } else if (page == pageIndex) {
                        view?.appendInboxMessages(it)
                    }
                }
            }, {
                view?.hideProgress()
                // Rolls back a failed load-more so the next loadMore asks for the same page; for
                // example, page 3 fails while pageIndex is 3, so it returns to 2. Skipped when a
                // refresh has already reset pageIndex.
                if (page > 0 && pageIndex == page) {
                    pageIndex--
                }

                if (it is TimeoutConnectionException) {
                    view?.showTimeoutMessage()
                } else if (it is ClientConnectionException) {
                    view?.showErrorMessage(R.string.error_no_internet)
                } else if (it is ApiException) {
                    view?.showErrorMessage(it.apiErrorResponse.message)
                } else {
                    // An error with no message shows no toast.
                    it.message?.let {
                        view?.showErrorMessage(it)
                    }
                }
            })
        compositeSubscription.add(subscription)
    }

    companion object {
        /**
         * Items requested per page.
         */
        private const val PAGE_SIZE = 20
    }
}
